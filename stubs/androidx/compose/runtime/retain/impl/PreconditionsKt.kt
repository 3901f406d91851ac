// Stand-in for androidx.compose.runtime.retain.impl.PreconditionsKt.
package androidx.compose.runtime.retain.impl

object PreconditionsKt {
    fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
}
