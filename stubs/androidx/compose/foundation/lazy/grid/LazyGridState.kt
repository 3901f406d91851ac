// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridState: its scroll position, item
// animator, prefetch strategy and remeasurement.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator

fun interface Remeasurement {
    fun forceRemeasure()
}

class LazyGridScrollPosition(index: Int = 0, scrollOffset: Int = 0) {
    var index = index
        private set
    var scrollOffset = scrollOffset
        private set
    var lastKnownFirstItemKey: Any? = null

    fun update(index: Int, scrollOffset: Int) {
        this.index = index
        this.scrollOffset = scrollOffset
    }
}

class LazyGridState(val scrollPosition: LazyGridScrollPosition = LazyGridScrollPosition(), var remeasurement: Remeasurement? = null) {
    val itemAnimator = LazyLayoutItemAnimator()
    /**
     * Always null here; Compose's grid state holds a prefetch strategy object.
     */
    val prefetchStrategy: Any? = null
}
