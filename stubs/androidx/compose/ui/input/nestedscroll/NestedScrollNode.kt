// Stand-in for androidx.compose.ui.input.nestedscroll.NestedScrollNode: the scope nested scrolling
// runs in comes from the parent node, else from the attached dispatcher.
package androidx.compose.ui.input.nestedscroll

import kotlinx.coroutines.CoroutineScope

class NestedScrollNode(private val parent: NestedScrollNode?, private val dispatcherScope: CoroutineScope?) {
    val nestedCoroutineScope: CoroutineScope
        get() = parent?.nestedCoroutineScope ?: dispatcherScope
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
