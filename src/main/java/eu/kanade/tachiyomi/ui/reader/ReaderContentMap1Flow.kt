/*
 * Cold flow that emits the current page number of each reader state, collecting the upstream flow
 * anew for every collector of this one.
 */
package eu.kanade.tachiyomi.ui.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReaderContentMap1Flow(private val upstream: Flow<ReaderViewModel.State>) : Flow<Int> {

    // Maps each reader state to its current page
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(object : FlowCollector<ReaderViewModel.State> {
            override suspend fun emit(value: ReaderViewModel.State) {
                collector.emit(value.currentPage)
            }
        })
    }
}
