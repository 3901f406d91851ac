// Stand-in for androidx.compose.foundation.layout FlowRowScope (weight) and the compiled-form
// Spacer, which is recorded as a "Spacer" node with its modifier.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.NamedModifier

interface FlowRowScope {
    fun Modifier.weight(weight: Float, fill: Boolean): Modifier = then(NamedModifier("weight", listOf(weight, fill)))
}

fun Spacer(composer: Composer, modifier: Modifier) {
    (composer as GapComposer).emit("Spacer", null, "modifier" to modifier)
}
