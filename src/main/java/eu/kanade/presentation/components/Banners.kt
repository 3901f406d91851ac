/*
 * Draws a warning banner: it emits a WarningBanner node holding the resolved text of an optional
 * string resource, and skips its group when the flags report no change.
 */
package eu.kanade.presentation.components

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.StringResource

object BannersKt {
    /** A banner with the warning text [textRes]. */
    fun WarningBanner(textRes: StringResource?, modifier: Modifier?, composer: GapComposer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(-1931227530)
        if (c.shouldExecute(changed and 1, (changed and 3) != 2)) {
            c.emit("WarningBanner", null, "modifier" to (modifier ?: Modifier)) {
                // A null textRes leaves the banner empty. Otherwise, the text is resolved against
                // the Context read from LocalContext.
                textRes?.let { AppBarKt.text(it.getString(AppBarKt.context(c)), c) }
            }
        } else {
            c.skipToGroupEnd()
        }
        // Recomposition calls the banner again with the captured textRes, modifier and flags.
        c.endRestartGroup()?.updateScope { cc, _ -> AppBarLambda11(textRes, modifier, changed, defaults)(cc, 0) }
    }
}
