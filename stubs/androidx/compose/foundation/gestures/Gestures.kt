// Stand-in for androidx.compose.foundation.gestures: Orientation, ScrollScope, ScrollableState and
// animateScrollBy (the delta animated along the spec, dispatched frame by frame).
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

enum class Orientation { Vertical, Horizontal }

interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

interface ScrollableState {
    fun dispatchRawDelta(delta: Float): Float
}

/**
 * Defaults to a tween here; Compose's animateScrollBy defaults to a spring.
 */
suspend fun ScrollableState.animateScrollBy(value: Float, animationSpec: AnimationSpec<Float> = tween()): Float {
    var previous = 0f
    Animatable(0f).animateTo(value, animationSpec) { previous += dispatchRawDelta(this.value - previous) }
    return previous
}
