/*
 * Holds one untyped value in ripple and reads it as a different type depending on the call. The
 * animation callbacks read it as SwipeRipple snapshot state, and the scroll-area and visible-item
 * queries read it as LazyListState or LazyListMeasureResult. List numbering reads it as an array
 * of OrderedListStyleType. Every method casts ripple on entry, so calling one that doesn't match
 * the stored value throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.saket.swipe

import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import com.mohamedrejeb.richeditor.paragraph.type.OrderedListStyleType
import sh.calvin.reorderable.CollectionScrollPadding
import sh.calvin.reorderable.ScrollAreaOffsets
import sh.calvin.reorderable.toLazyCollectionItemInfo

internal class SwipeRippleState(
  swipeRipple: Any?,
) : OrderedListStyleType {
  @JvmField
  var ripple: Any? = swipeRipple

  constructor() : this(null)

  /**
   * The offsets run from the start padding to the main-axis viewport size minus the end padding: a
   * vertical list 1000 tall with padding 50 and 80 gives start 50 and end 920.
   */
  fun getScrollAreaOffsets(padding: CollectionScrollPadding): ScrollAreaOffsets {
    val layoutInfo = ripple as LazyListMeasureResult
    val viewportSize = when (layoutInfo.orientation) {
      androidx.compose.foundation.gestures.Orientation.Vertical -> layoutInfo.viewportSize.height
      androidx.compose.foundation.gestures.Orientation.Horizontal -> layoutInfo.viewportSize.width
    }
    return ScrollAreaOffsets(
      start = padding.start,
      end = viewportSize - padding.end
    )
  }

  /**
   * Wraps the list state's current layout info in a new holder, so the measure-result queries can
   * be called on the result.
   */
  fun getLayoutInfo(): SwipeRippleState {
    return SwipeRippleState(
      swipeRipple = (ripple as LazyListState).layoutInfo
    )
  }

  fun getOrientation(): androidx.compose.foundation.gestures.Orientation {
    val layoutInfo = ripple as LazyListMeasureResult
    return layoutInfo.orientation
  }

  fun getVisibleItemsInfo(): ArrayList<Any> {
    val layoutInfo = ripple as LazyListMeasureResult
    // Each visible item is converted using this holder's orientation, into a list presized to the
    // visible count.
    return layoutInfo.visibleItemsInfo.mapTo(ArrayList<Any>(layoutInfo.visibleItemsInfo.size)) {
      it.toLazyCollectionItemInfo(orientation = getOrientation())
    }
  }

  override fun getSuffix(level: Int): String {
    @Suppress("UNCHECKED_CAST")
    val styleTypes = ripple as Array<OrderedListStyleType>
    // Level is 1-based and clamped into the array: with three styles, level 1 uses index 0 and
    // level 5 uses the last one, while an empty array throws.
    return styleTypes[(level - 1).coerceIn(styleTypes.indices)].getSuffix(level = level)
  }

  override fun format(
    number: Int,
    level: Int
  ): String {
    @Suppress("UNCHECKED_CAST")
    val styleTypes = ripple as Array<OrderedListStyleType>
    // Uses the same level clamping as getSuffix, and the chosen style formats the number.
    return styleTypes[(level - 1).coerceIn(styleTypes.indices)].format(
      number = number,
      level = level
    )
  }
}
