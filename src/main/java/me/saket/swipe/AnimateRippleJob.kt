/*
 * Groups suspend helpers that drive scrolling or animation on Compose state objects: lazy-layout
 * semantics scrolling, cursor blinking, pager snapping, tab scrolling and grid repositioning. It
 * also runs a ripple progress animation that feeds AnimateRippleLambda with type 0. The class
 * keeps no state, and each helper works only on the object passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.saket.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material3.ScrollableTabData
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope

internal class AnimateRippleJob {

  suspend fun scrollSemanticsToItem(
    host: LazyLayoutSemanticsModifierNode,
    item: Int
  ) {
    host.state.scrollToItem(
      index = item
    )
  }

  suspend fun blinkCursor(
    node: TextFieldCoreModifierNode,
    direction: Int
  ) {
    // Only a direction of exactly 1 or -1 restarts the cursor animation; 0, or a larger magnitude
    // such as 2, does nothing, and so does a node with no cursor animation.
    if (abs(direction) == 1) {
      val animationState = node.cursorAnimation
      if (animationState != null) {
        coroutineScope {
          animationState.snapToVisibleAndAnimate()
        }
      }
    }
  }

  suspend fun snapPagerToItem(
    state: PagerState,
    targetPage: Int
  ) {
    state.awaitScrollDependencies()
    val pageOffsetFraction = 0F
    require(pageOffsetFraction in -0.5F..0.5F) {
      "pageOffsetFraction $pageOffsetFraction is not within the range -0.5 to 0.5"
    }
    state.snapToItem(
      state.coerceInPageRange(targetPage),
      0F,
      true
    )
  }

  suspend fun scrollTabBy(
    state: ScrollableTabData,
    value: Int
  ) {
    val scrollState = state.scrollState
    // The value is an absolute target, so the scroll is by the difference from the current
    // position: a target of 300 with the current value at 120 animates by 180 pixels.
    scrollState.animateScrollBy(value = (value - scrollState.value).toFloat(), animationSpec = state.animationSpec)
  }

  suspend fun scrollGridToPosition(
    state: LazyGridState,
    item: Int,
    offset: Int
  ) {
    // Pending item animations are released, and the animator's key map and first visible index are
    // reset, only when the index or offset actually changes; the position is updated either way.
    if (state.scrollPosition.index != item || state.scrollPosition.scrollOffset != offset) {
      state.itemAnimator.releaseAnimations()
      state.itemAnimator.keyIndexMap = null
      state.itemAnimator.firstVisibleIndex = -1
      state.prefetchStrategy
    }
    state.scrollPosition.update(index = item, scrollOffset = offset)
    state.scrollPosition.lastKnownFirstItemKey = null
    // If no remeasurement is attached, no remeasure is forced here.
    val remeasurement = state.remeasurement
    remeasurement?.forceRemeasure()
  }

  suspend fun animateRipple(
    animationDurationMillis: Int,
    state: SwipeRippleState
  ) {
    // Progress runs from 0 to 1 over the full duration with no delay, and each frame is written
    // into the ripple's progress.
    Animatable(initialValue = 0F).animateTo(
      targetValue = 1F,
      animationSpec = tween(
        durationMillis = animationDurationMillis,
        delayMillis = 0
      ),
      block = AnimateRippleLambda(
        state = state,
        type = 0
      )
    )
  }
}
