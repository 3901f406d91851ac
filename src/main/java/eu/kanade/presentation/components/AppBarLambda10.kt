/*
 * Stores every argument of one AppBar call so that the call can be repeated. When the runtime
 * invokes this object with a composer, it passes the stored title, modifier, colors, callbacks,
 * action-mode state, scroll behavior and defaults mask back to AppBar unchanged. The second invoke
 * argument is not read.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Recomposition lambda that calls the app bar again with the captured arguments.
 */
class AppBarLambda10(
    val title: String?,
    val modifier: Modifier?,
    val backgroundColor: Color?,
    val subtitle: String?,
    val navigateUp: Function0<*>?,
    val navigationIcon: ImageVector?,
    val actions: Function3<*, *, *, *>?,
    val actionModeCounter: Int,
    val onCancelActionMode: Function0<*>?,
    val actionModeActions: Function3<*, *, *, *>?,
    val scrollBehavior: PinnedScrollBehavior?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        // The lowest bit is forced on in the first flags word before it is converted, while the
        // second word is converted exactly as it was stored.
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = Updater.updateChangedFlags(changed1)
        // The arguments must follow AppBar's parameter order: the eleven values, then the
        // composer, the two converted flag words and the defaults mask.
        AppBarKt.AppBar_9pH1c0g(
            title, modifier, backgroundColor, subtitle, navigateUp, navigationIcon, actions, actionModeCounter,
            onCancelActionMode, actionModeActions, scrollBehavior, composer, updateChangedFlags,
            updateChangedFlags1, defaults,
        )
        return Unit
    }
}
