/*
 * Captures the arguments of a slider thumb call. When invoked with a composer in p1, it calls
 * SliderKt.Thumb_9LiSoMs with those arguments and the stored changed mask with bit 0 set, then
 * returns Unit; p2 is ignored.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// Restart lambda that re-invokes the slider thumb composable.
class `SliderKt$$ExternalSyntheticLambda2` : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: MutableInteractionSourceImpl?
    @JvmField val `f$1`: Modifier?
    @JvmField val `f$2`: SliderColors?
    @JvmField val `f$3`: Boolean
    /**
     * Thumb size kept as a raw Long and passed to the thumb call unchanged.
     */
    @JvmField val `f$4`: Long
    @JvmField val `f$6`: Int

    constructor(
        interactionSource: MutableInteractionSourceImpl?,
        modifier: Modifier?,
        colors: SliderColors?,
        enabled: Boolean,
        thumbSize: Long,
        changed: Int
    ) {
        this.`f$0` = interactionSource
        this.`f$1` = modifier
        this.`f$2` = colors
        this.`f$3` = enabled
        this.`f$4` = thumbSize
        this.`f$6` = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer?
        val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
        SliderKt.Thumb_9LiSoMs(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, composer, updateChangedFlags)
        return Unit
    }
}
