/*
 * Frame callback for Float Animatables that copies the animated value into the ripple held by
 * SwipeRippleState. Type 0 writes progress and any other type writes alpha, each time replacing
 * the whole ripple with a copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.saket.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.ParcelableSnapshotMutableState

internal class AnimateRippleLambda(
  private val state: SwipeRippleState,
  private val type: Int
) : (Animatable<Float, AnimationVector1D>) -> Unit {
  override fun invoke(progress: Animatable<Float, AnimationVector1D>) {
    @Suppress("UNCHECKED_CAST")
    val ripple = state.ripple as ParcelableSnapshotMutableState<SwipeRipple?>
    when (type) {
      0 -> {
        // Throws if the ripple is null, so a ripple must be set before the animation starts.
        ripple.value = ripple.value!!.copy(progress = progress.value)
      }

      else -> {
        ripple.value = ripple.value!!.copy(alpha = progress.value)
      }
    }
  }
}
