/*
 * Undoes a scroll sync setup when the Compose effect is disposed, detaching the scroll listener,
 * the layout listener and the adapter data observer from the recyclers and adapter they were
 * registered on.
 */
package eu.kanade.tachiyomi.ui.reader

import androidx.compose.runtime.DisposableEffectResult
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonRecyclerView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer

class ScrollSyncDisposable(
    private val primaryViewer: WebtoonViewer,
    private val scrollListener: ScrollSyncListener,
    private val secondaryRecycler: WebtoonRecyclerView,
    private val layoutListener: WebtoonSpannedLayoutListener,
    private val dataObserver: WebtoonSpannedDataObserver,
) : DisposableEffectResult {
    /**
     * Each removal must target the object the listener was added to, or it keeps firing after
     * disposal.
     */
    override fun dispose() {
        primaryViewer.recycler.removeOnScrollListener(scrollListener)
        secondaryRecycler.removeOnLayoutChangeListener(layoutListener)
        primaryViewer.adapter.unregisterAdapterDataObserver(dataObserver)
    }
}
