/*
 * Checks preferences from AndroidPreferenceStore on the Robolectric application. A preference
 * returns its default until written, and every handle for a key shares one stored value. Its
 * changes flow starts with the current value.
 */
package tachiyomi.core.common.preference

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidPreferenceStoreTest {
    private val store = AndroidPreferenceStore(RuntimeEnvironment.getApplication())

    @Test
    fun `a preference reads its default until set, and equal keys share the stored value`() {
        val gap = store.getInt("manual_hinge_gap", 7)
        assertEquals(7, gap.get())
        gap.set(84)
        assertEquals(84, store.getInt("manual_hinge_gap", 7).get())
        // Two handles for the same key and default are expected to compare equal.
        assertEquals(gap, store.getInt("manual_hinge_gap", 7))
    }

    @Test
    fun `changes start with the current value and follow only its own key`() = runBlocking {
        val mode = store.getBoolean("mode")
        assertEquals(false, mode.changes().first())
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before the writes below.
        val seen = async(start = CoroutineStart.UNDISPATCHED) { mode.changes().take(2).toList() }
        yield()
        // A write to another key must not emit, so the two values collected are the initial false
        // and the true that follows.
        store.getBoolean("other").set(true)
        mode.set(true)
        assertEquals(listOf(false, true), withTimeout(5_000) { seen.await() })
    }
}
