/*
 * Wraps a chip's text, modifier and click handler as a function of a composer and change flags,
 * and kind decides what a call does. Kind 0 draws a SuggestionChip whose label is a remembered
 * composable lambda built from the text. Kind 1 calls TagsChip again with the same three values on
 * the composer it is given.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.material3.`DateInputKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.SuggestionChip
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// kind 0 draws the suggestion chip body, kind 1 restarts TagsChip
class MangaInfoHeaderLambda0 private constructor(
    val kind: Int,
    val text: String,
    val modifier: Modifier,
    val onClick: () -> Unit,
) : Function2<Any?, Any?, Any?> {

    /**
     * The two constructors differ in parameter order and count, which lets callers pick kind 1
     * here and kind 0 below without passing kind.
     */
    constructor(text: String, modifier: Modifier, onClick: () -> Unit, changed: Int) :
        this(1, text, modifier, onClick)

    constructor(onClick: () -> Unit, modifier: Modifier, text: String) :
        this(0, text, modifier, onClick)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be the GapComposer and p2 an Int; any other type throws
                // ClassCastException at these casts.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // shouldExecute reads the low bits of changed and decides whether the chip is
                // composed; when it says no, skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label lambda is remembered under a fixed key, so the same text produces
                    // the same label instance across passes.
                    val label = rememberComposableLambda(
                        -2045905798,
                        `DateInputKt$$ExternalSyntheticLambda1`(text, 10),
                        composer,
                    )
                    SuggestionChip(onClick, label, modifier, false, null, null, null, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as GapComposer
                val changedFlags = updateChangedFlags(49)
                TagsChip(text, modifier, onClick, composer, changedFlags)
            }
        }
        return Unit
    }
}
