// Stand-in for androidx.compose.animation fade transitions and ContentTransform.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

class EnterTransition(val fadeSpec: FiniteAnimationSpec<Float>, val initialAlpha: Float)

class ExitTransition(val fadeSpec: FiniteAnimationSpec<Float>, val targetAlpha: Float)

class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

/**
 * Here both default to tweens; Compose's fadeIn and fadeOut use springs.
 */
fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = tween(), initialAlpha: Float = 0f) = EnterTransition(animationSpec, initialAlpha)

fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = tween(), targetAlpha: Float = 0f) = ExitTransition(animationSpec, targetAlpha)
