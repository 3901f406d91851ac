package eu.kanade.presentation.manga.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState

// The tags LazyRow's content type per index: the default of items(), null for every tag.
class `MangaInfoHeaderKt$ExpandableMangaDescription$lambda$0$3$9$0$$inlined$items$default$3`(val items: List<String>) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The read throws for an index past the list, as the item body would. The content type is
        // null either way.
        items[p1 as Int]
        return null
    }
}

// The tags LazyRow's item: a chip for the tag at the index, like each chip of MangaInfoHeaderLambda11.
class `MangaInfoHeaderKt$ExpandableMangaDescription$lambda$0$3$9$0$$inlined$items$default$4`(
    val items: List<String>,
    val selectedTag: MutableState<String>,
    val expanded: MutableState<Boolean>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = p2 as Int
        val composer = p3 as GapComposer
        var changed = p4 as Int
        // Without flags for the index, compare it here: 32 means changed, 16 unchanged.
        if ((changed and 48) == 0) {
            // Only when the caller gave no flags for the index is it compared here.
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // The item is skipped only when the flags at 0x90 (the index's and the scope's) say unchanged.
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 0x90)) {
            val tag = items[index]
            val tagChanged = composer.changed(tag)
            // The click handler is remembered per item and rebuilt only when the tag at this index
            // changes, so the chip keeps the same onClick across recompositions.
            var onClick = composer.rememberedValue()
            if (tagChanged || onClick == Composer.Empty) {
                onClick = MangaDialogsLambda10(tag, selectedTag, expanded, 1)
                composer.updateRememberedValue(onClick)
            }
            TagsChip(tag, DefaultTagChipModifier, onClick as () -> Unit, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
