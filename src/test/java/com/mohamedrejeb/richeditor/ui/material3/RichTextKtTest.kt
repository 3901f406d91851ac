/*
 * Checks that the RichText restart lambda redraws from its captured arguments and follows state
 * changes, and that ShapesExtKt loads.
 */
package com.mohamedrejeb.richeditor.ui.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.mohamedrejeb.richeditor.model.DefaultImageLoader
import com.mohamedrejeb.richeditor.model.RichTextState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class RichTextKtTest {
    @Test
    fun `the restart lambda runs RichText again with its captured arguments, following the state`() {
        val state = RichTextState().setText("First notes")
        val style = TextStyle("body")
        // Among the captured arguments, the 3 becomes the text node's maxLines and style becomes
        // its style.
        val restart = `RichTextKt$$ExternalSyntheticLambda1`(
            state, Modifier, 0L, 0L, 0L, 0L, 1, true, 3, emptyMap<Any, Any>(), { _: Any? -> }, style, DefaultImageLoader, 0,
        )
        val composer = GapComposer().compose { restart.invoke(currentComposer, 0) }
        val text = composer.nodes.single()
        assertEquals("First notes", text.text)
        assertEquals(3, text["maxLines"])
        assertSame(style, text["style"])
        // Changing the state after composition updates the single node, so the drawn text follows
        // the state.
        state.setText("Second")
        assertEquals("Second", composer.nodes.single().text)
    }

    @Test
    fun `ShapesExtKt loads, building its holder from the shared lambda`() {
        // Loading the class runs its static initialization, so the test fails only if that throws.
        Class.forName(ShapesExtKt::class.java.name)
    }
}
