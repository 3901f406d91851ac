// Stand-in for androidx.compose.foundation.lazy.LazyListIntervalContent: keeps the intervals a
// lazy list was given; an item is drawn by calling its content with (scope, index, composer, flags).
package androidx.compose.foundation.lazy

class LazyListIntervalContent {
    class Interval(val count: Int, val key: Function1<*, *>?, val contentType: Function1<*, *>, val item: Function4<*, *, *, *, *>)

    val intervals = mutableListOf<Interval>()

    fun items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) {
        intervals.add(Interval(count, key, contentType, itemContent))
    }
}
