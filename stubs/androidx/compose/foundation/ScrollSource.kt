// Stand-in for androidx.compose.foundation scrolling (ScrollState, verticalScroll): the position is
// kept and moved by raw deltas, nothing is drawn.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.NamedModifier

/** Scrolls by raw deltas, not below 0; fractions of a pixel carry over to the next delta. */
class ScrollState(initial: Int) : androidx.compose.foundation.gestures.ScrollableState {
    var value by androidx.compose.runtime.mutableIntStateOf(initial)
        private set
    private var accumulator = 0f

    /**
     * No upper bound here; Compose also stops scrolling at maxValue.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        val absolute = value + delta + accumulator
        val consumed = absolute.coerceAtLeast(0f) - value
        value += kotlin.math.round(consumed).toInt()
        accumulator = consumed - kotlin.math.round(consumed)
        return if (absolute < 0f) consumed else delta
    }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState): Modifier = then(NamedModifier("verticalScroll", listOf(state)))
