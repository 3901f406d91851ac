// Stand-in for androidx.compose.animation.core.InfiniteTransition and TargetBasedAnimation: the
// state of one repeating child animation, no frame clock.
package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf

class TargetBasedAnimation<T, V : AnimationVector>(
    val animationSpec: AnimationSpec<T>,
    val typeConverter: TwoWayConverter<T, V>,
    val initialValue: T,
    val targetValue: T,
    val initialVelocityVector: V?,
)

class InfiniteTransition {
    val `refreshChildNeeded$delegate` = mutableStateOf(false)

    class TransitionAnimationState<T, V : AnimationVector>(
        val `this$0`: InfiniteTransition,
        var initialValue: T,
        var targetValue: T,
        var animation: TargetBasedAnimation<T, V>,
    ) {
        // Nothing here ever changes these flags, which Compose's frame loop updates.
        var isFinished = false
        var startOnTheNextFrame = false
    }
}
