/*
 * Mirrors the reader's pages as a horizontal preview strip on the second display. A coroutine
 * keeps the adapter in step with the view model's chapter and current page, and a click maps its
 * position back to a page of that same list. The scope lives from onCreate until onStop.
 */
package eu.kanade.tachiyomi.ui.reader

import android.app.Presentation
import android.os.Bundle
import android.view.Display
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.priverix.ds.foss.R
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The companion controls on the second display: previews of the chapter's pages, a click goes to that page. */
class ReaderControlsPresentation(val activity: ReaderActivity, display: Display) : Presentation(activity, display) {
    private val scope = MainScope()

    val adapter = ReaderPagePreviewAdapter(::onPreviewClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val previews = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@ReaderControlsPresentation.adapter
        }
        // Turning the companion page off brings the page back to this display.
        val showPage = ReaderButton(context).apply {
            setText(R.string.reader_companion_close)
            // ReaderPresentationLambda2 is handed the activity's companionPage state; the activity
            // reacts to any change of that state by replacing this presentation.
            setOnClickListener { ReaderPresentationLambda2(activity.companionPage, 0).invoke() }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(showPage)
            addView(previews)
        })
        scope.launch {
            // Only a change of the page list or the current index triggers a rebind; an index past
            // the list, or no chapter at all, leaves no current page.
            activity.viewModel.state.map { it.currentChapter?.pages.orEmpty() to it.currentPage }.distinctUntilChanged().collect { (pages, current) ->
                adapter.pages = pages
                adapter.currentPage = pages.getOrNull(current)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        scope.cancel()
    }

    /**
     * position indexes the same list the adapter shows.
     */
    private fun onPreviewClick(position: Int) {
        ReaderPresentationLambda18(this, 1).invoke(adapter.pages[position])
    }
}
