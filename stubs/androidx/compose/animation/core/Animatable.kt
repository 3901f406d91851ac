// Stand-in for androidx.compose.animation.core.Animatable, Easing and the vector converters: a
// one-dimensional value animated frame by frame (16 ms) along a tween (with its delay and the
// default FastOutSlowInEasing), calling the block on each frame.
package androidx.compose.animation.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.delay

fun interface Easing {
    fun transform(fraction: Float): Float
}

class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    private fun bezier(p1: Float, p2: Float, t: Float) = 3 * p1 * (1 - t) * (1 - t) * t + 3 * p2 * (1 - t) * t * t + t * t * t

    override fun transform(fraction: Float): Float {
        if (fraction <= 0f || fraction >= 1f) return fraction.coerceIn(0f, 1f)
        var lo = 0f
        var hi = 1f
        repeat(30) { val mid = (lo + hi) / 2; if (bezier(a, c, mid) < fraction) lo = mid else hi = mid }
        return bezier(b, d, (lo + hi) / 2)
    }
}

val FastOutSlowInEasing: Easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

val Float.Companion.VectorConverter get() = ArcSplineKt.FloatToVector

val Int.Companion.VectorConverter: TwoWayConverter<Int, AnimationVector1D>
    get() = TwoWayConverter({ AnimationVector1D(it.toFloat()) }, { it.value.toInt() })

class Animatable<T, V : AnimationVector>(initialValue: T, val typeConverter: TwoWayConverter<T, V>) {
    var value: T by mutableStateOf(initialValue)
        private set
    var targetValue: T = initialValue
        private set

    // Only AnimationVector1D converters work here; Compose animates vectors of any dimension.
    private fun T.float() = (typeConverter.convertToVector(this) as AnimationVector1D).value

    @Suppress("UNCHECKED_CAST")
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T> = tween(), block: (Animatable<T, V>.() -> Unit)? = null) {
        this.targetValue = targetValue
        val tween = animationSpec as? TweenSpec<T>
        val duration = tween?.durationMillis ?: 0
        val wait = tween?.delay ?: 0
        val start = value.float()
        val end = targetValue.float()
        var time = 0
        while (true) {
            val fraction = if (duration == 0) 1f else (time - wait).coerceIn(0, duration) / duration.toFloat()
            value = typeConverter.convertFromVector(AnimationVector1D(lerp(start, end, FastOutSlowInEasing.transform(fraction))) as V)
            block?.invoke(this)
            if (time >= wait + duration) return
            delay(16)
            time += 16
        }
    }
}

fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue, Float.VectorConverter)
