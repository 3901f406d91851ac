package eu.kanade.presentation.library.components

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.GapComposer
import tachiyomi.domain.manga.model.MangaCover

/**
 * Compiled-form library grid items.
 */
@Suppress("UNCHECKED_CAST")
object CommonMangaItemKt {

    /**
     * A compact grid item: the cover with its start and end badges drawn in a row, and the title
     * over it. Defaults: bit 3 unselected, bit 6 a fully opaque cover. It restarts through
     * SliderKt$$ExternalSyntheticLambda0 (id 1).
     */
    fun MangaCompactGridItem(
        coverData: MangaCover?, onClick: Function0<*>?, onLongClick: Function0<*>?, isSelected: Boolean,
        title: String?, onClickContinueReading: Function0<*>?, coverAlpha: Float,
        coverBadgeStart: Function3<*, *, *, *>?, coverBadgeEnd: Function3<*, *, *, *>?,
        composer: GapComposer?, changed: Int, defaults: Int,
    ) {
        val c = composer!!.startRestartGroup(1332369574)
        // Defaults bit 3 forces unselected whatever isSelected says, and bit 6 replaces coverAlpha
        // with 1, e.g. defaults 72 gives an unselected, opaque cover. A null badge draws nothing
        // in its place.
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) c.emit(
            "GridItem", title, "cover" to coverData, "selected" to (isSelected && defaults and 8 == 0),
            "alpha" to if (defaults and 64 != 0) 1f else coverAlpha, "onClick" to onClick,
            "onLongClick" to onLongClick, "onContinueReading" to onClickContinueReading,
        ) {
            (coverBadgeStart as Function3<Any?, Any?, Any?, Any?>?)?.invoke(RowScopeInstance, c, 6)
            (coverBadgeEnd as Function3<Any?, Any?, Any?, Any?>?)?.invoke(RowScopeInstance, c, 6)
        } else c.skipToGroupEnd()
        // The restart passes on its own flags f, along with the changed and defaults captured
        // here.
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda0`(
                coverData, onClick, onLongClick, isSelected, title, onClickContinueReading, coverAlpha,
                coverBadgeStart, coverBadgeEnd, changed, defaults,
            )(cc, f)
        }
    }
}
