package eu.kanade.tachiyomi.ui.reader.viewer.pager

import android.view.View
import android.widget.FrameLayout.LayoutParams
import eu.kanade.tachiyomi.ui.reader.ReaderActivity
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import eu.kanade.tachiyomi.ui.reader.viewer.Viewer

/** The viewer of the paged modes: one page at a time, turned by the reader. */
class PagerViewer(private val activity: ReaderActivity) : Viewer {
    private val pageView = ReaderPageImageView(activity).apply {
        // The image fills the page view in both directions.
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    private var pages = emptyList<ReaderPage>()

    override val view: View get() = pageView

    override fun setPages(pages: List<ReaderPage>) {
        this.pages = pages
    }

    override fun moveToPage(index: Int) {
        // An index outside the pages clears the view rather than keeping the old page.
        pages.getOrNull(index)?.let { pageView.bind(it, activity.scope) } ?: pageView.clear()
    }

    /** Whole pages are turned, never scrolled, so outside flings and scrolls leave the page as it is. */
    override fun handleExternalFling(velocityY: Float) {}

    override fun handleExternalScroll(distanceY: Float) {}
}
