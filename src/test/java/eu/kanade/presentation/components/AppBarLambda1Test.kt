/*
 * Tests AppBarLambda1, a one-argument function whose constructor id picks what it returns.
 * Depending on the id, it returns list keys and content types, a full-line grid span, a row
 * baseline alignment, a fade transform, a text view built from a context or a theme's name. The
 * value helper builds the lambda and applies it in one step. Ids that map to nothing give Unit
 * whatever the argument.
 */
package eu.kanade.presentation.components

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.layout.AlignmentLineKt
import com.google.android.material.textview.MaterialTextView
import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.browse.SourceUiModel
import eu.kanade.presentation.history.HistoryUiModel
import eu.kanade.presentation.manga.MangaScreenItem
import eu.kanade.tachiyomi.ui.manga.ChapterList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.domain.category.model.Category
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.manga.model.MangaWithChapterCount
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppBarLambda1Test {
    private fun value(id: Int, arg: Any?) = AppBarLambda1(id)(arg)

    @Test
    fun `ids give keys, content types, a view and a theme name`() {
        assertEquals("category-7", value(6, Category(7)))
        // The key is the manga's id as a Long; the chapter count of 2 plays no part in it.
        assertEquals(5L, value(14, MangaWithChapterCount(Manga(5, "Title"), 2)))
        assertEquals(MangaScreenItem.CHAPTER, value(16, null))
        assertTrue(value(22, RuntimeEnvironment.getApplication()) is MaterialTextView)
        assertEquals("DEFAULT", value(23, AppTheme.DEFAULT))
        // Id 0 has no mapped value and gives Unit even with a null argument.
        assertEquals(Unit, value(0, null))
    }

    @Test
    fun `content types and keys keep kinds apart, equal history models share a key`() {
        assertEquals(listOf("header", "item"), listOf(SourceUiModel.Header("en"), SourceUiModel.Item(1)).map { value(1, it) })
        assertEquals(listOf("header", "item"), listOf(HistoryUiModel.Header(LocalDate.MIN), HistoryUiModel.Item(1)).map { value(9, it) })
        // Missing-count rows and chapter rows get different key prefixes, so the two kinds never
        // collide even with the same number 4.
        assertEquals(listOf("missing-count-4", "chapter-4"), listOf(ChapterList.MissingCount("4", 2), ChapterList.Item(4)).map { value(15, it) })
        // Ids 11 to 13 ignore their argument and return fixed content-type strings, one per
        // library display mode.
        assertEquals(listOf("library_comfortable_grid_item", "library_compact_grid_item", "library_list_item"), (11..13).map { value(it, null) })
        // Key equality follows the history item's value: two items built with 3 share a key, while
        // 3 and 4 differ.
        assertEquals(value(8, HistoryUiModel.Item(3)), value(8, HistoryUiModel.Item(3)))
        assertNotEquals(value(8, HistoryUiModel.Item(3)), value(8, HistoryUiModel.Item(4)))
    }

    @Test
    fun `spans fill the line, rows align by baseline, the fade waits for the fade-out, the rest is Unit`() {
        // The span scope's line width is set to 3 globally, so a span that fills the line must
        // report exactly 3.
        LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan = 3
        for (id in listOf(2, 3, 4, 5, 10)) assertEquals(3, (value(id, null) as GridItemSpan).currentLineSpan)
        for (id in 17..20) assertEquals(NamedModifier("alignBy", listOf(AlignmentLineKt.FirstBaseline)), value(id, RowScopeInstance))
        val transform = value(7, null) as ContentTransform
        val exit = transform.initialContentExit.fadeSpec as TweenSpec
        val enter = transform.targetContentEnter.fadeSpec as TweenSpec
        // The fade-in lasts 220 ms and starts after 90 ms, which is exactly when the 90 ms
        // fade-out, started without delay, ends.
        assertEquals(listOf(220, 90, 90, 0), listOf(enter.durationMillis, enter.delay, exit.durationMillis, exit.delay))
        for (id in listOf(21, 24, 25, 26, 27, 28, 29, -1)) assertEquals(Unit, value(id, "anything"))
    }
}
