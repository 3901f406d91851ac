// Stand-in for coil3.disk.DiskLruCache$launchCleanup$1 in its merged form: a background block
// picked by its id. Id 7 parses a markdown state's input and publishes the result.
package coil3.disk

import com.mikepenz.markdown.model.MarkdownStateImpl
import com.mikepenz.markdown.model.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class `DiskLruCache$launchCleanup$1`(val id: Int, val target: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(id == 7) { "no block $id" }
        val state = target as MarkdownStateImpl
        val input = state.input
        state.stateFlow.value = State.Success(input.content, input.referenceLinkHandler)
        return Unit
    }
}
