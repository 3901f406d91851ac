// Stand-in for androidx.compose.runtime state: holders that notify the compositions and
// snapshotFlows that read them.
package androidx.compose.runtime

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KProperty

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

internal val readObservers = ArrayList<MutableSet<StateObject>>()

/** Something a composition can read; a write tells its readers. */
abstract class StateObject {
    private val readers = LinkedHashSet<GapComposer>()
    internal val listeners = LinkedHashSet<() -> Unit>()

    protected fun onRead() {
        // Readers are never removed in this stub, so a composer that once read this state
        // recomposes on every later write; Compose forgets reads not made again.
        currentComposer.takeIf { it.composing }?.let { readers.add(it) }
        readObservers.lastOrNull()?.add(this)
    }

    protected fun onWrite() {
        listeners.toList().forEach { it() }
        readers.toList().forEach { it.invalidate() }
    }
}

open class ParcelableSnapshotMutableState<T>(initial: T) : StateObject(), MutableState<T> {
    private var current = initial
    override var value: T
        get() = current.also { onRead() }
        set(v) {
            if (v != current) {
                current = v
                // Each write recomposes readers at once, on the writing thread; Compose schedules
                // recomposition for a later frame.
                onWrite()
            }
        }

    override fun toString() = "MutableState(value=$current)"
}

class ParcelableSnapshotMutableIntState(initial: Int) : ParcelableSnapshotMutableState<Int>(initial) {
    var intValue: Int
        get() = value
        set(v) {
            value = v
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = ParcelableSnapshotMutableState(value)

fun mutableIntStateOf(value: Int): ParcelableSnapshotMutableIntState = ParcelableSnapshotMutableIntState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** Runs [block] and returns the state objects it read. */
internal fun <T> recordReads(block: () -> T): Pair<T, Set<StateObject>> {
    val reads = LinkedHashSet<StateObject>()
    readObservers.add(reads)
    try {
        return block() to reads
    } finally {
        readObservers.removeAt(readObservers.size - 1)
    }
}

/** Emits [block]'s value, then again each time a state it read changes, repeats dropped. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = callbackFlow {
    var watched: Set<StateObject> = emptySet()
    lateinit var listener: () -> Unit
    fun evaluate() {
        watched.forEach { it.listeners.remove(listener) }
        val (value, reads) = recordReads(block)
        watched = reads
        reads.forEach { it.listeners.add(listener) }
        trySend(value)
    }
    listener = ::evaluate
    evaluate()
    awaitClose { watched.forEach { it.listeners.remove(listener) } }
}.distinctUntilChanged()
