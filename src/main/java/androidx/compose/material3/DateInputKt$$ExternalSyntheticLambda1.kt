/*
 * Draws the String held in f0 as a Text with default styling for every id, and skips its group
 * when the low two flag bits equal 2.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer

// Merged lambda holder; id 10 is a tag chip's label: the tag as a Text.
class `DateInputKt$$ExternalSyntheticLambda1`(val f0: Any?, val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        when (id) {
            else -> if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // f0 must be a String or the cast throws. The mask 262142 sets bits 1 to 17, so
                // every Text parameter except the text takes its default.
                TextKt.Text_Nvy7gAk(
                    f0 as String, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
