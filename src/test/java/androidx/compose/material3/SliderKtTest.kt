/*
 * Tests the slider state and the restart lambdas of several composables. Value changes are clamped
 * to the range and snapped to the step ticks, and gesture callbacks update the state. A composable
 * skipped with changed = 2 is drawn once its restart lambda runs. snap calls the lambda with id 2
 * on a state; rerun runs a restart lambda in a fresh composer and returns the nodes it emitted.
 */
package androidx.compose.material3

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupPositionProvider
import eu.kanade.presentation.more.onboarding.PermissionStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SliderKtTest {
    private fun snap(state: SliderState, value: Float) = `SliderKt$$ExternalSyntheticLambda3`(state, 2)(value)

    private fun rerun(restart: Function2<Any?, Any?, Any?>): List<GapNode> = GapComposer().also { restart(it, 0) }.nodes

    @Test
    fun `the slider node sets, sizes, snaps and ends a gesture on its state`() {
        var finished = 0
        // steps = 3 on the range 0..1 puts ticks at 0, 0.25, 0.5, 0.75 and 1. So 0.6 snaps to 0.5,
        // which is 0.1 away, rather than to 0.75, which is 0.15 away.
        val state = SliderState(steps = 3, onValueChangeFinished = { finished++ })
        val slider = GapComposer().compose {
            SliderKt.SliderImpl(null, state, true, null, null, null, currentComposer, 0)
        }.nodes.single()
        slider.call("onValueChange", 0.6f)
        assertEquals(0.5f, state.value)
        slider.call("onThumbSize", IntSize(100, 40))
        assertEquals(100 to 40, state.`thumbWidth$delegate`.intValue to state.`thumbHeight$delegate`.intValue)
        // onSnap reports true when the snapped value changes the state. 0.3 moves the state to
        // 0.25; 0.26 also snaps to 0.25, which is already held, so it reports false.
        assertEquals(true, slider.call("onSnap", 0.3f))
        assertEquals(0.25f, state.value)
        assertEquals(false, slider.call("onSnap", 0.26f))
        // Ending the gesture leaves the value as it is and calls onValueChangeFinished once.
        slider.call("onGestureEnd", null)
        assertEquals(0.25f, state.value)
        assertEquals(1, finished)
    }

    @Test
    fun `a value goes to the callback when there is one, clamped to the range and snapped to the later of two near ticks`() {
        // While a callback is set, values go to it and the state keeps 0.5. Id 0 passes 0.7
        // through unchanged, and 1.5 is clamped to 1. On -2..0 with one step the ticks are -2, -1
        // and 0, so -1.6 snaps to -2: it is 0.4 from -2 but 0.6 from -1.
        val state = SliderState(0.5f, steps = 3)
        val seen = mutableListOf<Float>()
        state.onValueChange = { seen += it }
        `SliderKt$$ExternalSyntheticLambda3`(state, 0)(0.7f)
        assertEquals(true, snap(state, 1.5f))
        snap(SliderState(steps = 1, valueRange = -2f..0f).apply { onValueChange = state.onValueChange }, -1.6f)
        assertEquals(listOf(0.7f, 1f, -2f), seen)
        assertEquals(0.5f, state.value)

        // Without a callback the state itself changes. 0.125 lies exactly between 0 and 0.25 and
        // goes to the later tick, 0.25. A state with no steps is not snapped, so 12.5 stays 12.5.
        state.onValueChange = null
        assertEquals(true, snap(state, 0.125f))
        assertEquals(0.25f, state.value)
        val free = SliderState(10f, valueRange = 10f..20f)
        assertEquals(true, snap(free, 12.5f))
        assertEquals(12.5f, free.value)
    }

    @Test
    fun `a skipped slider is drawn when its restart lambda runs it again`() {
        val composer = GapComposer()
        SliderKt.Slider(0.4f, null, null, true, null, null, 0, null, null, 0f..1f, composer, 2)
        assertTrue(composer.nodes.isEmpty())
        composer.restartScopes.single()(composer, 0)
        val slider = composer.nodes.single()
        assertEquals(0.4f, slider["value"])
        assertEquals("Thumb", slider.children.single().kind)
    }

    @Test
    fun `each restart id runs its composable again with the captured arguments though skipped`() {
        val state = SliderState(0.5f)
        // A disabled slider keeps its value but exposes no onValueChange.
        val slider = rerun(`SliderKt$$ExternalSyntheticLambda5`(null, state, false, null, null, null, 2, 0)).single()
        assertEquals(0.5f to null, slider["value"] to slider["onValueChange"])
        val item = rerun(`SliderKt$$ExternalSyntheticLambda5`("Copy", true, null as ContextMenuColors?, null, null, {}, 2))
        assertEquals("ContextMenuItem" to "Copy", item.single().kind to item.single().text)
        val box = rerun(`SliderKt$$ExternalSyntheticLambda5`(true, ToggleableState.On, null, null, null, null, 2))
        assertEquals(true, box.single()["checked"])
        val surface = rerun(`SliderKt$$ExternalSyntheticLambda5`({}, null, false, null as Shape?, null, null as ComposableLambdaImpl?, 2))
        assertNull(surface.single()["onClick"])
        val button = rerun(`SliderKt$$ExternalSyntheticLambda5`(null, {}, true, null, null, null, 2, 4)).single()
        assertEquals("IconButton" to true, button.kind to button["enabled"])
        val tip = rerun(`SliderKt$$ExternalSyntheticLambda5`(null as PopupPositionProvider?, TooltipState(true), null, false, null, null, 2))
        assertEquals(true, tip.single()["visible"])
        val permission = rerun(`SliderKt$$ExternalSyntheticLambda5`(PermissionStep(), "Storage", "Pages", true, null, {}, 2))
        assertEquals("Storage" to true, permission.single().text to permission.single()["checked"])
        // Uses the same argument list as LazyColumnWithAction's restart. With actionEnabled false,
        // the button's onClick is expected to be null.
        val column = rerun(`SliderKt$$ExternalSyntheticLambda5`(PaddingValues(), "Migrate", {}, null, false, null as Function1<*, *>?, 2))
        assertEquals(listOf("LazyColumn", "Button"), column.map { it.kind })
        assertNull(column.last()["onClick"])

        // The last argument is a defaults mask: 64 or 8 = 72 marks the fourth and seventh
        // arguments as defaulted. So the node shows selected false and alpha 1 instead of the
        // passed true and 0.5.
        val grid = rerun(`SliderKt$$ExternalSyntheticLambda0`(null, {}, null, true, "Title", null, 0.5f, null, null, 2, 64 or 8))
        assertEquals(listOf("Title", 1f, false), listOf(grid.single().text, grid.single()["alpha"], grid.single()["selected"]))
        // Packs the width's float bits into the high 32 bits and the height's into the low 32,
        // giving a thumb of 10 by 30.
        val size = (10f.toRawBits().toLong() shl 32) or 30f.toRawBits().toLong()
        val thumb = rerun(`SliderKt$$ExternalSyntheticLambda2`(null, null, null, true, size, 2)).single()
        assertEquals(10f to 30f, thumb["width"] to thumb["height"])
    }
}
