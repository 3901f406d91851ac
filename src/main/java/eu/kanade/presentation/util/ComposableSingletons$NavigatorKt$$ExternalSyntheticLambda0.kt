/*
 * Runs one of the cached composable bodies, chosen by id.
 */
package eu.kanade.presentation.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Extension
import androidx.compose.runtime.GapComposer
import eu.kanade.presentation.components.AppBarKt

/** Cached composable bodies of the source item: [id] 3 its default icon, 4 its default action (nothing). */
class `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The arguments arrive untyped and are cast back to the composer and the change bits.
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // When the change bits let the composer reuse its last result, the group is skipped;
        // otherwise only id 3 draws anything, and any other id composes nothing.
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
        } else if (id == 3) {
            AppBarKt.icon(Icons.Outlined.Extension, composer)
        }
        return Unit
    }
}
