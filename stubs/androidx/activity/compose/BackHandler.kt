// Stand-in for androidx.activity.compose.BackHandler: while enabled, back runs onBack instead of
// the dispatcher's fallback. The dispatcher is the provided owner's, else the activity's.
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            var onBack = onBack

            override fun handleOnBackPressed() = this.onBack()
        }
    }
    callback.isEnabled = enabled
    callback.onBack = onBack
    val owner = LocalOnBackPressedDispatcherOwner.LocalOnBackPressedDispatcherOwner.current
        ?: LocalContext.current as OnBackPressedDispatcherOwner
    DisposableEffect(owner) {
        owner.onBackPressedDispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}
