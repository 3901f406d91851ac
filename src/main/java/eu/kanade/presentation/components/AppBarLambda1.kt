/*
 * Returns a value for a lazy list, grid, animation or view callback, and the numeric id chosen at
 * construction picks which branch of invoke runs. Several branches ignore their argument, while
 * the others cast it to the type they need and derive a key, content type, span, modifier or view
 * from it. A single class can therefore stand in for many small unrelated functions, each told
 * apart only by its id.
 */
package eu.kanade.presentation.components

import android.content.Context

import androidx.appcompat.app.ActionBar
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.ui.layout.AlignmentLineKt

import com.google.android.material.textview.MaterialTextView

import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.browse.SourceUiModel
import eu.kanade.presentation.history.HistoryUiModel
import eu.kanade.presentation.manga.MangaScreenItem
import eu.kanade.tachiyomi.ui.manga.ChapterList

import tachiyomi.domain.category.model.Category
import tachiyomi.domain.manga.model.MangaWithChapterCount

/**
 * Single-argument lambdas shared by several composables; [id] selects which body runs.
 */
class AppBarLambda1(val id: Int) : (Any?) -> Any? {

    /**
     * Each branch casts value to its own expected type, so passing the wrong type throws
     * ClassCastException; branches that return constants or Unit never read value.
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> Unit
            // Only the subclass matters here, so all source headers share the string "header" and
            // all items share "item".
            1 -> when (value as SourceUiModel) {
                is SourceUiModel.Header -> "header"
                is SourceUiModel.Item -> "item"
                else -> throw NoWhenBranchMatchedException()
            }
            // Items spanning the whole grid line
            2 -> GridItemSpan(ActionBar.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            // Ids 2, 3, 4, 5 and 10 build the same full-line span and ignore value.
            3 -> GridItemSpan(ActionBar.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            4 -> GridItemSpan(ActionBar.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            5 -> GridItemSpan(ActionBar.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            6 -> {
                // For example, a category with id 3 gives the key "category-3".
                val category = value as Category
                "category-" + category.id
            }
            7 -> {
                // The enter fade waits 90 ms and then runs for 220 ms, while the exit fade runs
                // for 90 ms, so the outgoing content has faded out by the time the incoming
                // content starts to appear.
                val enter = fadeIn(tween(220, 90))
                val exit = fadeOut(tween(90))
                ContentTransform(enter, exit)
            }
            8 -> {
                // The key comes from hashCode, so two models that hash alike produce the same key.
                val model = value as HistoryUiModel
                "history-" + model.hashCode()
            }
            9 -> when (value as HistoryUiModel) {
                is HistoryUiModel.Header -> "header"
                is HistoryUiModel.Item -> "item"
                else -> throw NoWhenBranchMatchedException()
            }
            10 -> GridItemSpan(ActionBar.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            // Ids 11 to 13 return a fixed string per library layout, whatever the value.
            11 -> "library_comfortable_grid_item"
            12 -> "library_compact_grid_item"
            13 -> "library_list_item"
            14 -> {
                val item = value as MangaWithChapterCount
                // The key is the manga id itself, not a prefixed string.
                item.manga.id
            }
            15 -> {
                val item = value as ChapterList
                // The prefixes keep both kinds apart when their ids match: id 5 gives
                // "missing-count-5" or "chapter-5".
                when (item) {
                    is ChapterList.MissingCount -> "missing-count-" + item.id
                    is ChapterList.Item -> "chapter-" + item.id
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16 -> MangaScreenItem.CHAPTER
            // Ids 17 to 20 are identical and align the row child on its first text baseline.
            17 -> (value as RowScope).alignBy(AlignmentLineKt.FirstBaseline)
            18 -> (value as RowScope).alignBy(AlignmentLineKt.FirstBaseline)
            19 -> (value as RowScope).alignBy(AlignmentLineKt.FirstBaseline)
            20 -> (value as RowScope).alignBy(AlignmentLineKt.FirstBaseline)
            // Ids 21 and 24 to 28, and any id not listed, return Unit and never read value.
            21 -> Unit
            // The view is built from the given Context with a null attribute set.
            22 -> MaterialTextView(value as Context, null)
            // Returns the enum constant's name, for example the name of the selected theme.
            23 -> (value as AppTheme).name
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
