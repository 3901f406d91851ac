// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList: a list whose reads subscribe
// the reader and whose writes notify, like the other state holders.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.StateObject

class SnapshotStateList<T> private constructor(private val list: ArrayList<T>) : StateObject(), MutableList<T> by list {
    constructor() : this(ArrayList())

    private fun <R> read(r: R): R = r.also { onRead() }
    private fun <R> write(r: R): R = r.also { if (it != false) onWrite() }

    override val size get() = read(list.size)
    override fun isEmpty() = read(list.isEmpty())
    override fun get(index: Int) = read(list[index])
    override fun contains(element: T) = read(list.contains(element))
    /**
     * Removals through this iterator change the list without notifying, unlike Compose, whose
     * iterator writes through the state list.
     */
    override fun iterator() = read(list.iterator())
    override fun add(element: T) = write(list.add(element))
    override fun add(index: Int, element: T) = write(list.add(index, element))
    override fun addAll(elements: Collection<T>) = write(list.addAll(elements))
    override fun addAll(index: Int, elements: Collection<T>) = write(list.addAll(index, elements))
    override fun set(index: Int, element: T) = write(list.set(index, element))
    override fun removeAt(index: Int) = write(list.removeAt(index))
    override fun remove(element: T) = write(list.remove(element))
    override fun removeAll(elements: Collection<T>) = write(list.removeAll(elements.toSet()))
    override fun retainAll(elements: Collection<T>) = write(list.retainAll(elements.toSet()))
    override fun clear() {
        if (list.isNotEmpty()) write(list.clear())
    }
    override fun toString() = list.toString()
}
