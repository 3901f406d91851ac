package eu.kanade.presentation.manga.components

import androidx.compose.runtime.DisposableEffectResult
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// The notes flow's map: each debounced change becomes the state's Markdown.
class `MangaNotesTextAreaKt$MangaNotesTextArea$lambda$0$0$$inlined$map$1`(
    val upstream: Flow<*>,
    val state: RichTextState,
) : Flow<String> {
    /**
     * The upstream value is dropped. Each emission reads the state's Markdown at collect time.
     */
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect { collector.emit(state.toMarkdown()) }
}

// The notes flow's onEach action: hands the Markdown to onUpdate.
class `MangaNotesTextAreaKt$MangaNotesTextArea$1$1$3`(val onUpdate: Function1<*, *>, completion: Continuation<*>?) :
    suspend (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: String) {
        (onUpdate as (String) -> Any?)(p1)
    }
}

// The notes effect's dispose: hands the current Markdown to onUpdate once more.
class `MangaNotesTextAreaKt$MangaNotesTextArea$lambda$0$0$$inlined$onDispose$1`(
    val onUpdate: Function1<*, *>,
    val state: RichTextState,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves, so an edit made after the last debounced emission is still
     * handed on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (onUpdate as (String) -> Any?)(state.toMarkdown())
    }
}
