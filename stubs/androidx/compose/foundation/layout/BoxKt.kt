// Stand-in for androidx.compose.foundation.layout.BoxKt (compiled form): an empty box is recorded as a
// "Box" node with its modifier.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

object BoxKt {
    @Suppress("UNUSED_PARAMETER")
    fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        (composer as GapComposer).emit("Box", null, "modifier" to modifier)
    }
}
