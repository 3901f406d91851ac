// Stand-in for androidx.compose.runtime.LazyValueHolder: a CompositionLocal default made on first
// read.
package androidx.compose.runtime

class LazyValueHolder<T>(valueProducer: () -> T) {
    val value: T by lazy(valueProducer)
}
