// Stand-in for androidx.work.impl.model (WorkManager's work records): only the members this project calls.
package androidx.work.impl.model

import androidx.work.WorkInfo

class WorkSpec(val id: String, var state: WorkInfo.State = WorkInfo.State.ENQUEUED, val generation: Int = 0)

data class WorkGenerationalId(val workSpecId: String, val generation: Int)

fun interface WorkSpecDao {
    fun getWorkSpec(id: String): WorkSpec?
}
