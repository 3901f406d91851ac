// Stand-in for androidx.compose.ui.text.TextStyle: a named text style, nothing drawn.
package androidx.compose.ui.text

class TextStyle(val name: String = "Default") {
    override fun toString() = name
}
