// Stand-in for androidx.compose.runtime.collection.MutableVector: a growable list.
package androidx.compose.runtime.collection

class MutableVector<T> {
    private val items = ArrayList<T>()
    val size: Int get() = items.size

    fun add(element: T) = items.add(element)
}
