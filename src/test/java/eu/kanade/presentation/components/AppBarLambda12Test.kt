/*
 * Tests the four behaviours of AppBarLambda12, where the first constructor argument picks the
 * behaviour. Id 0 submits a search and then moves focus and hides the keyboard. Id 1 updates an
 * infinite-transition animation state. Id 2 moves enqueued work into the foreground through
 * WorkForegroundUpdater. Id 3 copies worker info to the clipboard. Robolectric supplies the
 * application, wake locks, started services and the clipboard. The setUp and updater helpers
 * register one WorkSpec in a Processor's enqueued map and expose it through a DAO lambda, so the
 * foreground tests can check how the work moves between the Processor's maps.
 */
package eu.kanade.presentation.components

import android.app.Notification
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.animation.core.*
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import androidx.work.ForegroundInfo
import androidx.work.WorkInfo
import androidx.work.impl.*
import androidx.work.impl.model.*
import androidx.work.impl.utils.WorkForegroundUpdater
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppBarLambda12Test {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `search submit searches, then clears focus, hides the keyboard and moves focus`() {
        // Focus starts at index 1 of 3, so a later focusedIndex of 0 shows that the submit path
        // moved focus.
        val owner = FocusOwnerImpl(3).apply { focusedIndex = 1 }
        val keyboard = DelegatingSoftwareKeyboardController(true)
        val seen = mutableListOf<String>()
        // Each search records the query together with the focus index and keyboard visibility at
        // call time, so "one piece 1 true" below proves the search runs before focus is cleared
        // and the keyboard is hidden.
        val onSearch = { q: String -> seen += "$q ${owner.focusedIndex} ${keyboard.isVisible}" }
        // A query of only whitespace is ignored: nothing is recorded, and focus (1) and keyboard
        // (visible) stay as they were.
        AppBarLambda12(0, " \t", onSearch, owner, keyboard)()
        assertEquals(listOf(0, 1, true), listOf(seen.size, owner.focusedIndex, keyboard.isVisible))
        AppBarLambda12(0, "one piece", onSearch, owner, keyboard)()
        assertEquals(listOf("one piece 1 true"), seen)
        assertEquals(0 to false, owner.focusedIndex to keyboard.isVisible)
        // With a null keyboard controller the search still runs without throwing; "0 false" only
        // reflects the state the previous call left behind.
        AppBarLambda12(0, "naruto", onSearch, owner, null)()
        assertEquals("naruto 0 false", seen.last())
    }

    @Test
    fun `infinite animation restarts only when its bounds change, NaN equal to NaN`() {
        val spec = InfiniteRepeatableSpec(tween<Float>(500))
        // Each state starts finished and aims at 1f, so any change to isFinished or the restart
        // flags below can only come from the lambda.
        fun state(from: Float) = InfiniteTransition.TransitionAnimationState(
            InfiniteTransition(), from, 1f, TargetBasedAnimation(spec, ArcSplineKt.FloatToVector, from, 1f, null),
        ).apply { isFinished = true }
        // Three flags are collected: finished, restart on the next frame, and whether the parent
        // transition was asked to refresh its children.
        fun flags(s: InfiniteTransition.TransitionAnimationState<*, *>) =
            listOf(s.isFinished, s.startOnTheNextFrame, s.`this$0`.`refreshChildNeeded$delegate`.value)
        // Passing the state's own bounds (from, 1f) must be a no-op; the NaN round shows a NaN
        // start counts as unchanged rather than unequal.
        for (from in listOf(0f, Float.NaN)) {
            val kept = state(from)
            val before = kept.animation
            AppBarLambda12(1, from, kept, 1f, spec)()
            assertSame(before, kept.animation)
            assertEquals(listOf(true, false, false), flags(kept))
        }
        val s = state(0f)
        // New bounds 0.5f..2f replace both the state's values and the animation's values, clear
        // isFinished, schedule a restart and flag the parent for refresh.
        AppBarLambda12(1, 0.5f, s, 2f, spec)()
        assertEquals(listOf(0.5f, 2f, 0.5f, 2f), listOf(s.initialValue, s.targetValue, s.animation.initialValue, s.animation.targetValue))
        assertEquals(listOf(false, true, true), flags(s))
    }

    /**
     * Returns action, short class name and four extras in a fixed order, so one list comparison
     * checks a whole service intent.
     */
    private fun Intent.read() = listOf(action, component!!.shortClassName) +
        listOf("KEY_NOTIFICATION_ID", "KEY_FOREGROUND_SERVICE_TYPE", "KEY_WORKSPEC_ID", "KEY_GENERATION").map { extras!!.get(it) }

    /**
     * The 2 passed to WorkSpec comes back as the KEY_GENERATION extra in the intents checked
     * below.
     */
    private fun setUp(state: WorkInfo.State): Pair<WorkSpec, Processor> {
        val spec = WorkSpec(UUID.randomUUID().toString(), state, 2)
        return spec to Processor(app).apply { mEnqueuedWorkMap[spec.id] = WorkerWrapper(spec) }
    }

    /**
     * The DAO returns the spec only for its own id and null for any other id, which drives the
     * missing-work case.
     */
    private fun updater(spec: WorkSpec, processor: Processor) = WorkForegroundUpdater(WorkSpecDao { spec.takeIf { s -> s.id == it } }, processor)

    @Test
    fun `enqueued work moves to the foreground with one wake lock and its intents`() {
        val (spec, processor) = setUp(WorkInfo.State.RUNNING)
        val notification = Notification()
        // A successful move returns null. The spec leaves the enqueued map for the foreground map,
        // one wake lock is held, and two service intents are started in order, each carrying
        // notification id 7, service type 1, the spec id and generation 2.
        assertNull(AppBarLambda12(2, updater(spec, processor), UUID.fromString(spec.id), ForegroundInfo(7, notification, 1), app)())
        assertEquals(setOf(spec.id) to true, processor.mForegroundWorkMap.keys to processor.mEnqueuedWorkMap.isEmpty())
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        val service = "androidx.work.impl.foreground.SystemForegroundService"
        assertEquals(listOf("ACTION_START_FOREGROUND", service, 7, 1, spec.id, 2), shadowOf(app).nextStartedService.read())
        val notify = shadowOf(app).nextStartedService
        assertEquals(listOf("ACTION_NOTIFY", service, 7, 1, spec.id, 2), notify.read())
        assertSame(notification, notify.getParcelableExtra("KEY_NOTIFICATION", Notification::class.java))
        // Already in the foreground: the same lock, no start intent, only the notification update.
        AppBarLambda12(2, updater(spec, processor), UUID.fromString(spec.id), ForegroundInfo(8, notification), app)()
        assertSame(lock, processor.mForegroundLock)
        // Draining two intents shows exactly one notify and then nothing, so no second
        // ACTION_START_FOREGROUND was sent.
        assertEquals(listOf("ACTION_NOTIFY", null), List(2) { shadowOf(app).nextStartedService?.action })
    }

    @Test
    fun `missing or finished work is refused before anything moves`() {
        // SUCCEEDED is a finished state, so even the known id is refused; a random id is refused
        // because the DAO returns null for it.
        val (spec, processor) = setUp(WorkInfo.State.SUCCEEDED)
        val info = ForegroundInfo(1, Notification())
        for (id in listOf(UUID.fromString(spec.id), UUID.randomUUID())) {
            assertThrows(IllegalStateException::class.java) { AppBarLambda12(2, updater(spec, processor), id, info, app)() }
        }
        // After both failures the spec is still only enqueued, no wake lock exists and no service
        // was started.
        assertEquals(setOf(spec.id), processor.mEnqueuedWorkMap.keys)
        assertNull(processor.mForegroundLock ?: shadowOf(app).nextStartedService)
    }

    @Test
    fun `worker info is copied to the clipboard, a null value as text`() {
        // The three state values are joined as text, so the null middle value appears as "null"
        // between "id=1 " and " done".
        AppBarLambda12(3, app, mutableStateOf("id=1 "), mutableStateOf<String?>(null), mutableStateOf(" done"))()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("Worker info" to "id=1 null done", clip.description.label to clip.getItemAt(0).text)
    }
}
