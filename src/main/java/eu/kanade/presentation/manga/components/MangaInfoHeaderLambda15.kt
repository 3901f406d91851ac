/*
 * Chooses the layout for the manga and source titles. The same six values go to
 * MangaAndSourceTitlesSmall when largeLayout is false and to MangaAndSourceTitlesLarge when it is
 * true, all on the composer passed as p1.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.unit.Dp
import tachiyomi.domain.manga.model.Manga

class MangaInfoHeaderLambda15(
    val largeLayout: Boolean,
    val topPadding: Dp,
    val manga: Manga,
    val sourceName: String,
    val isStubSource: Boolean,
    val onCoverClick: () -> Unit,
    val doSearch: (String, Boolean) -> Unit,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // When shouldExecute, given the low bits of changed, declines, neither layout is composed
        // and the earlier output stays.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Each layout sits in its own replace group with a distinct key, so flipping
            // largeLayout replaces the whole subtree instead of matching slots across the two
            // different calls.
            if (!largeLayout) {
                composer.startReplaceGroup(849849218)
                MangaAndSourceTitlesSmall(
                    topPadding,
                    manga,
                    sourceName,
                    isStubSource,
                    onCoverClick,
                    doSearch,
                    composer,
                    0,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(850198402)
                MangaAndSourceTitlesLarge(
                    topPadding,
                    manga,
                    sourceName,
                    isStubSource,
                    onCoverClick,
                    doSearch,
                    composer,
                    0,
                )
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
