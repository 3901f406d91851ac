// Stand-in for androidx.compose.material3.internal.Icons$Filled in its merged form, holding
// TooltipPopup (compiled form): a Tooltip node showing its content while the state is visible; it
// restarts through SliderKt$$ExternalSyntheticLambda5.
package androidx.compose.material3.internal

import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.CoroutineScope

object `Icons$Filled` {
    fun TooltipPopup(
        positionProvider: PopupPositionProvider?, state: TooltipState?, scope: CoroutineScope?, focusable: Boolean,
        transitionState: MutableState<*>?, content: ComposableLambdaImpl?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(-1012823403)
        val visible = state?.isVisible == true
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) {
            // The content is drawn inline while visible, ignoring the position provider and
            // transition state, not in a positioned, animated popup.
            c.emit("Tooltip", null, "visible" to visible, "focusable" to focusable) { if (visible) content?.invoke(c, 0) }
        } else c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda5`(positionProvider, state, scope, focusable, transitionState, content, changed)(cc, f)
        }
    }
}
