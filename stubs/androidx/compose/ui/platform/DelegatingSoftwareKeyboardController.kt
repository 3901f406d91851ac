// Stand-in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController: whether the
// soft keyboard is shown.
package androidx.compose.ui.platform

class DelegatingSoftwareKeyboardController(var isVisible: Boolean = false) {
    fun hide() {
        isVisible = false
    }
}
