/*
 * Draws AppBarKt and BannersKt pieces in a GapComposer with the application as LocalContext and
 * compares the nodes they emit. shown lists each node as its kind with its text, or with its icon
 * when the text is null. AppBarLambda10 draws either the normal bar or the action mode depending
 * on its count argument. AppBarLambda16 draws one part of an action chosen by its id, and
 * AppBarLambda11 draws an up icon or a banner. The last test calls composables with changed flags
 * of 2, sees that they draw nothing, then runs the recorded restart scope to force the body.
 */
package eu.kanade.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material3.ContentColorKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.priverix.ds.foss.R
import dev.icerock.moko.resources.StringResource
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBarKtTest {
    private fun draw(block: (GapComposer) -> Unit) = GapComposer().compose {
        currentComposer.provide(arrayOf(LocalContext provides RuntimeEnvironment.getApplication())) { block(currentComposer) }
    }

    private fun GapComposer.shown() = all().map { "${it.kind}:${it.text ?: it["icon"]}" }

    /**
     * The row ignores its first and third arguments and emits one Text node into the composer
     * passed second.
     */
    private fun row(text: String) = { _: Any?, c: Any?, _: Any? -> (c as GapComposer).emit("Text", text) }

    @Test
    fun `app bar draws title, up and actions, or the action mode`() {
        var ups = 0
        var cancels = 0
        // Count 0 draws the normal bar with title, subtitle and actions. Count 3 switches to
        // action mode, which shows "3" and the mode's actions.
        fun bar(count: Int) = AppBarLambda10(
            "Library", null, null, "12 entries", { ups++ }, null, row("Act"), count, { cancels++ }, row("Share"), null, 0, 0, 0,
        )
        val normal = draw { bar(0)(it, 0) }
        assertEquals(
            listOf("TopAppBar:null", "IconButton:null", "Icon:Navigate up", "Text:Library", "Text:12 entries", "Text:Act"),
            normal.shown(),
        )
        assertEquals(Icons.Outlined.ArrowBack, normal.find("Navigate up")!!["icon"])
        // The second node is the IconButton: in the normal bar it calls the up lambda, and in
        // action mode the cancel lambda.
        normal.all()[1].click()
        assertEquals(1 to 0, ups to cancels)

        val mode = draw { bar(3)(it, 0) }
        assertEquals(listOf("TopAppBar:null", "IconButton:null", "Icon:Cancel", "Text:3", "Text:Share"), mode.shown())
        assertEquals(Icons.Outlined.Close, mode.find("Cancel")!!["icon"])
        mode.all()[1].click()
        assertEquals(1 to 1, ups to cancels)
    }

    @Test
    fun `action lambda draws its button, title and tinted icon`() {
        var clicks = 0
        val action = AppBar.Action("Pin", Icons.Outlined.PushPin, onClick = { clicks++ })
        // Id 0 draws the enabled IconButton around the icon, and id 1 draws only the title text.
        val button = draw { AppBarLambda16(action, 0)(it, 0) }.nodes.single()
        assertEquals("IconButton" to true, button.kind to button["enabled"])
        button.click()
        assertEquals(1, clicks)
        val icon = button.children.single()
        // With no tint of its own and no provided content color, the icon is tinted Color.Black.
        assertEquals(listOf("Icon", "Pin", Icons.Outlined.PushPin, Color.Black.value), listOf(icon.kind, icon.text, icon["icon"], icon["tint"]))
        assertEquals(listOf("Text:Pin"), draw { AppBarLambda16(action, 1)(it, 0) }.shown())
    }

    @Test
    fun `action keeps its enabled state, takes its own tint or else the content color, unchanged flags draw nothing`() {
        val plain = AppBar.Action("Pin", Icons.Outlined.PushPin, onClick = {})
        assertEquals(false, draw { AppBarLambda16(plain.copy(enabled = false), 0)(it, 0) }.nodes.single()["enabled"])
        val red = Color(0xFFFF0000)
        // Id 2 draws the icon alone. A tint set on the action wins; otherwise the provided
        // LocalContentColor is used.
        assertEquals(red.value, draw { AppBarLambda16(plain.copy(iconTint = red), 2)(it, 0) }.nodes.single()["tint"])
        val provided = draw { c -> c.provide(arrayOf(ContentColorKt.LocalContentColor provides Color.White)) { AppBarLambda16(plain, 2)(c, 0) } }
        assertEquals(Color.White.value, provided.nodes.single()["tint"])
        // A changed flag of 2 draws nothing for every id.
        for (id in 0..2) assertTrue(draw { AppBarLambda16(plain, id)(it, 2) }.nodes.isEmpty())
    }

    @Test
    fun `up icon and warning banner`() {
        // A null argument draws the up icon, while a StringResource draws a warning banner with
        // the resolved text.
        assertEquals(listOf("Icon:Navigate up"), draw { AppBarLambda11(null as Modifier?, null, 0, 0)(it, 0) }.shown())
        val banner = draw { AppBarLambda11(StringResource(R.string.browse_in_library), null, 0, 0)(it, 0) }
        assertEquals(listOf("WarningBanner:null", "Text:In library"), banner.shown())
    }

    @Test
    fun `unchanged flags skip, and each restart forces the body`() {
        val calls = listOf<(GapComposer) -> Unit>(
            { AppBarKt.AppBar_9pH1c0g("T", null, null, null, null, null, null, 0, null, null, null, it, 2, 0, 0) },
            { AppBarKt.UpIcon(null, null, it, 2, 0) },
            { BannersKt.WarningBanner(StringResource(R.string.action_cancel), null, it, 2, 0) },
        )
        for (call in calls) {
            val skipped = draw(call)
            assertTrue(skipped.nodes.isEmpty())
            // Recomposing records one restart scope, and calling it even with flag 2 draws the
            // body.
            skipped.recompose()
            val restart = skipped.restartScopes.single()
            assertTrue(draw { restart(it, 2) }.nodes.isNotEmpty())
        }
    }
}
