package eu.kanade.tachiyomi

import androidx.compose.runtime.snapshots.SnapshotStateList

// Merged lambda holder; id 18 is the scanlator filter's "select all": the list takes every
// scanlator of the set.
class AppLambda0(val id: Int, val f0: Any?, val f1: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every id takes this branch. Names already in the list are added again, not merged.
        when (id) {
            else -> (f0 as SnapshotStateList<String>).addAll(f1 as Set<String>)
        }
        return Unit
    }
}
