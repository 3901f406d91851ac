/*
 * Calls one of the titles composables again with the captured arguments on a composer passed in.
 * Kind 0 calls MangaAndSourceTitlesLarge and any other kind calls MangaAndSourceTitlesSmall. The
 * function takes two arguments, but only the first, the composer, is read; the second is ignored.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import tachiyomi.domain.manga.model.Manga

// kind 0 restarts the large titles, the other kind the small ones
class MangaInfoHeaderLambda23(
    val topPadding: Dp,
    val manga: Manga,
    val sourceName: String,
    val isStubSource: Boolean,
    val onCoverClick: () -> Unit,
    val doSearch: (String, Boolean) -> Unit,
    changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be the GapComposer, and any other type throws ClassCastException at the cast in
     * either branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as GapComposer
                // Both branches derive the flags handed to the callee from updateChangedFlags
                // applied to 1, so every call passes the same flags whatever was captured.
                val changedFlags = updateChangedFlags(1)
                MangaAndSourceTitlesLarge(
                    topPadding,
                    manga,
                    sourceName,
                    isStubSource,
                    onCoverClick,
                    doSearch,
                    composer,
                    changedFlags,
                )
            }
            else -> {
                val composer = p1 as GapComposer
                val changedFlags = updateChangedFlags(1)
                MangaAndSourceTitlesSmall(
                    topPadding,
                    manga,
                    sourceName,
                    isStubSource,
                    onCoverClick,
                    doSearch,
                    composer,
                    changedFlags,
                )
            }
        }
        return Unit
    }
}
