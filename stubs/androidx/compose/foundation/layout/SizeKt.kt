// Stand-in for androidx.compose.foundation.layout.SizeKt and FillElement: the fill-max-size modifier.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Fills [fraction] of the space given, along [direction] ("both", "width" or "height"). */
data class FillElement(val direction: String, val fraction: Float) : Modifier.Element

object SizeKt {
    val FillWholeMaxSize = FillElement("both", 1f)
}
