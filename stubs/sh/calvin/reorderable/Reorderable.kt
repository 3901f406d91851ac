// Stand-in for sh.calvin.reorderable scroll areas: the padding, the offsets of the scroll area and a
// list item seen as a collection item (offset and size along the axis).
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

data class CollectionScrollPadding(val start: Float, val end: Float)

data class ScrollAreaOffsets(val start: Float, val end: Float)

data class LazyCollectionItemInfo(val index: Int, val key: Any, val offset: IntOffset, val size: IntSize)

fun LazyListMeasuredItem.toLazyCollectionItemInfo(orientation: Orientation) = when (orientation) {
    Orientation.Vertical -> LazyCollectionItemInfo(index, key, IntOffset(0, offset), IntSize(0, size))
    Orientation.Horizontal -> LazyCollectionItemInfo(index, key, IntOffset(offset, 0), IntSize(size, 0))
}
