// Stand-in for androidx.compose.foundation.lazy.grid item spans: a packed span and the span scope's
// line width.
package androidx.compose.foundation.lazy.grid

data class GridItemSpan(val packedValue: Long) {
    val currentLineSpan: Int get() = packedValue.toInt()
}

class LazyGridSpanLayoutProvider {
    object LazyGridItemSpanScopeImpl {
        /** The number of cells in a line, set by the grid before it asks for spans. */
        var maxLineSpan = 1
    }
}
