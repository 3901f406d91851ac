// Stand-in for androidx.appcompat.app.ActionBar as R8 left it: it also holds the lazy grid's span packing.
package androidx.appcompat.app

abstract class ActionBar {
    companion object {
        fun GridItemSpan(currentLineSpan: Int): Long = currentLineSpan.toLong()
    }
}
