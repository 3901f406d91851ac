// Stand-in for cafe.adriel.voyager.navigator.Navigator: a stack of screens whose last item is a
// state derived from the stack.
package cafe.adriel.voyager.navigator

import androidx.compose.runtime.State
import cafe.adriel.voyager.core.screen.Screen

class Navigator(screens: List<Screen>) {
    class ScreenStack(screens: List<Screen>) {
        val items = ArrayList(screens)
        val `lastItemOrNull$delegate` = object : State<Screen?> {
            override val value get() = items.lastOrNull()
        }
    }

    val `$$delegate_0` = ScreenStack(screens)
}
