// Stand-in for androidx.compose.ui.draw CacheDrawModifierNodeImpl and its ScopedGraphicsContext:
// the node caches a graphics context bound to its owner's.
package androidx.compose.ui.draw

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.Owner

class CacheDrawModifierNodeImpl(override val owner: Owner?) : DelegatableNode {
    var cachedGraphicsContext: ScopedGraphicsContext? = null
}

class ScopedGraphicsContext {
    var graphicsContext: Any? = null

    /** The graphics layers made through this context and not yet released. */
    val layers = ArrayList<Any>()

    fun releaseGraphicsLayers() = layers.clear()
}
