/*
 * Groups suspend helpers that each run a single animation or update. They animate an Int
 * Animatable, fade a swipe ripple, scroll a LazyListState toward an item and refresh a Glance
 * widget. The ripple fade uses a Float Animatable whose frames go to AnimateRippleLambda with type
 * 1. The class holds no fields, so each method acts only on its arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.saket.swipe

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.glance.appwidget.GlanceAppWidgetReceiver

internal class AnimateRippleAction {

  suspend fun animateToIndex(
    state: Animatable<Int, *>,
    targetIndex: Int,
    animation: SegmentedButtonContentMeasurePolicy
  ) {
    state.animateTo(
      targetValue = targetIndex,
      animationSpec = animation.animationSpec
    )
  }

  suspend fun flashAction(
    executeAction: SwipeAction,
    animationDurationMillis: Int,
    state: SwipeRippleState,
  ) {
    // For an undo action the ratio rises from 0 to 0.5; for any other action it falls from 0.25 to
    // 0.
    val (initialRatio, targetRatio) = executeAction.run {
      val isRevealingUndo = isUndo
      (if (isRevealingUndo) 0f else 0.25f) to (if (isRevealingUndo) 0.5F else 0F)
    }

    Animatable(initialValue = initialRatio).animateTo(
      targetValue = targetRatio,
      animationSpec = tween(
        durationMillis = animationDurationMillis,
        delayMillis = executeAction.run { when {
          isUndo -> 0
          else -> animationDurationMillis / 2
        }},
      ),
      block = AnimateRippleLambda(
        state = state,
        type = 1
      )
    )
  }

  suspend fun scrollToItemOf(
    scope: ScrollScope,
    state: LazyListState,
    target: Int
  ) {
    val scrollScope = LazyLayoutScrollScope(state, scope)
    val density = state.layoutInfoState.value.density
    // 100 is the number of items after which the scroll teleports closer to the target
    scrollScope.animateScrollToItem(target, 100, density)
  }

  suspend fun updateWidget(
    receiver: GlanceAppWidgetReceiver,
    context: Context,
    glanceId: Int
  ) {
    receiver.glanceAppWidget.update(
      context,
      glanceId
    )
  }
}
