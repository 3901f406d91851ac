// Stand-in for androidx.glance.session.InteractiveFrameClock: frames at most currentHz times a
// second; a frame asked for too early is sent once the period is over.
package androidx.glance.session

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InteractiveFrameClock(val scope: CoroutineScope, var currentHz: Int = 5) {
    val lock = Any()
    var lastFrame = 0L

    fun sendFrame(now: Long) {
        synchronized(lock) { lastFrame = now }
    }
}

/** Sends the frame at [now] when a whole period has passed, else after the rest of it. */
class `InteractiveFrameClock$onNewAwaiters$2`(
    private val delta: Ref.LongRef,
    private val frameDelta: Ref.LongRef,
    private val clock: InteractiveFrameClock,
    private val now: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (delta.element >= frameDelta.element) {
            clock.sendFrame(now)
        } else {
            delay((frameDelta.element - delta.element) / 1_000_000)
            clock.sendFrame(System.nanoTime())
        }
    }
}
