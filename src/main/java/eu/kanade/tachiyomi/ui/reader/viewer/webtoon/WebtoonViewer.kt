package eu.kanade.tachiyomi.ui.reader.viewer.webtoon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.WebtoonLayoutManager
import eu.kanade.tachiyomi.ui.reader.ReaderActivity
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import eu.kanade.tachiyomi.ui.reader.viewer.Viewer

/** The viewer of the webtoon mode: a strip scrolled through; the current page is the last one ending in view. */
class WebtoonViewer(private val activity: ReaderActivity) : Viewer {
    val recycler = WebtoonRecyclerView(activity)
    val adapter = WebtoonAdapter(activity.scope)
    /**
     * The recycler sets this manager in its init, so the cast holds while nothing replaces it.
     */
    private val layoutManager get() = recycler.layoutManager as WebtoonLayoutManager

    override val view: View get() = recycler

    init {
        recycler.adapter = adapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Layout passes report a zero scroll; only real scrolling moves the current page.
                if (dy == 0) return
                // NO_POSITION while no page ends in view, e.g. a page taller than the screen; the
                // current page then stays.
                val position = layoutManager.findLastEndVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) activity.viewModel.onPageSelected(position)
            }
        })
    }

    override fun setPages(pages: List<ReaderPage>) = adapter.setItems(pages)

    /**
     * Puts page [index] at the top of the strip.
     */
    override fun moveToPage(index: Int) = layoutManager.scrollToPositionWithOffset(index, 0)

    /** A finger moving down (positive velocity) pulls the strip down, toward earlier pages. */
    override fun handleExternalFling(velocityY: Float) {
        // The sign flips: a velocity of +3000 from the second display flings the strip at -3000.
        recycler.fling(0, -velocityY.toInt())
    }

    /**
     * A positive distance moves toward later pages.
     */
    override fun handleExternalScroll(distanceY: Float) = recycler.scrollBy(0, distanceY.toInt())
}
