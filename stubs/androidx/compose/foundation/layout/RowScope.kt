// Stand-in for androidx.compose.foundation.layout.RowScope: what a row's children may ask of it.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.layout.HorizontalAlignmentLine

interface RowScope {
    /** Aligns the child by [alignmentLine] with its siblings aligned the same way. */
    fun alignBy(alignmentLine: HorizontalAlignmentLine): Modifier = NamedModifier("alignBy", listOf(alignmentLine))
}

object RowScopeInstance : RowScope
