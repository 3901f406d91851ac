// Stand-in for androidx.compose.ui.text AnnotatedString and TextLayoutResult: the text, and the
// lines a layout gives it (one per line break, at most maxLines).
package androidx.compose.ui.text

class AnnotatedString(val text: String) {
    override fun toString() = text
}

class TextLayoutResult(val lineCount: Int, val hasVisualOverflow: Boolean)
