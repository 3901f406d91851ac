// Stand-in for androidx.collection.ScatterMap (not in the collection 1.0.0 jar): a map read by
// value.
package androidx.collection

class ScatterMap<K, V>(private val map: Map<K, V>) {
    fun forEachValue(block: (V) -> Unit) = map.values.forEach(block)
}
