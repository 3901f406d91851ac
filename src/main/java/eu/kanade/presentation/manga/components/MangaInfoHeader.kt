package eu.kanade.presentation.manga.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tachiyomi.domain.manga.model.Manga

/** Vertical padding around each tag chip. */
val DefaultTagChipModifier: Modifier = Modifier.padding(vertical = 4.dp)

/** A tag chip: a suggestion chip (drawn by MangaInfoHeaderLambda0 kind 0) without a minimum touch size. */
@Suppress("UNCHECKED_CAST")
fun TagsChip(text: String, modifier: Modifier, onClick: () -> Unit, composer: GapComposer, changed: Int) {
    val c = composer.startRestartGroup(-1353263384)
    // Bits 1, 4 and 7 flag text, modifier and onClick as unchanged; with all three set (146) and no
    // force bit the chip is skipped.
    if (c.shouldExecute(changed and 1, (changed and 147) != 146)) {
        // A minimum interactive size of 0 lets the chip shrink to its content plus the 4dp
        // padding, instead of the Material touch-target size.
        Updater.CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides 0.dp,
            rememberComposableLambda(-1680129752, MangaInfoHeaderLambda0(onClick, modifier, text), c),
            c,
            56,
        )
    } else {
        c.skipToGroupEnd()
    }
    // A restart rebuilds the chip from the same text, modifier, onClick and flags.
    c.endRestartGroup()?.updateScope(MangaInfoHeaderLambda0(text, modifier, onClick, changed) as (Composer, Int) -> Unit)
}

/** Cover above the centred title, authors and source; restarts through MangaInfoHeaderLambda23 kind 0. */
fun MangaAndSourceTitlesLarge(
    topPadding: Dp, manga: Manga, sourceName: String, isStubSource: Boolean, onCoverClick: () -> Unit,
    doSearch: (String, Boolean) -> Unit, composer: GapComposer, changed: Int,
) = titles(0, topPadding, manga, sourceName, isStubSource, onCoverClick, doSearch, composer, changed)

/** Cover beside the title, authors and source; restarts through MangaInfoHeaderLambda23 kind 1. */
fun MangaAndSourceTitlesSmall(
    topPadding: Dp, manga: Manga, sourceName: String, isStubSource: Boolean, onCoverClick: () -> Unit,
    doSearch: (String, Boolean) -> Unit, composer: GapComposer, changed: Int,
) = titles(1, topPadding, manga, sourceName, isStubSource, onCoverClick, doSearch, composer, changed)

@Suppress("UNCHECKED_CAST")
private fun titles(
    kind: Int, topPadding: Dp, manga: Manga, sourceName: String, isStubSource: Boolean, onCoverClick: () -> Unit,
    doSearch: (String, Boolean) -> Unit, composer: GapComposer, changed: Int,
) {
    // Each layout has its own group key, so switching between large and small is never taken as
    // the same group.
    val c = composer.startRestartGroup(if (kind == 0) 1220391010 else -1587591046)
    // 74898 flags all six parameters as unchanged; then, without the force bit, the block is skipped.
    if (c.shouldExecute(changed and 1, (changed and 74899) != 74898)) {
        val search = doSearch as Function2<Any?, Any?, Any?>
        // Large stacks the cover above the texts in a Column. Small puts them beside it in a Row.
        c.emit(if (kind == 0) "Column" else "Row", null, "topPadding" to topPadding) {
            c.emit("MangaCover", null, "contentDescription" to manga.title, "onClick" to onCoverClick)
            text(manga.title, MangaInfoHeaderLambda2(search, manga.title, 1), 0L, c)
            val author = manga.author
            // A null or blank author draws no line.
            if (!author.isNullOrBlank()) text(author, MangaInfoHeaderLambda2(search, author, 2), 0L, c)
            val artist = manga.artist
            // The artist is left out when blank or equal to the author, so one name is never shown
            // twice.
            if (!artist.isNullOrBlank() && artist != author) text(artist, MangaInfoHeaderLambda2(search, artist, 3), 0L, c)
            // A stub source (its extension missing) is shown in the error color.
            text(sourceName, MangaInfoHeaderLambda2(search, sourceName, 0), if (isStubSource) 0xFFBA1A1AL else 0L, c)
        }
    } else {
        c.skipToGroupEnd()
    }
    c.endRestartGroup()?.updateScope(
        MangaInfoHeaderLambda23(topPadding, manga, sourceName, isStubSource, onCoverClick, doSearch, changed, kind)
            as (Composer, Int) -> Unit,
    )
}

/**
 * 0L leaves the colour unspecified, so only the modifier's default bit is cleared (262140). A
 * given colour clears its bit too (262136).
 */
private fun text(text: String, onClick: () -> Any?, color: Long, composer: GapComposer) = TextKt.Text_Nvy7gAk(
    text, Modifier.then(NamedModifier("clickable", listOf(onClick))), color, 0L, null, null, null, 0L, null, 0L, 0,
    false, 0, 0, null, null, composer, 0, 0, if (color == 0L) 262140 else 262136,
)
