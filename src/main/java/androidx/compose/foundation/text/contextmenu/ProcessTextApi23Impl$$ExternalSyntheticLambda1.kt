/*
 * Draws the local source's label from the browse_local_source string as a composable body called
 * with a composer and change flags, and skips its group when the flags report nothing changed.
 */
package androidx.compose.foundation.text.contextmenu

import androidx.compose.runtime.GapComposer
import app.priverix.ds.foss.R
import eu.kanade.presentation.components.AppBarKt

/** Cached composable body of the source item ([id] 3): the local source's label. */
class `ProcessTextApi23Impl$$ExternalSyntheticLambda1`(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // Low two bits equal to 2 mean no force bit and an unchanged input: changed = 2 passes
        // false here, while 0 or 1 passes true.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            AppBarKt.label(R.string.browse_local_source, composer)
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned because the function type needs an Any? result.
        return Unit
    }
}
