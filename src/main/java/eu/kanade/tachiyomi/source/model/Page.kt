/*
 * Tracks a chapter page's loading state in a StateFlow, so observers of statusFlow see each status
 * assignment.
 */
package eu.kanade.tachiyomi.source.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** One page of a chapter and where its loading stands. */
open class Page(val index: Int, val url: String = "") {
    /**
     * One-based for display: index 0 is page 1.
     */
    val number: Int get() = index + 1

    /**
     * Every page starts queued.
     */
    private val _statusFlow = MutableStateFlow<State>(State.Queue)
    val statusFlow: StateFlow<State> = _statusFlow.asStateFlow()

    var status: State
        get() = _statusFlow.value
        set(value) {
            _statusFlow.value = value
        }

    sealed interface State {
        data object Queue : State
        data object LoadPage : State
        data object Ready : State
        data class Error(val error: Throwable) : State
    }
}
