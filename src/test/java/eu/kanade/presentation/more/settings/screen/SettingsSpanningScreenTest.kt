/*
 * Tests the Spanning settings screen, opened from an onboarded MainRun. It checks the screen's
 * three groups and how each control writes to ReaderPreferences, BasePreferences or raw
 * shared-preference keys and then shows the stored value again. The group helper flattens a
 * group's children into "kind text" strings for list comparisons. A ShadowDisplayManager display
 * decides whether the secondary-display group offers more than a disabled switch.
 */
package eu.kanade.presentation.more.settings.screen

import android.content.Context
import androidx.compose.runtime.GapComposer
import eu.kanade.domain.base.BasePreferences
import eu.kanade.presentation.more.settings.lambda1371782631
import eu.kanade.tachiyomi.ui.main.MainRun
import eu.kanade.tachiyomi.ui.reader.setting.ReaderPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplayManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class SettingsSpanningScreenTest {
    /**
     * onboarded = true skips the onboarding flow so the Spanning entry can be clicked directly.
     */
    private fun open(): MainRun = MainRun(onboarded = true).apply { click("Spanning") }

    private fun MainRun.group(title: String) = node("Group", title).children.map { "${it.kind} ${it.text}" }

    @Test
    fun `the host draws the title, the scaffold's actions and the three groups`() {
        // The scaffold's action block is replaced with a marker node and restored in finally, so
        // later tests see the real block even if opening fails.
        val actions = lambda1371782631.block
        lambda1371782631.block = { _: Any?, c: Any?, _: Any? -> (c as GapComposer).emit("Actions") }
        val run = try { open() } finally { lambda1371782631.block = actions }
        // The marker is the TopAppBar's last child, which shows the actions are drawn after the
        // title.
        assertEquals("Actions", run.nodes("TopAppBar").single().children.last().kind)
        assertEquals(listOf("Spanning"), run.texts())
        assertEquals(listOf("Side-by-side view", "Hinge gap", "Secondary display"), run.texts("Group"))
        assertEquals(
            listOf("Slider Hinge gap", "Info Presets for common devices", "ListItem Surface Duo", "ListItem Surface Duo 2", "ListItem Foldable (no gap)"),
            run.group("Hinge gap"),
        )
    }

    @Test
    fun `side-by-side switches store under their keys, the raw-key ones defaulting to true`() {
        val run = open()
        val switches = run.node("Group", "Side-by-side view").children
        // Six switches: the first is backed by ReaderPreferences, and the other five by raw keys.
        assertEquals(6, switches.size)
        assertEquals(false, switches[0]["checked"])
        switches[0].call("onCheckedChange", true)
        assertEquals(true, Injekt.get<ReaderPreferences>().sideBySideMode().get())

        val raw = listOf("auto_enable_book_mode", "auto_disable_book_mode", "auto_adjust_hinge_gap", "auto_disable_book_mode_on_start", "center_single_page")
        // Raw keys live in the default preferences file, named after the package with
        // "_preferences".
        val stored = run.activity.getSharedPreferences("${run.activity.packageName}_preferences", Context.MODE_PRIVATE)
        // Each raw-key switch starts checked because its default is true; turning it off writes
        // false, and the redrawn switch shows unchecked.
        raw.forEachIndexed { i, key ->
            val node = run.node("Group", "Side-by-side view").children[i + 1]
            assertEquals(key, true, node["checked"])
            node.call("onCheckedChange", false)
            assertEquals(key, false, stored.getBoolean(key, true))
            assertEquals(key, false, run.node("Group", "Side-by-side view").children[i + 1]["checked"])
        }
        assertEquals("Center a page shown alone in side-by-side view", run.node("Switch", "Center single page")["subtitle"])
    }

    @Test
    fun `hinge gap slider and presets store the gap and the slider shows it in px`() {
        val run = open()
        val gap = Injekt.get<ReaderPreferences>().manualHingeGap()
        // The slider spans 0 to 200 and shows its value with a "px" suffix.
        assertEquals(0..200, run.node("Slider", "Hinge gap")["valueRange"])
        assertEquals("0px", run.node("Slider", "Hinge gap")["valueString"])
        run.node("Slider", "Hinge gap").call("onValueChange", 120)
        assertEquals(120, gap.get())
        assertEquals("120px", run.node("Slider", "Hinge gap")["valueString"])
        // Each preset writes its fixed gap (84, 66 or 0), and the slider redraws at that value.
        for ((preset, px) in listOf("Surface Duo" to 84, "Surface Duo 2" to 66, "Foldable (no gap)" to 0)) {
            run.click(preset)
            assertEquals(px, gap.get())
            assertEquals(px, run.node("Slider", "Hinge gap")["value"])
        }
    }

    @Test
    fun `secondary display group without a second display holds only the disabled mode switch`() {
        val run = open()
        // Without a second display the group holds only the mode switch, disabled, with no change
        // handler.
        assertEquals(listOf("Switch Dual screen mode"), run.group("Secondary display"))
        val switch = run.node("Switch", "Dual screen mode")
        assertEquals(false, switch["enabled"])
        assertEquals("No secondary display found", switch["subtitle"])
        assertNull(switch["onCheckedChange"])
    }

    @Test
    fun `secondary display group with the mode on offers dashboard, display list and rotation swap`() {
        val id = ShadowDisplayManager.addDisplay("w800dp-h600dp")
        val run = open()
        // Turning the mode on grows the group to four rows: mode, dashboard, display list and
        // rotation swap.
        run.node("Switch", "Dual screen mode").call("onCheckedChange", true)
        val prefs = Injekt.get<BasePreferences>()
        assertEquals(true, prefs.enableDualScreenMode().get())
        assertEquals(
            listOf("Switch Dual screen mode", "Switch Always show dashboard", "List Secondary display", "Switch Swap presentation rotation"),
            run.group("Secondary display"),
        )
        // The dashboard switch defaults to true and is stored under a raw key read back through
        // the preference store.
        assertEquals(true, run.node("Switch", "Always show dashboard")["checked"])
        run.node("Switch", "Always show dashboard").call("onCheckedChange", false)
        assertFalse(prefs.preferenceStore.getBoolean("__APP_STATE_always_show_dashboard", true).get())

        assertEquals(listOf("ID: $id", "Auto"), run.texts("Option"))
        run.click("ID: $id")
        assertEquals(id, prefs.secondaryDisplayId().get())
        run.node("Switch", "Swap presentation rotation").call("onCheckedChange", true)
        assertEquals(true, prefs.swapPresentationRotation().get())

        // Turning the mode off collapses the group back to the single mode switch.
        run.node("Switch", "Dual screen mode").call("onCheckedChange", false)
        assertEquals(listOf("Switch Dual screen mode"), run.group("Secondary display"))
    }
}
