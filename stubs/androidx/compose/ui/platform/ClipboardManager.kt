// Stand-in for androidx.compose.ui.platform.ClipboardManager: text in and out of a clipboard.
package androidx.compose.ui.platform

import androidx.compose.ui.text.AnnotatedString

interface ClipboardManager {
    fun getText(): AnnotatedString?

    fun setText(annotatedString: AnnotatedString)
}
