// Stand-in for androidx.compose.runtime.key: runs its block in a group of its own, keyed by the keys.
package androidx.compose.runtime

@Composable
inline fun <T> key(vararg keys: Any?, block: @Composable () -> T): T {
    val composer = currentComposer
    composer.startReplaceGroup(keys.contentHashCode())
    try {
        return block()
    } finally {
        composer.end(false)
    }
}
