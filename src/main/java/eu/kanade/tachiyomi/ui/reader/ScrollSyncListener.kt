/*
 * Keeps a secondary webtoon recycler at the same vertical scroll offset as the primary viewer's
 * recycler. A shared pending flag lets a burst of scroll callbacks post a single sync onto the
 * secondary recycler, and isSyncing stays true while that sync scrolls.
 */
package eu.kanade.tachiyomi.ui.reader

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonRecyclerView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer
import kotlin.jvm.internal.Ref

class ScrollSyncListener(
    private val syncPending: Ref.BooleanRef,
    private val secondaryRecycler: WebtoonRecyclerView,
    private val isSyncing: MutableState<Boolean>,
    private val primaryViewer: WebtoonViewer,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Collapse bursts of scroll events into a single pending sync
        if (syncPending.element) return
        syncPending.element = true
        secondaryRecycler.post(
            Runnable {
                try {
                    isSyncing.value = true
                    // Example: primary offset 1200 and secondary offset 900 give 300, so the
                    // secondary scrolls down 300 px to match.
                    val offsetDelta =
                        primaryViewer.recycler.computeVerticalScrollOffset() -
                            secondaryRecycler.computeVerticalScrollOffset()
                    secondaryRecycler.scrollBy(0, offsetDelta)
                } finally {
                    isSyncing.value = false
                    syncPending.element = false
                }
            },
        )
    }
}
