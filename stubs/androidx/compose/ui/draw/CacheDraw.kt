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

    /** This stand-in makes no graphics layers, so there are none to release. */
    fun releaseGraphicsLayers() {}
}
