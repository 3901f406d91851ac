/*
 * Emits one TagsChip per tag, in list order, each with DefaultTagChipModifier and a click handler
 * built from that tag, the selected-tag state and the expanded state; an empty list emits nothing.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState

class MangaInfoHeaderLambda11(
    val tags: List<String>,
    val selectedTag: MutableState<String>,
    val expanded: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            for (tag in tags) {
                // Slots are positional inside the loop, so each tag's handler is rebuilt only when
                // the tag at that position differs from the previous pass.
                val tagChanged = composer.changed(tag)
                var onClick = composer.rememberedValue()
                if (tagChanged || onClick == Composer.Empty) {
                    onClick = MangaDialogsLambda10(tag, selectedTag, expanded, 1)
                    composer.updateRememberedValue(onClick)
                }
                TagsChip(tag, DefaultTagChipModifier, onClick as () -> Unit, composer, 48)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
