package eu.kanade.tachiyomi.ui.reader

import eu.kanade.tachiyomi.ui.reader.model.ReaderPage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null whenever no chapter is current, so collectors must handle a missing page list.
 */
class ReaderContentMap2Flow(private val upstream: Flow<ReaderViewModel.State>) : Flow<List<ReaderPage>?> {

    // Maps each reader state to the pages of its current chapter, or null without one
    override suspend fun collect(collector: FlowCollector<List<ReaderPage>?>) {
        upstream.collect(object : FlowCollector<ReaderViewModel.State> {
            override suspend fun emit(value: ReaderViewModel.State) {
                val currentChapter = value.currentChapter
                // Repeated states emit the same list again; no deduplication is applied.
                collector.emit(currentChapter?.pages)
            }
        })
    }
}
