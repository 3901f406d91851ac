// Stand-in for androidx.compose.foundation.lazy list state and layout info: the first visible item
// and its offset, and the layout of the last measure (items, viewport, orientation, density).
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class LazyListMeasuredItem(val index: Int, val key: Any, val offset: Int, val size: Int)

class LazyListMeasureResult(
    val visibleItemsInfo: List<LazyListMeasuredItem>,
    val viewportSize: IntSize,
    val orientation: Orientation,
    val density: Density,
)

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0, layoutInfo: LazyListMeasureResult) {
    var firstVisibleItemIndex by mutableIntStateOf(firstVisibleItemIndex)
        private set
    var firstVisibleItemScrollOffset by mutableIntStateOf(firstVisibleItemScrollOffset)
        private set
    val layoutInfoState = mutableStateOf(layoutInfo)
    val layoutInfo: LazyListMeasureResult get() = layoutInfoState.value

    /**
     * Only sets the two values here; Compose's version also forces a remeasure.
     */
    fun snapToItemIndexInternal(index: Int, scrollOffset: Int) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }

    /**
     * Snaps at once; Compose runs this inside scroll, so an ongoing scroll is cancelled first.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) = snapToItemIndexInternal(index, scrollOffset)
}

/** The scroll scope of a list: the item distances come from the visible items' average size. */
fun LazyLayoutScrollScope(state: LazyListState, scrollScope: ScrollScope): androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope =
    object : androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope, ScrollScope by scrollScope {
        override val firstVisibleItemIndex get() = state.firstVisibleItemIndex
        override val firstVisibleItemScrollOffset get() = state.firstVisibleItemScrollOffset

        override fun snapToItem(index: Int, scrollOffset: Int) = state.snapToItemIndexInternal(index, scrollOffset)

        override fun calculateDistanceTo(targetIndex: Int): Int {
            val items = state.layoutInfo.visibleItemsInfo
            items.firstOrNull { it.index == targetIndex }?.let { return it.offset }
            val average = if (items.isEmpty()) 0 else items.sumOf { it.size } / items.size
            return average * (targetIndex - firstVisibleItemIndex) - firstVisibleItemScrollOffset
        }
    }

/** The semantics of a list scroll it by snapping to the item. */
fun LazyLayoutSemanticState(state: LazyListState): LazyLayoutSemanticState = object : LazyLayoutSemanticState {
    override suspend fun scrollToItem(index: Int) = state.scrollToItem(index)
}
