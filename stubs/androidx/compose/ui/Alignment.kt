// Stand-in for androidx.compose.ui.Alignment: named alignments, nothing laid out.
package androidx.compose.ui

interface Alignment {
    interface Horizontal

    companion object {
        val Start: Horizontal = object : Horizontal {
            override fun toString() = "Start"
        }
    }
}
