// Stand-in for the source-form androidx.compose.foundation.layout parts the screens call: Column
// draws its content in place; modifiers are named elements, nothing is laid out.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose's PaddingValues is an interface with start, top, end and bottom; this keeps only
 * horizontal and vertical.
 */
data class PaddingValues(val horizontal: Dp = 0.dp, val vertical: Dp = 0.dp)

object Arrangement {
    interface Vertical

    data class SpacedAligned(val space: Dp) : Vertical

    val Top: Vertical = SpacedAligned(0.dp)

    fun spacedBy(space: Dp): Vertical = SpacedAligned(space)
}

/**
 * Column's arguments are ignored here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
inline fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit,
) = content()

fun Modifier.padding(all: Dp): Modifier = then(NamedModifier("padding", listOf(all)))

fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    then(NamedModifier("padding", listOf(horizontal, vertical)))

fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    then(NamedModifier("padding", listOf(start, top, end, bottom)))

fun Modifier.padding(paddingValues: PaddingValues): Modifier = then(NamedModifier("padding", listOf(paddingValues)))

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = then(NamedModifier("fillMaxWidth", listOf(fraction)))

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = then(NamedModifier("fillMaxSize", listOf(fraction)))
