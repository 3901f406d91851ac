package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import app.priverix.ds.foss.R
import eu.kanade.presentation.components.AppBarKt

/** Cached scoped composable bodies of the browse item and grid screens; [id] selects which body runs. */
class `BadgeKt$$ExternalSyntheticLambda3`(val id: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // Scoped bodies carry a flag for the scope in bit 4, so mask 17 covers it and the low
        // bits. 16 alone means nothing changed, and the body is skipped.
        if (!composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Any id not listed here draws the cancel label, so a new body needs its own branch ahead
        // of else.
        when (id) {
            // BaseBrowseItem's default icon, action and content slots draw nothing.
            18, 19, 20 -> Unit
            // The comfortable (21, 22) and compact (23, 24) grids: the in-library badge and the loading row.
            21, 23 -> AppBarKt.label(R.string.browse_in_library, composer)
            22, 24 -> AppBarKt.label(R.string.browse_loading, composer)
            // The remove-from-library dialog's confirm and dismiss buttons.
            25 -> AppBarKt.label(R.string.browse_action_remove, composer)
            else -> AppBarKt.label(R.string.action_cancel, composer)
        }
        return Unit
    }
}
