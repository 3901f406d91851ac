// Stand-in for androidx.compose.runtime float state.
package androidx.compose.runtime

class ParcelableSnapshotMutableFloatState(initial: Float) : ParcelableSnapshotMutableState<Float>(initial) {
    var floatValue: Float
        get() = value
        set(v) {
            value = v
        }
}

fun mutableFloatStateOf(value: Float) = ParcelableSnapshotMutableFloatState(value)
