// Stand-in for androidx.compose.runtime.mutableStateListOf.
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList<T>().apply { addAll(elements) }
