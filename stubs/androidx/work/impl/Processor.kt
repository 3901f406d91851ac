// Stand-in for androidx.work.impl.Processor and WorkerWrapper (WorkManager internals): the maps and
// lock that move work between enqueued and foreground.
package androidx.work.impl

import android.content.Context
import android.os.PowerManager
import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.model.WorkSpec

class WorkerWrapper(val workSpec: WorkSpec)

class Processor(val mAppContext: Context) : ForegroundProcessor {
    val mLock = Any()
    val mEnqueuedWorkMap = HashMap<String, WorkerWrapper>()
    val mForegroundWorkMap = HashMap<String, WorkerWrapper>()
    var mForegroundLock: PowerManager.WakeLock? = null

    companion object {
        const val TAG = "WM-Processor"
    }
}
