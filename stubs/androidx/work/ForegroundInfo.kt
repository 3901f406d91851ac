// Stand-in for androidx.work (WorkManager) public classes: only the members this project calls.
package androidx.work

import android.app.Notification
import android.util.Log

/** The notification a worker shows while it runs in the foreground. */
class ForegroundInfo(val mNotificationId: Int, val mNotification: Notification, val mForegroundServiceType: Int = 0)

object WorkInfo {
    enum class State(val isFinished: Boolean) {
        ENQUEUED(false), RUNNING(false), SUCCEEDED(true), FAILED(true), BLOCKED(false), CANCELLED(true)
    }
}

abstract class Logger {
    abstract fun info(tag: String, message: String)

    class LogcatLogger : Logger() {
        override fun info(tag: String, message: String) {
            Log.i(tag, message)
        }

        companion object {
            private val logger = LogcatLogger()
            fun get(): Logger = logger
        }
    }
}
