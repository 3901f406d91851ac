/*
 * Runs the ripple helpers (AnimateRippleLambda, AnimateRippleAction, AnimateRippleJob,
 * SwipeRippleState) on Compose, Glance, rich-editor and reorderable-list state objects under
 * Robolectric, and checks what each one writes, scrolls or calls. Each test builds a state object,
 * runs one helper on it and asserts what it leaves behind. Ripple keeps every value assigned, so
 * the animation tests can read each frame. The layout helper builds the list measure results that
 * the scroll and layout-info tests read.
 */
package me.saket.swipe

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScrollPosition
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.Remeasurement
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material3.ScrollableTabData
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.mohamedrejeb.richeditor.paragraph.type.OrderedListStyleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.calvin.reorderable.CollectionScrollPadding
import sh.calvin.reorderable.LazyCollectionItemInfo
import sh.calvin.reorderable.ScrollAreaOffsets

@RunWith(RobolectricTestRunner::class)
class SwipeRippleTest {
    /** Keeps every ripple written, repeats included. */
    private class Ripple : ParcelableSnapshotMutableState<SwipeRipple?>(SwipeRipple()) {
        val writes = mutableListOf<SwipeRipple>()
        override var value: SwipeRipple?
            get() = super.value
            set(v) {
                // A null assignment fails here, so every write the helpers make must carry a
                // ripple.
                writes += v!!
                super.value = v
            }
    }

    /**
     * Viewport 300 by 1000 at density 2. The layout-info test takes the axis length from the
     * height when vertical and from the width when horizontal.
     */
    private fun layout(orientation: Orientation, vararg items: LazyListMeasuredItem) =
        LazyListMeasureResult(items.toList(), IntSize(300, 1000), orientation, Density(2f))

    @Test
    fun `type 0 writes the animated value into the progress and any other type into the alpha`() {
        val ripple = Ripple()
        // Both lambdas write to one state, so the final value holds 0.4 and 0.7 only if each write
        // keeps the field it does not set.
        AnimateRippleLambda(SwipeRippleState(ripple), 0)(Animatable(0.4f))
        AnimateRippleLambda(SwipeRippleState(ripple), 1)(Animatable(0.7f))
        assertEquals(SwipeRipple(progress = 0.4f, alpha = 0.7f), ripple.value)
    }

    @Test
    fun `undo fades in at once, other actions fade out after half the duration, the ripple runs from 0 to 1`() = runBlocking {
        val out = Ripple()
        AnimateRippleAction().flashAction(SwipeAction(), 160, SwipeRippleState(out))
        val fading = out.writes.map { it.alpha }
        // 160 / 2 / 16 + 1 = 6. Alpha is expected to hold 0.25 for one write per 16 ms of the 80
        // ms first half, plus the opening write, and then fade to 0.
        assertEquals(160 / 2 / 16 + 1, fading.takeWhile { it == 0.25f }.size)
        assertEquals(0f, fading.last())
        val undo = Ripple()
        AnimateRippleAction().flashAction(SwipeAction(isUndo = true), 160, SwipeRippleState(undo))
        val alphas = undo.writes.map { it.alpha }
        // An undo starts at 0, rises on the next write and ends at 0.5 instead of fading out.
        assertTrue(alphas[0] == 0f && alphas[1] > 0f && alphas.last() == 0.5f)
        val ripple = Ripple()
        AnimateRippleJob().animateRipple(160, SwipeRippleState(ripple))
        val progress = ripple.writes.map { it.progress }
        assertTrue(progress[0] == 0f && progress[1] > 0f && progress.last() == 1f)
    }

    @Test
    fun `list helpers scroll to an item within 100 items and update a widget`() = runBlocking {
        val list = LazyListState(layoutInfo = layout(Orientation.Vertical, LazyListMeasuredItem(0, "a", 0, 50)))
        val scrolled = mutableListOf<Float>()
        val scope = object : ScrollScope {
            override fun scrollBy(pixels: Float) = pixels.also { scrolled += it }
        }
        // 250 is more than 100 items away, so the one expected scrollBy covers 100 items at the 50
        // px of the only measured item, which is 5000 px, while the index still ends at 250.
        AnimateRippleAction().scrollToItemOf(scope, list, 250)
        assertEquals(250, list.firstVisibleItemIndex)
        assertEquals(listOf(100 * 50f), scrolled)

        val provided = mutableListOf<Int>()
        val receiver = object : GlanceAppWidgetReceiver() {
            override val glanceAppWidget = object : GlanceAppWidget() {
                override suspend fun provideGlance(context: Context, id: Int) {
                    provided += id
                }
            }
        }
        // provideGlance is expected to run once, with the id passed in.
        AnimateRippleAction().updateWidget(receiver, RuntimeEnvironment.getApplication(), 7)
        assertEquals(listOf(7), provided)
    }

