package eu.kanade.tachiyomi.ui.reader.viewer

import android.view.View
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage

/** A way of showing a chapter's pages in the reader. */
interface Viewer {
    /**
     * The view the reader attaches; both viewers return the same view each time.
     */
    val view: View

    /**
     * Replaces the page list; moveToPage indexes into the list last given.
     */
    fun setPages(pages: List<ReaderPage>)

    fun moveToPage(index: Int)

    /** A vertical fling made elsewhere (on the second display), in px per second. */
    fun handleExternalFling(velocityY: Float)

    /** A vertical scroll made elsewhere (on the second display), in px; positive moves the content up. */
    fun handleExternalScroll(distanceY: Float)
}
