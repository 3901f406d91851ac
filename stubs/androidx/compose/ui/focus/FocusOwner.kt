// Stand-in for androidx.compose.ui.focus.FocusOwner(Impl): which of a screen's focus targets holds focus.
package androidx.compose.ui.focus

interface FocusOwner {
    fun clearFocus()
}

class FocusOwnerImpl(private val targetCount: Int) : FocusOwner {
    /** The focused target, -1 when none is. */
    var focusedIndex = -1

    override fun clearFocus() {
        focusedIndex = -1
    }

    /** Moves focus to the next target (direction 1, Next); past the last one it wraps only when asked. */
    fun moveFocus_aToIllA(focusDirection: Int, wrapAround: Boolean): Boolean {
        val next = focusedIndex + if (focusDirection == 1) 1 else -1
        focusedIndex = when {
            next in 0 until targetCount -> next
            wrapAround && targetCount > 0 -> if (next < 0) targetCount - 1 else 0
            else -> return false
        }
        return true
    }
}
