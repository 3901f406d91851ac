// Stand-in for androidx.compose.foundation.pager.PagerState: the current page and offset within
// the page range.
package androidx.compose.foundation.pager

class PagerState(currentPage: Int = 0, val pageCount: Int) {
    var currentPage = currentPage
        private set
    var currentPageOffsetFraction = 0f
        private set

    /** Nothing to wait for: the stand-in pager is laid out at once. */
    suspend fun awaitScrollDependencies() {}

    fun coerceInPageRange(page: Int) = if (pageCount > 0) page.coerceIn(0, pageCount - 1) else 0

    /**
     * forceRemeasure is ignored; nothing is remeasured here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun snapToItem(page: Int, offsetFraction: Float, forceRemeasure: Boolean) {
        currentPage = page
        currentPageOffsetFraction = offsetFraction
    }
}
