/*
 * Checks that BasicText called with changed = 2 emits nothing until its single restart scope runs.
 * The rerun then emits the text and lays it out with the captured arguments.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BasicTextKtLambda6Test {
    @Test
    fun `a skipped text is laid out and drawn again with its captured arguments`() {
        val layouts = mutableListOf<TextLayoutResult>()
        val composer = GapComposer()
        val text = AnnotatedString("one\ntwo\nthree")
        BasicText(text, Modifier, TextStyle(), { layouts += it }, 1, true, 2, 1, emptyMap(), null, composer, 2, 0, 0)
        assertTrue(composer.nodes.isEmpty())
        composer.restartScopes.single()(composer, 0)
        assertEquals("one\ntwo\nthree", composer.nodes.single().text)
        // The text has three lines, but the expected layout has two lines and a visual overflow,
        // so the rerun keeps the line limit and overflow handling that were passed in.
        assertEquals(2 to true, layouts.single().lineCount to layouts.single().hasVisualOverflow)
    }
}
