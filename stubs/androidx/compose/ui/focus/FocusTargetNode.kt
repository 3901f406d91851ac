// Stand-in for androidx.compose.ui.focus.FocusTargetNode: its focus properties, set again by its
// modifiers on each fetch.
package androidx.compose.ui.focus

class FocusTargetNode(private val properties: (FocusTargetNode) -> Unit = {}) {
    var canFocus = true

    fun `fetchFocusProperties$ui`() {
        canFocus = true
        properties(this)
    }
}
