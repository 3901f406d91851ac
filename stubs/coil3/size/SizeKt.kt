// Stand-in for coil3.size.SizeKt as R8 left it: it also holds WorkManager's generationalId helper.
package coil3.size

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

object SizeKt {
    fun generationalId(workSpec: WorkSpec) = WorkGenerationalId(workSpec.id, workSpec.generation)
}
