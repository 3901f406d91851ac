/*
 * Tests the onboarding flow by driving a MainRun through its steps: guides first, then storage
 * permission, then dual-screen setup. Each test reads the drawn nodes by kind and text and checks
 * the BasePreferences values fetched from Injekt. Two clicks on Next reach the dual-screen step.
 * Robolectric's ShadowDisplayManager decides whether a secondary display exists, and that choice
 * changes which controls that step offers.
 */
package eu.kanade.presentation.more.onboarding

import android.Manifest
import android.content.Intent
import android.net.Uri
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.ui.main.MainRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {
    /**
     * A getter rather than a stored value, so each read goes through Injekt at the time of use.
     */
    private val prefs get() = Injekt.get<BasePreferences>()

    @Test
    fun `guides step opens the guide link and restoring a backup ends onboarding`() {
        val run = MainRun()
        assertEquals(
            listOf(
                "New to Priverix DS? We recommend checking out the getting started guide.",
                "Getting started guide",
                "Reinstalling Priverix DS?",
                "Restore backup",
                "Next",
            ),
            run.texts(),
        )
        // The guide link launches an ACTION_VIEW activity for the guide address and leaves
        // onboarding open.
        run.click("Getting started guide")
        val intent = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://docs.example/guides/intro"), intent.data)

        // Restoring a backup marks onboarding as shown and leaves the flow, so the first text
        // becomes the main screen's title.
        run.click("Restore backup")
        assertTrue(prefs.shownOnboardingFlow().get())
        assertEquals("Priverix DS", run.texts().first())
    }

    @Test
    fun `dual screen step without a second display offers a disabled switch only`() {
        val run = MainRun()
        // The first Next leads to the permission step and the second to the dual-screen step.
        run.click("Next")
        run.click("Next")
        val switch = run.node("Switch", "Dual screen mode")
        assertEquals(false, switch["enabled"])
        assertEquals("No secondary display found", switch["subtitle"])
        // Without a second display the switch has no change handler and is the only switch shown.
        assertNull(switch["onCheckedChange"])
        assertEquals(1, run.nodes("Switch").size)
    }

    @Test
    fun `dual screen step with a second display stores the mode, display and rotation swap`() {
        // addDisplay returns the new display's id, which the option list shows as "ID: <id>".
        val id = ShadowDisplayManager.addDisplay("w800dp-h600dp")
        val run = MainRun()
        run.click("Next")
        run.click("Next")
        assertEquals("Show the reader on the secondary display", run.node("Switch", "Dual screen mode")["subtitle"])
        run.node("Switch", "Dual screen mode").call("onCheckedChange", true)
        assertTrue(prefs.enableDualScreenMode().get())

        // Options list real displays before "Auto", and "Auto" is the value while no display is
        // chosen.
        assertEquals(listOf("ID: $id", "Auto"), run.texts("Option"))
        assertEquals("Auto", run.node("List", "Secondary display")["value"])
        run.click("ID: $id")
        assertEquals(id, prefs.secondaryDisplayId().get())
        assertEquals(true, run.node("Option", "ID: $id")["selected"])

        run.node("Switch", "Swap presentation rotation").call("onCheckedChange", true)
        assertTrue(prefs.swapPresentationRotation().get())
        assertEquals(true, run.node("Switch", "Swap presentation rotation")["checked"])
        run.click("Get started")
        assertTrue(prefs.shownOnboardingFlow().get())
    }

    @Test
    fun `a stored mode shows the display options even without a second display`() {
        // Turning the mode on beforehand shows the display options without any second display,
        // leaving only "Auto".
        prefs.enableDualScreenMode().set(true)
        val run = MainRun()
        run.click("Next")
        run.click("Next")
        assertEquals(true, run.node("Switch", "Dual screen mode")["checked"])
        assertEquals(listOf("Auto"), run.texts("Option"))
    }

    @Test
    fun `permission step asks for storage access and shows it granted after the activity resumes`() {
        val run = MainRun()
        run.click("Next")
        assertEquals(false, run.nodes("Checkbox").single()["checked"])
        // Clicking the permission row requests READ_MEDIA_IMAGES alone.
        run.click("Storage permission")
        assertEquals(
            listOf(Manifest.permission.READ_MEDIA_IMAGES),
            shadowOf(run.activity).lastRequestedPermission.requestedPermissions.toList(),
        )
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The checkbox is refreshed only when the activity resumes, so the grant is followed by
        // pause and resume before the check.
        run.controller.pause().resume()
        assertEquals(true, run.nodes("Checkbox").single()["checked"])
    }
}
