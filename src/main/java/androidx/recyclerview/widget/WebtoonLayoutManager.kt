/*
 * A vertical LinearLayoutManager that turns off item prefetch, always reports a fixed amount of
 * extra layout space, and can find the last child whose end edge lies within the parent's bounds.
 */
package androidx.recyclerview.widget

import android.content.Context

class WebtoonLayoutManager(
    context: Context,
    val extraLayoutSpace: Int
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    init {
        // Zeroing the observed prefetch count and recomputing the cache size stops the recycler
        // from keeping cache slots for prefetched items; this recompute happens only if the
        // manager is already attached.
        if (isItemPrefetchEnabled) {
            isItemPrefetchEnabled = false
            mPrefetchMaxCountObserved = 0
            mRecyclerView?.mRecycler?.updateViewCacheSize()
        }
    }

    public override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return extraLayoutSpace
    }

    fun findLastEndVisibleItemPosition(): Int {
        ensureLayoutState()
        val helper = (if (orientation == RecyclerView.HORIZONTAL) mHorizontalBoundCheck else mVerticalBoundCheck).mCallback
        val boundsStart = helper.parentStart
        val boundsEnd = helper.parentEnd

        // Children are scanned from last to first, and the first one whose end lies in (start,
        // end] is returned. For example, with bounds 0..1000, a child ending at 1200 is skipped
        // and one ending at 800 is returned.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!

            val endMargin = helper.getChildEnd(child)

            // The child ends inside the bounds.
            if (endMargin <= boundsEnd && endMargin > boundsStart) return getPosition(child)
        }
        return RecyclerView.NO_POSITION
    }
}
