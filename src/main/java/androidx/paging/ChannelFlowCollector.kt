/*
 * One collector turns each emitted value into a different action, chosen by the integer classId,
 * and casts the stored channel object to whatever type that branch needs. Some branches forward
 * the value into a channel or shared flow. Others write it into UI or Compose state, start stylus
 * handwriting, push cursor anchor info, or replace markdown input. The two typed emit overloads
 * serve branches 8 and 9. If classId and the channel's real type do not match, the casts throw
 * ClassCastException.
 */
package androidx.paging

import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import android.view.inputmethod.CursorAnchorInfo

import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.WeakCache
import androidx.paging.compose.LazyPagingItems
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.window.layout.HardwareFoldingFeature
import androidx.work.WorkQuery

import coil3.disk.`DiskLruCache$launchCleanup$1`
import coil3.util.DebugLogger

import com.mikepenz.markdown.model.Input
import com.mikepenz.markdown.model.MarkdownStateImpl
import com.mikepenz.markdown.model.State.Loading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collector whose behaviour on each emitted value is selected by [classId].
 */
class ChannelFlowCollector(
    val channel: Any?,
    val classId: Int
) : FlowCollector<Any?> {

    /**
     * With classId 0 every value is sent straight into the channel, and the call suspends while
     * the channel cannot accept it.
     */
    constructor(channel: SendChannel<*>) : this(channel, 0)

    /**
     * Branch 9 calls this overload, so the held object must be a SimpleProducerScopeImpl, and the
     * event goes into its inner channel.
     */
    suspend fun emit(event: PageEvent<Any>) {
        try {
            @Suppress("UNCHECKED_CAST")
            (channel as SimpleProducerScopeImpl<PageEvent<Any>>).channel.send(event)
        } catch (e: ClosedSendChannelException) {
            /*
             * The collector can be cancelled after `collect` was called but before the event
             * reaches the channel. The resulting ClosedSendChannelException is harmless and
             * is suppressed.
             */
        }
    }

    /**
     * Branch 8 calls this overload. The value is emitted into the shared source before the
     * controller records it, so shared-flow collectors can see it before the record exists.
     */
    suspend fun emit(value: IndexedValue<PageEvent<Any>>) {
        @Suppress("UNCHECKED_CAST")
        val flow = channel as CachedPageEventFlow<Any>
        flow.mutableSharedSrc.emit(value)
        flow.pageController.record(value)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any classId other than 0 through 12 falls through to the markdown branch at the end.
        when (classId) {
            0 -> (channel as SendChannel<Any?>).send(value)
            1 -> {
                val cache = channel as WeakCache
                // Handwriting is started only on API 34 and above; on older devices the value is
                // ignored and nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34StartStylusHandwriting.startStylusHandwriting(cache.imm, cache.values as View)
                }
            }
            2 -> (channel as WeakCache).startStylusHandwriting()
            3 -> {
                val info = value as CursorAnchorInfo
                val composeImm = (channel as CursorAnchorInfoController).composeImm
                composeImm.requireImm().updateCursorAnchorInfo(composeImm.values as View, info)
            }
            4 -> (channel as TextFieldDecoratorModifierNode).autofillHighlightOn = false
            5 -> {
                val interaction = value as Interaction
                val count = channel as ParcelableSnapshotMutableIntState
                // Press and Focus add one, while Release, Unfocus and Cancel subtract one, and
                // other interaction types leave the count unchanged. For example, Press, Focus,
                // Release takes a count of 0 to 1.
                if (interaction is Press || interaction is Focus) {
                    count.intValue = count.intValue + 1
                } else if (interaction is Release || interaction is Unfocus || interaction is Cancel) {
                    count.intValue = count.intValue - 1
                }
            }
            6 -> (channel as MotionDurationScaleImpl).scaleFactor = (value as Number).toFloat()
            7 -> (channel as ProducerScope<Any?>).send(value)
            8 -> emit(value as IndexedValue<PageEvent<Any>>)
            9 -> emit(value as PageEvent<Any>)
            // trySend does not suspend, and its result is discarded, so a value that cannot be
            // delivered is silently dropped.
            10 -> (channel as SendChannel<Unit>).trySend(value as Unit)
            11 -> (channel as LazyPagingItems<*>).loadState = value as CombinedLoadStates
            12 -> {
                val feature = value as HardwareFoldingFeature
                // When states is null, the folding feature is dropped and no relayout happens.
                val listener = (channel as WorkQuery).states as DebugLogger?
                if (listener != null) {
                    val layout = listener.minLevel as SlidingPaneLayout
                    layout.mFoldingFeature = feature
                    val transition: Transition = ChangeBounds()
                    transition.mDuration = 300L
                    transition.mInterpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    // The delayed transition is begun before requestLayout so that the bounds
                    // change produced by the new layout is animated.
                    TransitionManager.beginDelayedTransition(layout, transition)
                    layout.requestLayout()
                }
            }
            else -> {
                val input = value as Input
                val state = channel as MarkdownStateImpl
                // Only a changed input resets the state to Loading. The withContext call on
                // Dispatchers.Default runs whether or not the input changed.
                if (state.input != input) {
                    state.input = input
                    state.stateFlow.value = Loading(input.referenceLinkHandler)
                }
                withContext(Dispatchers.Default, `DiskLruCache$launchCleanup$1`(7, state, null))
            }
        }
    }
}
