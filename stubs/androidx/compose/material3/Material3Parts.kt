// Stand-in for androidx.compose.material3 TooltipState, ScrollableTabData and
// SegmentedButtonContentMeasurePolicy: the state and animation specs they hold.
package androidx.compose.material3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class TooltipState(isVisible: Boolean = false) {
    var isVisible by mutableStateOf(isVisible)
}

class ScrollableTabData(val scrollState: ScrollState, val animationSpec: AnimationSpec<Float> = tween(250))

class SegmentedButtonContentMeasurePolicy(val animationSpec: AnimationSpec<Int> = tween(350))
