/*
 * Drives MainActivity through MainRun under Robolectric. On a first start, the Injekt graph must
 * hold the Robolectric application and one shared PreferenceStore. That start then walks the
 * onboarding steps, stores that onboarding was shown, and reaches a home whose buttons each open a
 * screen. Each screen returns home by its top-bar icon or by back. A start with the onboarding
 * flag already set goes straight to that home.
 */
package eu.kanade.tachiyomi.ui.main

import android.app.Application
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.ui.reader.setting.ReaderPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.core.common.preference.PreferenceStore
import tachiyomi.data.Database
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Labels of the home buttons in display order; the tests compare the whole list, so adding or
     * reordering a button changes every check.
     */
    private val home = listOf("Companion dashboard", "Companion filter", "Spanning")

    @Test
    fun `first start walks the onboarding steps to a home that opens each screen and comes back`() {
        val run = MainRun()
        assertSame(RuntimeEnvironment.getApplication(), Injekt.get<Application>())
        // Both preference objects must share the one store, so a value written through either is
        // the value read through the other.
        assertSame(Injekt.get<PreferenceStore>(), Injekt.get<BasePreferences>().preferenceStore)
        assertSame(Injekt.get<PreferenceStore>(), Injekt.get<ReaderPreferences>().preferenceStore)
        // Only fetched, so building the database through Injekt must not throw.
        Injekt.get<Database>()

        assertTrue(run.texts().contains("New to Priverix DS? We recommend checking out the getting started guide."))
        run.click("Next")
        // The second step offers exactly one checkbox.
        assertEquals("Storage permission", run.nodes("Checkbox").single().text)
        run.click("Next")
        // Dual screen mode starts off on a first start.
        assertEquals(false, run.node("Switch", "Dual screen mode")["checked"])
        run.click("Get started")

        // Finishing the steps persists the same flag that MainRun(onboarded = true) sets to skip
        // onboarding.
        assertTrue(Injekt.get<BasePreferences>().shownOnboardingFlow().get())
        assertEquals(home, run.nodes("Button").map { it.children.single().text })
        for (screen in home) {
            run.click(screen)
            assertTrue(run.nodes("Button").isEmpty())
            // The screen's title is the last node under its top bar.
            assertEquals(screen, run.nodes("TopAppBar").single().all().last().text)
            // Spanning closes through a Back icon, the other screens through Cancel.
            run.click(if (screen == "Spanning") "Back" else "Cancel")
            assertEquals(home, run.nodes("Button").map { it.children.single().text })
            run.click(screen)
            // System back must also return each screen to the same home list.
            run.activity.onBackPressed()
            assertEquals(home, run.nodes("Button").map { it.children.single().text })
        }
        // Back on the home screen finishes the activity.
        run.activity.onBackPressed()
        assertTrue(run.activity.isFinishing)
    }

    @Test
    fun `a later start goes straight home`() {
        val run = MainRun(onboarded = true)
        assertEquals(listOf("Priverix DS") + home, run.texts())
        assertFalse(run.composer.dump().contains("Next"))
    }

    @Test
    fun `companion filter shows its top bar and the preparing row`() {
        val run = MainRun(onboarded = true)
        run.click("Companion filter")
        assertEquals(listOf("Companion filter"), run.texts())
        // The single icon on this screen is the Cancel action.
        assertEquals("Cancel", run.nodes("Icon").single().text)
        assertEquals(listOf("Preparing companion filter…"), run.texts("ListItem"))
    }
}
