/*
 * Keeps a secondary webtoon list in step with the primary viewer. Registered as an adapter data
 * observer, it reacts to any change, insert, move or removal the same way: it copies the primary
 * adapter's full item list into the secondary adapter and then realigns the secondary recycler
 * through ReaderPresentation.syncSecondaryPosition. The range arguments of the callbacks are
 * ignored, since the whole list is always copied.
 */
package eu.kanade.tachiyomi.ui.reader

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView

import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonAdapter
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonRecyclerView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer

class WebtoonSpannedDataObserver(
    private val primaryViewer: WebtoonViewer,
    private val secondaryAdapter: WebtoonAdapter,
    private val isSyncing: MutableState<Boolean>,
    private val secondaryRecycler: WebtoonRecyclerView
) : RecyclerView.AdapterDataObserver() {
    fun syncItems() {
        this.secondaryAdapter.setItems(this.primaryViewer.adapter.items);
        // Runs after setItems so the position sync works on the updated item list.
        ReaderPresentation.syncSecondaryPosition(this.isSyncing, this.primaryViewer, this.secondaryRecycler);
    }

    public override fun onChanged() {
        this.syncItems();
    }

    public override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        this.syncItems();
    }

    public override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        this.syncItems();
    }

    public override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        this.syncItems();
    }

    public override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        this.syncItems();
    }
}
