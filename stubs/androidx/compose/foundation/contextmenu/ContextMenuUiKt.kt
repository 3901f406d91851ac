// Stand-in for androidx.compose.foundation.contextmenu ContextMenuUiKt.ContextMenuItem (compiled
// form): an item node, its leading icon drawn inside; it restarts through SliderKt$$ExternalSyntheticLambda5.
package androidx.compose.foundation.contextmenu

import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda5`
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ContextMenuColors(val iconColor: Color = Color.Unspecified, val disabledIconColor: Color = Color.Unspecified)

@Suppress("UNCHECKED_CAST")
object ContextMenuUiKt {
    fun ContextMenuItem(
        label: String?, enabled: Boolean, colors: ContextMenuColors?, modifier: Modifier?,
        leadingIcon: Function3<*, *, *, *>?, onClick: Function0<*>?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(791018367)
        // Modifier is ignored here; Compose lays the item out as a clickable row using it.
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) c.emit("ContextMenuItem", label, "enabled" to enabled, "onClick" to onClick.takeIf { enabled }) {
            val tint = (if (enabled) colors?.iconColor else colors?.disabledIconColor) ?: Color.Unspecified
            (leadingIcon as Function3<Any?, Any?, Any?, Any?>?)?.invoke(tint, c, 0)
        } else c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda5`(label, enabled, colors, modifier, leadingIcon, onClick, changed)(cc, f)
        }
    }
}
