package eu.kanade.presentation.browse

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowForward
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.ViewModule
import androidx.compose.runtime.GapComposer
import app.priverix.ds.foss.R
import eu.kanade.presentation.components.AppBarKt

/** Cached composable bodies of the browse dialogs, toolbars and global search; [id] selects which body runs. */
class `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // Runs unless the low two flag bits are exactly 2 (unchanged). Bit 0 forces the body to
        // run.
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Every id outside 5 to 14 draws the has-results label, so a new body needs its own branch
        // ahead of else.
        when (id) {
            // The remove-from-library dialog's title.
            5 -> AppBarKt.label(R.string.browse_remove_manga, composer)
            // The browse toolbar: the display mode button and the WebView and settings menu items.
            6 -> AppBarKt.icon(Icons.Outlined.ViewModule, composer)
            7 -> AppBarKt.label(R.string.browse_open_in_webview, composer)
            8 -> AppBarKt.label(R.string.browse_action_settings, composer)
            // A global search result row's arrow to the source.
            9 -> AppBarKt.icon(Icons.Outlined.ArrowForward, composer)
            // The global search filter chips, icon then label: pinned, all, has results.
            10 -> AppBarKt.icon(Icons.Outlined.PushPin, composer)
            // The icons before each label have no content description, so each chip's meaning
            // rests on its label.
            11 -> AppBarKt.label(R.string.browse_pinned_sources, composer)
            12 -> AppBarKt.icon(Icons.Outlined.DoneAll, composer)
            13 -> AppBarKt.label(R.string.browse_all_sources, composer)
            14 -> AppBarKt.icon(Icons.Outlined.FilterList, composer)
            else -> AppBarKt.label(R.string.browse_has_results, composer)
        }
        return Unit
    }
}
