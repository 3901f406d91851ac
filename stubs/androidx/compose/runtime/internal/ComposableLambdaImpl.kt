// Stand-in for androidx.compose.runtime.internal composable lambdas: a keyed holder that calls
// its block with the composer and flags it is given.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.cache
import kotlin.jvm.internal.FunctionBase

@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(var block: Any?, val tracked: Boolean, val key: Int) : FunctionBase<Any?>,
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /** The arity of its block, so that a cast to the block's function type holds. */
    override val arity: Int
        get() = (block as? FunctionBase<*>)?.arity ?: listOf(Function2::class.java, Function3::class.java, Function4::class.java)
            .indexOfFirst { it.isInstance(block) }.let { if (it < 0) 5 else it + 2 }

    override fun invoke(p1: Any?, p2: Any?): Any? = (block as (Any?, Any?) -> Any?)(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4, p5)
}

/** The lambda is remembered under its key, so a recomposition hands out the same instance with the new block. */
fun rememberComposableLambda(key: Int, block: Any?, composer: Composer): ComposableLambdaImpl =
    (composer as GapComposer).cache(false) { ComposableLambdaImpl(block, true, key) }.also { it.block = block }

object Thread_jvmKt {
    fun rememberComposableLambda(key: Int, block: Any?, composer: Composer): ComposableLambdaImpl =
        androidx.compose.runtime.internal.rememberComposableLambda(key, block, composer)
}
