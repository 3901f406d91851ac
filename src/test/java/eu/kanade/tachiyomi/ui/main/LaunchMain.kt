package eu.kanade.tachiyomi.ui.main

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start as the host does it here: launches MainActivity and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchMain {
    /**
     * Prints the composed tree, so one run shows the first screen as text.
     */
    @Test
    fun launch() = println(MainRun().composer.dump())
}
