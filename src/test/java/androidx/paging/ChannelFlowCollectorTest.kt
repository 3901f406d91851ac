/*
 * Checks how ChannelFlowCollector delivers each collected value to the target it wraps, with one
 * test for each kind of target. The helper feed turns its values into a flow and collects it under
 * runBlocking with a collector built from a target and an integer id. Each test pairs a target
 * type with the id it expects. Targets range from channels and producers to Compose state, paging
 * controllers, stylus handwriting, a sliding pane and a markdown state, and each test then reads
 * the target back to see the effect.
 */
package androidx.paging

import android.graphics.Rect
import android.view.View
import android.view.animation.PathInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.WeakCache
import androidx.paging.compose.LazyPagingItems
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.window.layout.HardwareFoldingFeature
import androidx.work.WorkQuery
import coil3.util.DebugLogger
import com.mikepenz.markdown.model.Input
import com.mikepenz.markdown.model.MarkdownStateImpl
import com.mikepenz.markdown.model.State
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelFlowCollectorTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * feed blocks until every value is collected, so any assertion after it sees all effects. A
     * null among the varargs goes through asFlow as an ordinary element.
     */
    private fun feed(channel: Any?, id: Int, vararg values: Any?) = runBlocking { values.asFlow().collect(ChannelFlowCollector(channel, id)) }

    @Test
    fun `a flow collected into a channel reaches it value by value`() = runBlocking {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        // The unlimited channel lets every send finish with no reader waiting, so collection
        // completes before anything is received.
        flowOf(1, null, 3).collect(ChannelFlowCollector(channel))
        // toList reads until the channel is closed, so without this close the test would hang.
        channel.close()
        assertEquals(listOf(1, null, 3), channel.toList())
    }

    @Test
    fun `presses and focus count up, their ends count down and other interactions leave the count`() {
        // Worked count: two presses and one focus give 3, and the bare Interaction adds nothing.
        // Then Release, Unfocus and Cancel each subtract one, so 3 - 3 = 0. The ends are not
        // matched to their starts: Cancel names the press that was already released, and the
        // second Press never gets an end.
        val count = mutableIntStateOf(0)
        val press = Press()
        val focus = Focus()
        feed(count, 5, press, focus, Press(), object : Interaction {})
        assertEquals(3, count.intValue)
        feed(count, 5, Release(press), Unfocus(focus), Cancel(press))
        assertEquals(0, count.intValue)
    }

    @Test
    fun `the state branches set scale, autofill and load state and send to producers and channels without waiting`() {
        val scale = MotionDurationScaleImpl()
        // A Double 0.5 comes out as the Float 0.5f, so the value is converted on the way in.
        feed(scale, 6, 0.5)
        assertEquals(0.5f, scale.scaleFactor)
        val node = TextFieldDecoratorModifierNode().apply { autofillHighlightOn = true }
        // Even a null value turns the highlight off.
        feed(node, 4, null)
        assertFalse(node.autofillHighlightOn)
        val items = LazyPagingItems<Any>()
        val states = CombinedLoadStates()
        // assertSame shows the load state is stored by reference, not copied.
        feed(items, 11, states)
        assertSame(states, items.loadState)

        val full = Channel<Unit>(1)
        // With capacity 1 the second Unit has no room, yet feed still returns. The two receives
        // show that one element was kept and the other was not waited on.
        feed(full, 10, Unit, Unit)
        assertTrue(full.tryReceive().isSuccess)
        assertTrue(full.tryReceive().isFailure)
        // Here feed runs inside the producer's own scope, so "page" travels through the producer
        // to the receive.
        assertEquals("page", runBlocking { produce<Any?>(capacity = 1) { feed(this, 7, "page") }.receive() })
    }

    @Test
    fun `paging events reach the producer unless it is closed, and the cached flow shares and records them`() {
        val channel = Channel<PageEvent<Any>>(Channel.UNLIMITED)
        val event = PageEvent.StaticList<Any>(listOf("a"))
        feed(SimpleProducerScopeImpl(channel), 9, event)
        assertSame(event, channel.tryReceive().getOrNull())
        channel.close()
        // After the channel is closed, feeding the same event again must return without throwing.
        feed(SimpleProducerScopeImpl(channel), 9, event)

        val cached = CachedPageEventFlow<Any>()
        // The index of the IndexedValue, 4, shows up both in the replay cache entry and as the
        // controller's maxEventIndex.
        feed(cached, 8, IndexedValue(4, event))
        assertEquals(IndexedValue(4, event), cached.mutableSharedSrc.replayCache.single())
        assertEquals(listOf<PageEvent<Any>>(event), cached.pageController.events)
        assertEquals(4, cached.pageController.maxEventIndex)
    }

    @Test
    fun `both stylus branches start handwriting on the view from API 34`() {
        val view = View(context)
        feed(WeakCache(view), 1, null)
        feed(WeakCache(view), 2, null)
        val imm = context.getSystemService(InputMethodManager::class.java)
        // Ids 1 and 2 each start handwriting on the same view, so the shadow InputMethodManager
        // records it twice.
        assertEquals(listOf(view, view), shadowOf(imm).stylusHandwritingViews)
    }

    @Test
    fun `a folding feature goes to the sliding pane with a 300 ms transition and a layout request`() {
        val layout = SlidingPaneLayout(context)
        // Measuring and laying out first leaves isLayoutRequested false, so a later true can only
        // come from the collector.
        layout.measure(0, 0)
        layout.layout(0, 0, 100, 100)
        val feature = HardwareFoldingFeature(Rect(50, 0, 50, 100))
        // With a null inside WorkQuery no layout is reached, and the feature changes nothing.
        feed(WorkQuery(null), 12, feature)
        assertFalse(layout.isLayoutRequested)
        feed(WorkQuery(DebugLogger(layout)), 12, feature)
        assertSame(feature, layout.mFoldingFeature)
        val transition = TransitionManager.pendingTransitions.getValue(layout)
        assertTrue(transition is ChangeBounds && transition.mInterpolator is PathInterpolator)
        assertEquals(300L, transition.mDuration)
        assertTrue(layout.isLayoutRequested)
        // Dispatching pre-draw runs the pending transition, which removes the layout from
        // pendingTransitions.
        layout.viewTreeObserver.dispatchOnPreDraw()
        assertFalse(layout in TransitionManager.pendingTransitions)
    }

    @Test
    fun `markdown input is published as loading only when it changes, and parsed on every emission`() = runBlocking {
        val first = Input("# Title", "links")
        val state = MarkdownStateImpl(first)
        val seen = Collections.synchronizedList(mutableListOf<State>())
        // The Unconfined collector runs on each change at once, so seen records the published
        // states in order.
        val job = launch(Dispatchers.Unconfined) { state.stateFlow.collect { seen += it } }
        // The input equal to the first adds no Loading, and its parse adds no new entry to seen.
        // The first Loading("links") is the value the flow already holds when collection starts,
        // so three emissions give four states.
        feed(state, 13, first, Input("# Title", "links"), Input("*next*"))
        job.cancel()
        val expected = listOf(
            State.Loading("links"), State.Success("# Title", "links"), State.Loading(null), State.Success("*next*", null),
        )
        assertEquals(expected, seen)
    }
}
