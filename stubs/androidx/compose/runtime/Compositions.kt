// Stand-in for androidx.compose.runtime ReusableComposition and CompositionImpl: a composition over
// a GapComposer; deactivating it disposes its effects and keeps its content for reuse.
package androidx.compose.runtime

interface ReusableComposition

class CompositionImpl(val composer: GapComposer) : ReusableComposition {
    fun deactivate() {
        composer.disposables.toList().forEach { it() }
        composer.disposables.clear()
    }
}
