/*
 * Shows that RichTextClipboardManager keeps nothing: getText gives null even after setText.
 */
package com.mohamedrejeb.richeditor.ui

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertNull
import org.junit.Test

class RichTextClipboardManagerTest {
    @Test
    fun `the clipboard keeps nothing, text set is never read back`() {
        val clipboard = RichTextClipboardManager()
        clipboard.setText(AnnotatedString("copied"))
        assertNull(clipboard.getText())
    }
}
