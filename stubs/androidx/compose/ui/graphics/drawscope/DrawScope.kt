// Stand-in for androidx.compose.ui.graphics.drawscope DrawScope and DrawContext: the density and
// layout direction a draw uses.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawContext(var density: Density, var layoutDirection: LayoutDirection)

interface DrawScope {
    val drawContext: DrawContext
}
