// Stand-in for androidx.compose.ui.graphics Shape, ColorProducer and drawscope.Stroke: plain values.
package androidx.compose.ui.graphics

interface Shape

fun interface ColorProducer {
    operator fun invoke(): Color
}
