// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke: a stroke width.
package androidx.compose.ui.graphics.drawscope

class Stroke(val width: Float = 0f)
