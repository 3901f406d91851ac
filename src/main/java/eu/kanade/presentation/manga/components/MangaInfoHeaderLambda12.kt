/*
 * Stores three captured values and a kind, and is called with one argument. Kind 0 registers the
 * tag list as lazy-list items, with a content-type function and a composable item body that
 * receives the tags and both menu states. Any other kind starts collecting a debounced flow
 * derived from the rich-text state in the given coroutine scope. It then returns a disposal object
 * built from the update callback and the state.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshotFlow
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.`RichTextState$$ExternalSyntheticLambda2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// kind 0 fills the tags LazyRow, kind 1 is the notes DisposableEffect
class MangaInfoHeaderLambda12(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val tags = captured0 as List<String>
                val selectedTag = captured1 as MutableState<String>
                val expanded = captured2 as MutableState<Boolean>
                // p1 is the interval content that the items are added to, and casting anything
                // else throws ClassCastException.
                val content = p1 as LazyListIntervalContent
                val size = tags.size
                val contentType =
                    `MangaInfoHeaderKt$ExpandableMangaDescription$lambda$0$3$9$0$$inlined$items$default$3`(tags)
                val itemContent =
                    `MangaInfoHeaderKt$ExpandableMangaDescription$lambda$0$3$9$0$$inlined$items$default$4`(
                        tags,
                        selectedTag,
                        expanded,
                    )
                // The call passes the tag count, no key function, the content type and the item
                // body wrapped as a tracked ComposableLambdaImpl. With an empty list the count is
                // 0 and no items are added.
                content.items(size, null, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
                return Unit
            }
            else -> {
                val scope = captured0 as CoroutineScope
                val state = captured1 as RichTextState
                val onUpdate = captured2 as Function1<*, *>
                val flow = snapshotFlow(`RichTextState$$ExternalSyntheticLambda2`(state, 5))
                // debounce emits a value only after 0.25 s without a new one. Edits 100 ms apart
                // therefore yield just the last value once they stop, and distinctUntilChanged
                // then drops a value equal to the previous emission.
                val debounced = flow.debounce(0.25.toDuration(DurationUnit.SECONDS)).distinctUntilChanged()
                val mapped = `MangaNotesTextAreaKt$MangaNotesTextArea$lambda$0$0$$inlined$map$1`(debounced, state)
                val action = `MangaNotesTextAreaKt$MangaNotesTextArea$1$1$3`(onUpdate, null)
                // onEach runs action for every mapped value, and launchIn starts the collection as
                // a child of scope, so it lives as long as that scope.
                mapped.onEach(action).launchIn(scope)
                // The returned object is this effect's disposal result and captures onUpdate and
                // the state.
                return `MangaNotesTextAreaKt$MangaNotesTextArea$lambda$0$0$$inlined$onDispose$1`(onUpdate, state)
            }
        }
    }
}
