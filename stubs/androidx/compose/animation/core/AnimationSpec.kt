// Stand-in for androidx.compose.animation.core animation specs, vectors and converters.
package androidx.compose.animation.core

interface AnimationSpec<T>

interface FiniteAnimationSpec<T> : AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0) : FiniteAnimationSpec<T>

/**
 * Compose's tween takes an easing too; here none, so FastOutSlowInEasing always applies.
 */
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0): TweenSpec<T> = TweenSpec(durationMillis, delayMillis)

class InfiniteRepeatableSpec<T>(val animation: FiniteAnimationSpec<T>) : AnimationSpec<T>

open class AnimationVector

class AnimationVector1D(var value: Float) : AnimationVector()

class TwoWayConverter<T, V : AnimationVector>(val convertToVector: (T) -> V, val convertFromVector: (V) -> T)

object ArcSplineKt {
    val FloatToVector = TwoWayConverter<Float, AnimationVector1D>({ AnimationVector1D(it) }, { it.value })
}
