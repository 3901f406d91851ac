// Stand-in for com.mikepenz.markdown.model: the markdown input, the state it is parsed in and the
// parse states.
package com.mikepenz.markdown.model

import kotlinx.coroutines.flow.MutableStateFlow

data class Input(val content: String, val referenceLinkHandler: Any? = null)

sealed interface State {
    data class Loading(val referenceLinkHandler: Any?) : State
    data class Success(val content: String, val referenceLinkHandler: Any?) : State
}

class MarkdownStateImpl(var input: Input) {
    val stateFlow = MutableStateFlow<State>(State.Loading(input.referenceLinkHandler))
}
