// Stand-in for the Java-style setter setIntValue of androidx.compose.runtime's int state, as the
// compiled slider files in this package call it.
package androidx.compose.material3

import androidx.compose.runtime.ParcelableSnapshotMutableIntState

fun ParcelableSnapshotMutableIntState.setIntValue(value: Int) {
    intValue = value
}
