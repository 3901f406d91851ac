/*
 * Starts MainActivity through Robolectric's full setup and reads its Compose tree as a flat list
 * of GapNode values, taken from the GapComposer under the ComposeView's tag. Tests filter that
 * list by kind and text, or click a node.
 */
package eu.kanade.tachiyomi.ui.main

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapNode
import androidx.compose.ui.platform.ComposeView
import eu.kanade.domain.base.BasePreferences
import org.robolectric.Robolectric
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** MainActivity started as the launcher starts it, with ways to read and drive its screen. */
class MainRun(onboarded: Boolean = false) {
    init {
        // Runs before the activity is built below, because Kotlin initializes properties in order,
        // so the start already sees the flag set.
        if (onboarded) Injekt.get<BasePreferences>().shownOnboardingFlow().set(true)
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    /**
     * Looked up again on every access, so reads always go through the current ComposeView.
     */
    val composer: GapComposer
        get() = activity.window.decorView.findViewWithTag<ComposeView>(ComposeView::class.java).composer

    fun nodes(kind: String): List<GapNode> = composer.all().filter { it.kind == kind }

    fun node(kind: String, text: String): GapNode = nodes(kind).single { it.text == text }

    fun texts(kind: String = "Text"): List<String?> = nodes(kind).map { it.text }

    /** Clicks the innermost clickable node showing [text]. */
    fun click(text: String) {
        // The last node in all() that has an onClick and holds the text anywhere under it is the
        // one clicked.
        composer.all().last { n -> n["onClick"] != null && n.all().any { it.text == text } }.click()
    }
}
