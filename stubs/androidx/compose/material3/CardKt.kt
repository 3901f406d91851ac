// Stand-in for androidx.compose.material3 icon buttons in compiled form (CardKt.IconButton,
// IconButtonImpl, SurfaceIconButton, IconButtonColors): an IconButton node, its content drawn inside;
// they restart through SliderKt$$ExternalSyntheticLambda5.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Compose's IconButtonColors also has container and disabled colors; only the content color is
 * kept here, even when disabled.
 */
class IconButtonColors(val contentColor: Color = Color.Unspecified)

@Suppress("UNCHECKED_CAST")
object CardKt {
    /** Bit 2 of [defaults] means enabled was not given (true). */
    fun IconButton(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSourceImpl?, content: Function2<*, *, *>?, composer: GapComposer?,
        changed: Int, defaults: Int,
    ) = IconButtonImpl(modifier, onClick, enabled || defaults and 4 != 0, null, colors, content, composer, changed)

    /**
     * Modifier and shape are not passed in, so they never reach the node; Compose applies both.
     */
    private fun button(c: GapComposer, changed: Int, onClick: Function0<*>?, enabled: Boolean, colors: IconButtonColors?, content: Any?) {
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) c.emit(
            "IconButton", null, "enabled" to enabled, "color" to colors?.contentColor, "onClick" to onClick.takeIf { enabled },
        ) {
            (content as Function2<Any?, Any?, Any?>?)?.invoke(c, 0)
        } else c.skipToGroupEnd()
    }

    fun IconButtonImpl(
        modifier: Modifier?, onClick: Function0<*>?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?,
        content: Function2<*, *, *>?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(-1142300434)
        button(c, changed, onClick, enabled, colors, content)
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda5`(modifier, onClick, enabled, shape, colors, content, changed, 4)(cc, f)
        }
    }

    fun SurfaceIconButton(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?,
        content: ComposableLambdaImpl?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(1583894205)
        button(c, changed, onClick, enabled, colors, content)
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda5`(onClick, modifier, enabled, shape, colors, content, changed)(cc, f)
        }
    }
}
