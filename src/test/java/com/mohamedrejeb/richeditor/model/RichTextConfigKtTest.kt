/*
 * Checks the default list style objects in RichTextConfigKt and the default value of
 * LocalImageLoader, read through a GapComposer.
 */
package com.mohamedrejeb.richeditor.model

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class RichTextConfigKtTest {
    @Test
    fun `default list styles give bullets by level, ordered decimal then roman then alpha, level clamped`() {
        assertEquals(listOf("•", "◦", "▪"), RichTextConfigKt.DefaultUnorderedListStyleType.prefixes)
        val ordered = RichTextConfigKt.DefaultOrderedListStyleType
        // Worked values: the number 4 formats as "4" at level 1, "iv" at level 2 and "d" at level
        // 3.
        assertEquals(listOf("4", "iv", "d"), (1..3).map { ordered.format(4, it) })
        // Level 7 falls back to the alpha form "d", and level 0 to the decimal form "4".
        assertEquals("d", ordered.format(4, 7))
        assertEquals("4", ordered.format(4, 0))
        assertEquals(listOf(".", ".", "."), listOf(0, 2, 9).map { ordered.getSuffix(it) })
    }

    @Test
    fun `the image loader local defaults to DefaultImageLoader and a provided loader wins below it`() {
        @Suppress("UNCHECKED_CAST")
        val local = ImageLoaderKt.LocalImageLoader as ProvidableCompositionLocal<Any?>
        val composer = GapComposer()
        assertSame(DefaultImageLoader, composer.consume(local))
        val other = Any()
        // A provided loader wins only inside the provide block. The next read sees the default
        // again.
        assertSame(other, composer.provide(arrayOf(local provides other)) { composer.consume(local) })
        assertSame(DefaultImageLoader, composer.consume(local))
    }
}
