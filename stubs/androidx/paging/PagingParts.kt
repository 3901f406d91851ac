// Stand-in for androidx.paging internals: PageEvent, the producer scope of a simple channel flow,
// the cached page event flow (shared source and page controller) and CombinedLoadStates.
package androidx.paging

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow

sealed class PageEvent<T : Any> {
    data class StaticList<T : Any>(val data: List<T>) : PageEvent<T>()
}

class SimpleProducerScopeImpl<T>(val channel: SendChannel<T>)

/** Records the events it is given, as the flattened history a new collector starts from. */
class FlattenedPageController<T : Any> {
    val events = ArrayList<PageEvent<T>>()
    var maxEventIndex = -1
        private set

    suspend fun record(event: IndexedValue<PageEvent<T>>) {
        maxEventIndex = event.index
        events.add(event.value)
    }
}

class CachedPageEventFlow<T : Any> {
    val mutableSharedSrc = MutableSharedFlow<IndexedValue<PageEvent<T>>?>(replay = 1)
    val pageController = FlattenedPageController<T>()
}

class CombinedLoadStates
