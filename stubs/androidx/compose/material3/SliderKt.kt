// Stand-in for androidx.compose.material3 Slider in compiled form (SliderKt, SliderState,
// SliderColors): a Slider node whose callbacks are the state actions of SliderKt$$ExternalSyntheticLambda3;
// each composable restarts through its SliderKt$$ExternalSyntheticLambda.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.abs

class SliderColors(val thumbColor: Color = Color.Unspecified, val disabledThumbColor: Color = Color.Unspecified)

class SliderState(
    value: Float = 0f,
    val steps: Int = 0,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    @JvmField val `valueState$delegate` = mutableFloatStateOf(value.coerceIn(valueRange))
    @JvmField val `thumbWidth$delegate` = mutableIntStateOf(0)
    @JvmField val `thumbHeight$delegate` = mutableIntStateOf(0)
    var onValueChange: ((Float) -> Unit)? = null
    val gestureEndAction: () -> Unit = { onValueChangeFinished?.invoke() }

    val value: Float get() = `valueState$delegate`.floatValue

    /** Clamps [value] to the range and, with steps, snaps it to the nearest tick (the lower of two as near). */
    fun setValue(value: Float) {
        val v = value.coerceIn(valueRange)
        `valueState$delegate`.floatValue = if (steps <= 0) v
        else (0..steps + 1).map { lerp(valueRange.start, valueRange.endInclusive, it / (steps + 1f)) }.minBy { abs(it - v) }
    }

    /** Moves the value by [delta] (in value units here), snapped to the ticks. */
    fun dispatchRawDelta(delta: Float) {
        `SliderKt$$ExternalSyntheticLambda3`(this, 2)(value + delta)
    }
}

@Suppress("UNCHECKED_CAST")
object SliderKt {
    /** The default thumb, 20 x 20 dp, packed as two float bits like a DpSize. */
    private val DefaultThumbSize = (20f.toRawBits().toLong() shl 32) or 20f.toRawBits().toLong()

    fun Slider(
        value: Float, onValueChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: SliderColors?,
        interactionSource: MutableInteractionSourceImpl?, steps: Int, startThumb: Function3<*, *, *, *>?,
        endThumb: Function3<*, *, *, *>?, valueRange: ClosedFloatingPointRange<*>?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(-202044027)
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) {
            val range = (valueRange ?: 0f..1f) as ClosedFloatingPointRange<Float>
            val state = c.cache(c.changed(steps) or c.changed(range)) { SliderState(value, steps, range) }
            state.onValueChange = onValueChange as ((Float) -> Unit)?
            state.setValue(value)
            // The colors are not handed on, so the default thumb records a null color; the
            // Material3 Slider draws its thumb and track with them.
            SliderImpl(modifier, state, enabled, interactionSource, startThumb, endThumb, c, 0)
        } else c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda0`(
                value, onValueChange, modifier, enabled, colors, interactionSource, steps, startThumb, endThumb,
                valueRange, changed,
            )(cc, f)
        }
    }

    fun SliderImpl(
        modifier: Modifier?, state: SliderState?, enabled: Boolean, interactionSource: MutableInteractionSourceImpl?,
        thumb: Function3<*, *, *, *>?, track: Function3<*, *, *, *>?, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(1390990089)
        val s = state!!
        fun action(id: Int) = `SliderKt$$ExternalSyntheticLambda3`(s, id).takeIf { enabled }
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) c.emit(
            "Slider", null, "value" to s.value, "enabled" to enabled, "steps" to s.steps, "range" to s.valueRange,
            "onValueChange" to action(0), "onThumbSize" to action(1), "onSnap" to action(2), "onGestureEnd" to action(3),
        ) {
            if (thumb != null) (thumb as Function3<Any?, Any?, Any?, Any?>)(s, c, 0)
            else Thumb_9LiSoMs(interactionSource, null, null, enabled, DefaultThumbSize, c, 0)
            (track as Function3<Any?, Any?, Any?, Any?>?)?.invoke(s, c, 0)
        } else c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda5`(modifier, state, enabled, interactionSource, thumb, track, changed, 0)(cc, f)
        }
    }

    fun Thumb_9LiSoMs(
        interactionSource: MutableInteractionSourceImpl?, modifier: Modifier?, colors: SliderColors?, enabled: Boolean,
        thumbSize: Long, composer: GapComposer?, changed: Int,
    ) {
        val c = composer!!.startRestartGroup(-290277409)
        // The interaction source and modifier are ignored, so presses never change the recorded
        // thumb; the Material3 thumb reacts to the interactions it collects.
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) c.emit(
            "Thumb", null, "enabled" to enabled, "color" to if (enabled) colors?.thumbColor else colors?.disabledThumbColor,
            "width" to Float.fromBits((thumbSize shr 32).toInt()), "height" to Float.fromBits(thumbSize.toInt()),
        ) else c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { cc, f ->
            `SliderKt$$ExternalSyntheticLambda2`(interactionSource, modifier, colors, enabled, thumbSize, changed)(cc, f)
        }
    }
}
