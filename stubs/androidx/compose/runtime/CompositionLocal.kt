// Stand-in for androidx.compose.runtime CompositionLocals: values provided down a composition.
package androidx.compose.runtime

open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    /**
     * This runs the factory at each unprovided read, so reads may differ; Compose builds the
     * default once and keeps it.
     */
    fun defaultValue(): T = defaultFactory()

    val current: T
        get() = currentComposer.consume(this)
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    DynamicProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.provide(values, content)
}
