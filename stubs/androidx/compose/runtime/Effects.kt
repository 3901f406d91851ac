// Stand-in for androidx.compose.runtime effects: run when their keys change, disposed when the
// composition leaves.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

private class EffectHolder(val composer: GapComposer) {
    var dispose: (() -> Unit)? = null

    fun replace(next: () -> Unit) {
        dispose?.let { it(); composer.disposables.remove(it) }
        dispose = next
        composer.disposables.add(next)
    }
}

private fun effect(keys: Array<out Any?>, start: () -> () -> Unit) {
    val composer = currentComposer
    val changed = keys.fold(false) { c, k -> composer.changed(k) or c }
    val holder = composer.cache(false) { EffectHolder(composer) }
    // The new effect starts during composition, before the old one is disposed; Compose disposes
    // first and starts effects only after the composition is applied.
    if (changed || holder.dispose == null) holder.replace(start())
}

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effect(keys) { DisposableEffectScope().effect()::dispose }

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val scope = currentComposer.scope
    effect(keys) { scope.launch(start = CoroutineStart.UNDISPATCHED, block = block)::cancel }
}

@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = collectAsState(value)

@Composable
fun <T> Flow<T>.collectAsState(initial: T): State<T> {
    val state = remember(this) { mutableStateOf(initial) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
