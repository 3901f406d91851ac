/*
 * Performs one of four actions on a captured SliderState, chosen by `$r8$classId`. Id 0 reports a
 * new value as given, and id 1 records the measured thumb size. Id 2 clamps and snaps a value,
 * reports it and returns whether it differed, and any other id ends a gesture. Ids 0 and 2 report
 * through the state's onValueChange when one is set and otherwise call setValue, so a set callback
 * takes over storing the value.
 */
package androidx.compose.material3

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.lerp

// Slider state callbacks; the class id selects the action.
class `SliderKt$$ExternalSyntheticLambda3` : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: SliderState

    constructor(sliderState: SliderState, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = sliderState
    }

    override fun invoke(p1: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                // No clamping or snapping happens here, unlike id 2.
                val newValue = p1 as Float
                val state = `f$0`
                val onValueChange = state.onValueChange
                if (onValueChange != null) {
                    onValueChange.invoke(newValue)
                } else {
                    state.setValue(newValue)
                }
                return Unit
            }
            1 -> {
                // IntSize packs the width into the upper 32 bits and the height into the lower 32;
                // the shift and the mask below split them apart.
                val size = p1 as IntSize
                val width = (size.packedValue shr 32).toInt()
                val state = `f$0`
                state.`thumbWidth$delegate`.setIntValue(width)
                val height = (size.packedValue and 0xffffffffL).toInt()
                state.`thumbHeight$delegate`.setIntValue(height)
                return Unit
            }
            2 -> {
                val state = `f$0`
                val valueState = state.`valueState$delegate`
                val floatValue = p1 as Float
                val valueRange = state.valueRange
                // Clamps into valueRange first, so 12 with a range of 0..10 becomes 10.
                var newValue = floatValue.coerceIn(
                    (valueRange.start as Number).toFloat(),
                    (valueRange.endInclusive as Number).toFloat()
                )
                val steps = state.steps
                var changed = false
                if (steps > 0) {
                    // steps counts the ticks between the two ends, so intervals is steps + 1; the
                    // check below fails only if steps + 1 overflows Int.
                    val intervals = steps + 1
                    if (intervals >= 0) {
                        // Snap to the closest tick position.
                        var minDistance = Float.MAX_VALUE
                        var closest = newValue
                        var index = 0
                        // Walks the ticks at index/intervals of the way along the range and keeps
                        // the closest. With range 0..10 and steps 4 the ticks are 0, 2, 4, 6, 8
                        // and 10, and 6.9 snaps to 6. Because the test is <=, a tie goes to the
                        // later tick, so 5 snaps to 6.
                        while (true) {
                            val tick = lerp(
                                (valueRange.start as Number).toFloat(),
                                (valueRange.endInclusive as Number).toFloat(),
                                index.toFloat() / intervals
                            )
                            val distance = tick - newValue
                            if (Math.abs(distance) <= minDistance) {
                                minDistance = Math.abs(distance)
                                closest = tick
                            }
                            if (index == intervals) {
                                newValue = closest
                                break
                            }
                            index++
                        }
                    }
                }
                // A value is reported only if it differs from the stored float; otherwise nothing
                // is called and false is returned.
                if (newValue != valueState.floatValue) {
                    if (newValue != valueState.floatValue) {
                        val onValueChange = state.onValueChange
                        if (onValueChange != null) {
                            onValueChange.invoke(newValue)
                        } else {
                            state.setValue(newValue)
                        }
                    }
                    changed = true
                }
                return changed
            }
            else -> {
                val state = `f$0`
                state.dispatchRawDelta(0.0f)
                state.gestureEndAction.invoke()
                return Unit
            }
        }
    }
}
