// Stand-in for androidx.compose.foundation.lazy.layout: the lazy layout scroll scope and
// animateScrollToItem, the semantics node and state, and the item animator.
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.sign

interface LazyLayoutScrollScope : ScrollScope {
    val firstVisibleItemIndex: Int
    val firstVisibleItemScrollOffset: Int
    fun snapToItem(index: Int, scrollOffset: Int)
    fun calculateDistanceTo(targetIndex: Int): Int
}

/**
 * A target more than [numOfItemsForTeleport] items away is first snapped to that many items before
 * it; the rest is scrolled, then the item is settled at the start.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun LazyLayoutScrollScope.animateScrollToItem(index: Int, numOfItemsForTeleport: Int, density: Density) {
    val jump = index - firstVisibleItemIndex
    if (abs(jump) > numOfItemsForTeleport) snapToItem(index - numOfItemsForTeleport * jump.sign, 0)
    scrollBy(calculateDistanceTo(index).toFloat())
    snapToItem(index, 0)
}

interface LazyLayoutSemanticState {
    suspend fun scrollToItem(index: Int)
}

class LazyLayoutSemanticsModifierNode(var state: LazyLayoutSemanticState)

/** Running item animations by key; releasing them drops them all. */
class LazyLayoutItemAnimator {
    val keyToItemInfoMap = HashMap<Any, Any?>()
    var keyIndexMap: Any? = null
    var firstVisibleIndex = 0

    fun releaseAnimations() = keyToItemInfoMap.clear()
}
