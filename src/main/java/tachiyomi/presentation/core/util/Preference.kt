package tachiyomi.presentation.core.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import tachiyomi.core.common.preference.Preference

/** The preference's value as state: a composition that reads it runs again when the value changes. */
@Composable
fun <T> Preference<T>.collectAsState(): State<T> {
    // Remembered per preference, so recomposing does not build a new flow. get() supplies the
    // value shown before the flow emits.
    val flow = remember(this) { changes() }
    return flow.collectAsState(get())
}
