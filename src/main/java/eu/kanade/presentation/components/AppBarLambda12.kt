/*
 * Provides no-argument callbacks that each read four values captured at construction, with id
 * deciding how those values are interpreted. Id 0 submits a search query and moves focus away, and
 * id 1 retargets an infinite float animation. Id 2 moves a running work item to the foreground and
 * sends its notification to SystemForegroundService. Every other id copies three state values to
 * the clipboard.
 */
package eu.kanade.presentation.components

import android.content.Context
import android.content.Intent

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater

import coil3.size.SizeKt

import eu.kanade.tachiyomi.util.system.copyToClipboard

import java.util.UUID

/**
 * No-argument lambdas with four captured values; [id] selects which body runs.
 */
class AppBarLambda12(
    val id: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any? {

    /**
     * Generic function and animation types are erased at runtime, so these casts cannot check type
     * parameters.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val query = first as String
                val onSearch = second as (String) -> Any?
                val owner = third as FocusOwner
                val controller = fourth as DelegatingSoftwareKeyboardController?
                if (!query.isBlank()) {
                    onSearch.invoke(query)
                    owner.clearFocus()
                    // With no keyboard controller the hide step is skipped and the remaining steps
                    // still run.
                    controller?.hide()
                    (owner as FocusOwnerImpl).moveFocus_aToIllA(1, true)
                }
                return Unit
            }
            1 -> {
                val initial = first as Float
                val state = second as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
                val target = third as Float
                val spec = fourth as InfiniteRepeatableSpec<Float>
                // Restart the animation only when its bounds changed
                if (!initial.equals(state.initialValue) || !target.equals(state.targetValue)) {
                    state.initialValue = initial
                    state.targetValue = target
                    // A new animation is built from the new bounds using the captured spec, and
                    // the parent transition is flagged so it refreshes its children; the state
                    // then restarts on the next frame.
                    state.animation = TargetBasedAnimation(spec, ArcSplineKt.FloatToVector, initial, target, null)
                    state.`this$0`.`refreshChildNeeded$delegate`.value = true
                    state.isFinished = false
                    state.startOnTheNextFrame = true
                }
                return Unit
            }
            2 -> {
                val updater = first as WorkForegroundUpdater
                val uuid = second as UUID
                val info = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = uuid.toString()
                val workSpec = updater.mWorkSpecDao.getWorkSpec(workSpecId)
                // Asking for the foreground fails for a work spec that is missing or already
                // finished, and nothing is moved in that case.
                if (workSpec == null || workSpec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.mForegroundProcessor as Processor
                // Under the processor lock the wrapper moves from the enqueued map to the
                // foreground map; if it was not enqueued, nothing moves, but the notify intent
                // below is still sent.
                synchronized(processor.mLock) {
                    Logger.LogcatLogger.get().info(Processor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                    val wrapper = processor.mEnqueuedWorkMap.remove(workSpecId) as WorkerWrapper?
                    if (wrapper != null) {
                        // Only one wake lock is created and acquired, and later foreground moves
                        // reuse it while it is held.
                        if (processor.mForegroundLock == null) {
                            val wakeLock = WakeLocks.newWakeLock(processor.mAppContext)
                            processor.mForegroundLock = wakeLock
                            wakeLock.acquire()
                        }
                        processor.mForegroundWorkMap.put(workSpecId, wrapper)
                        // The start intent identifies the work by the wrapper's own work spec and
                        // generation.
                        val intent = SystemForegroundDispatcher.createStartForegroundIntent(
                            processor.mAppContext,
                            SizeKt.generationalId(wrapper.workSpec),
                            info,
                        )
                        processor.mAppContext.startForegroundService(intent)
                    }
                }
                // The notify intent carries the notification id, service type, notification, work
                // spec id and generation, so the service can post or update the matching
                // notification.
                val generationalId = SizeKt.generationalId(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", info.mNotificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.mForegroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", info.mNotification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                // This branch returns null, while the other branches return Unit.
                return null
            }
            else -> {
                val context = first as Context
                val firstState = second as State<*>
                val secondState = third as State<*>
                val thirdState = fourth as State<*>
                // Kotlin's nullable string concatenation turns a null state value into the text
                // "null", so for example "a", null and "c" are copied as "anullc".
                context.copyToClipboard(
                    "Worker info",
                    (firstState.value as String?) + (secondState.value as String?) + (thirdState.value as String?),
                )
                return Unit
            }
        }
    }
}
