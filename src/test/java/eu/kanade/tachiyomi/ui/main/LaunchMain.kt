package eu.kanade.tachiyomi.ui.main

import androidx.compose.ui.platform.ComposeView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start as the host does it here: launches MainActivity and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchMain {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.window.decorView.findViewWithTag<ComposeView>(ComposeView::class.java)
        println(view.composer.dump())
    }
}
