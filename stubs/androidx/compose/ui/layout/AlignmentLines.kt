// Stand-in for androidx.compose.ui.layout alignment lines (AlignmentLineKt.FirstBaseline).
package androidx.compose.ui.layout

data class HorizontalAlignmentLine(val name: String)

object AlignmentLineKt {
    val FirstBaseline = HorizontalAlignmentLine("FirstBaseline")
}
