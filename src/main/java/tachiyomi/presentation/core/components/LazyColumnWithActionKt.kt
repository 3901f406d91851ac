/*
 * Emits a lazy list and then an action button into the composer, or skips both when the change
 * flags allow. It registers a restart lambda that re-emits them with the same arguments.
 */
package tachiyomi.presentation.core.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda5`
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
object LazyColumnWithActionKt {

    /**
     * A lazy column of [content]'s items above an action button labelled [actionLabel], clickable
     * only while [actionEnabled]. It restarts through SliderKt$$ExternalSyntheticLambda5 (id 7).
     */
    fun LazyColumnWithAction(
        contentPadding: PaddingValues?, actionLabel: String?, onClickAction: Function0<*>?, modifier: Modifier?,
        actionEnabled: Boolean, content: Function1<*, *>?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(-1763392063)
        // When the low two bits of changed equal 2, the body is skipped; the tests rely on this
        // with changed = 2.
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) {
            c.emit("LazyColumn", null, "contentPadding" to contentPadding) {
                // content fills the interval list first. Then every item of every interval is
                // emitted in order, each called with its index.
                val list = LazyListIntervalContent()
                (content as Function1<Any?, Any?>?)?.invoke(list)
                for (interval in list.intervals) {
                    repeat(interval.count) { (interval.item as Function4<Any?, Any?, Any?, Any?, Any?>)(null, it, c, 0) }
                }
            }
            // onClick is null while actionEnabled is false, so a disabled button has no handler.
            c.emit("Button", actionLabel, "enabled" to actionEnabled, "onClick" to onClickAction.takeIf { actionEnabled })
        } else c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda5`(contentPadding, actionLabel, onClickAction, modifier, actionEnabled, content, changed)(cc, f)
        }
    }
}
