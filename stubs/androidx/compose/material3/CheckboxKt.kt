// Stand-in for androidx.compose.material3 CheckboxKt.CheckboxImpl in compiled form and
// CheckboxColors: a Checkbox node; it restarts through SliderKt$$ExternalSyntheticLambda5.
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState

class CheckboxColors

object CheckboxKt {
    fun CheckboxImpl(
        enabled: Boolean, value: ToggleableState?, modifier: Modifier?, colors: CheckboxColors?,
        checkmarkStroke: Stroke?, outlineStroke: Stroke?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(-1698413227)
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Modifier, colors and both strokes are ignored here; Compose draws with them.
            c.emit("Checkbox", null, "state" to value, "checked" to (value == ToggleableState.On), "enabled" to enabled)
        } else c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda5`(enabled, value, modifier, colors, checkmarkStroke, outlineStroke, changed)(cc, f)
        }
    }
}
