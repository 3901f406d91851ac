// Stand-in for androidx.work.impl.foreground (WorkManager's foreground service): the intents that
// start a worker's foreground notification.
package androidx.work.impl.foreground

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.work.ForegroundInfo
import androidx.work.impl.model.WorkGenerationalId

interface ForegroundProcessor

class SystemForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

object SystemForegroundDispatcher {
    fun createStartForegroundIntent(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        Intent(context, SystemForegroundService::class.java).setAction("ACTION_START_FOREGROUND")
            .putExtra("KEY_WORKSPEC_ID", id.workSpecId)
            .putExtra("KEY_GENERATION", id.generation)
            .putExtra("KEY_NOTIFICATION_ID", info.mNotificationId)
            .putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.mForegroundServiceType)
            .putExtra("KEY_NOTIFICATION", info.mNotification)
}
