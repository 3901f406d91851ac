/*
 * Layout-change listener that realigns the secondary webtoon recycler with the primary viewer
 * through the same syncSecondaryPosition helper the data observer uses.
 */
package eu.kanade.tachiyomi.ui.reader

import android.view.View

import androidx.compose.runtime.MutableState

import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonRecyclerView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer

class WebtoonSpannedLayoutListener(
    private val isSyncing: MutableState<Boolean>,
    private val primaryViewer: WebtoonViewer,
    private val secondaryRecycler: WebtoonRecyclerView
) : View.OnLayoutChangeListener {
    public override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // All bounds arguments are ignored, so any layout pass, even one without a size change,
        // triggers a sync.
        ReaderPresentation.syncSecondaryPosition(this.isSyncing, this.primaryViewer, this.secondaryRecycler);
    }
}