    @Test
    fun `semantics, pager and tab scrolls reach their targets, the pager clamped and the tab by the difference`() = runBlocking {
        val list = LazyListState(layoutInfo = layout(Orientation.Vertical))
        AnimateRippleJob().scrollSemanticsToItem(LazyLayoutSemanticsModifierNode(LazyLayoutSemanticState(list)), 12)
        assertEquals(12, list.firstVisibleItemIndex)
        val pager = PagerState(pageCount = 5)
        // With 5 pages the range is 0 to 4, so 9 lands on 4 and -3 on 0.
        AnimateRippleJob().snapPagerToItem(pager, 9)
        assertEquals(4, pager.currentPage)
        AnimateRippleJob().snapPagerToItem(pager, -3)
        assertEquals(0, pager.currentPage)
        val scroll = ScrollState(120)
        // The tab starts at 120, so reaching 300 takes a scroll by the difference, 180.
        AnimateRippleJob().scrollTabBy(ScrollableTabData(scroll, tween(64)), 300)
        assertEquals(300, scroll.value)
    }

    @Test
    fun `the cursor blinks again only after a one-step move`() = runBlocking {
        val cursor = CursorAnimationState()
        // A 2-step move is expected not to blink. A node without cursor state is expected to do
        // nothing and not fail, so alpha stays 0.
        AnimateRippleJob().blinkCursor(TextFieldCoreModifierNode(cursor), 2)
        AnimateRippleJob().blinkCursor(TextFieldCoreModifierNode(null), 1)
        assertEquals(0f, cursor.cursorAlpha)
        // Unconfined runs the blink on this thread up to its first suspension, so the alpha can be
        // checked right after launch. A move of -1 counts as a one-step move.
        val blink = launch(Dispatchers.Unconfined) { AnimateRippleJob().blinkCursor(TextFieldCoreModifierNode(cursor), -1) }
        assertEquals(1f, cursor.cursorAlpha)
        // runBlocking waits for its children, so the blink is cancelled to let the test end.
        blink.cancel()
    }

    @Test
    fun `the grid forgets item animations only when the position changes, and remeasures when it can`() = runBlocking {
        var remeasures = 0
        val grid = LazyGridState(LazyGridScrollPosition(3, 10), Remeasurement { remeasures++ })
        grid.itemAnimator.keyIndexMap = "map"
        grid.itemAnimator.keyToItemInfoMap["k"] = 1
        grid.scrollPosition.lastKnownFirstItemKey = "k3"
        // This is the position the grid already holds, so the key map is kept, yet the remembered
        // first item key is still cleared.
        AnimateRippleJob().scrollGridToPosition(grid, 3, 10)
        assertEquals("map", grid.itemAnimator.keyIndexMap)
        assertNull(grid.scrollPosition.lastKnownFirstItemKey)
        AnimateRippleJob().scrollGridToPosition(grid, 4, 0)
        // A real move is expected to reset the animator (no key map, first visible index -1, no
        // item infos) and set position 4 at offset 0. A remeasure is expected once per scroll, 2
        // in all.
        assertEquals(listOf(null, -1, 0, 4, 0, 2), with(grid.itemAnimator) {
            listOf(keyIndexMap, firstVisibleIndex, keyToItemInfoMap.size, grid.scrollPosition.index, grid.scrollPosition.scrollOffset, remeasures)
        })
        AnimateRippleJob().scrollGridToPosition(LazyGridState(), 1, 0)
    }

    @Test
    fun `the ripple state reads scroll-area offsets along the axis, orientation and visible items from the list layout`() {
        val vertical = SwipeRippleState(LazyListState(layoutInfo = layout(Orientation.Vertical))).getLayoutInfo()
        // Paddings 20 and 80 on the 1000 px height give 20 to 1000 - 80 = 920. Horizontally, end
        // padding 100 on the 300 px width gives 200.
        assertEquals(ScrollAreaOffsets(20f, 920f), vertical.getScrollAreaOffsets(CollectionScrollPadding(20f, 80f)))
        val horizontal = SwipeRippleState(layout(Orientation.Horizontal, LazyListMeasuredItem(2, "c", 30, 40)))
        assertEquals(ScrollAreaOffsets(0f, 200f), horizontal.getScrollAreaOffsets(CollectionScrollPadding(0f, 100f)))
        assertEquals(Orientation.Horizontal, horizontal.getOrientation())
        // Offset 30 and size 40 lie along x, so they fill x and width, and the cross axis is 0.
        assertEquals(listOf(LazyCollectionItemInfo(2, "c", IntOffset(30, 0), IntSize(40, 0))), horizontal.getVisibleItemsInfo())
    }

    @Test
    fun `list styles take the style of the level clamped to the styles, and no styles fail`() {
        fun style(prefix: String, suffix: String) = object : OrderedListStyleType {
            override fun format(number: Int, level: Int) = "$prefix$number"
            override fun getSuffix(level: Int) = suffix
        }
        val styles = SwipeRippleState(arrayOf(style("", "."), style("r", ")")))
        // Levels count from 1 and clamp to the two styles: -1 and 1 take ".", while 2 and 5 take
        // ")". The formatter is picked the same way, so level 9 gives "r3".
        assertEquals(listOf(".", ".", ")", ")"), listOf(-1, 1, 2, 5).map { styles.getSuffix(it) })
        assertEquals(listOf("3", "r3", "r3"), listOf(1, 2, 9).map { styles.format(3, it) })
        // With no styles there is nothing to clamp to, and IllegalArgumentException is expected.
        assertThrows(IllegalArgumentException::class.java) { SwipeRippleState(arrayOf<OrderedListStyleType>()).getSuffix(1) }
    }
}
