// Stand-in for androidx.compose.ui.graphics.vector.VectorPainter: a draw-invalidation state that
// tells its readers on every write (never-equal policy).
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.StateObject

class VectorPainter {
    val `drawInvalidation$delegate`: MutableState<Unit> = object : StateObject(), MutableState<Unit> {
        override var value: Unit
            get() = onRead()
            set(v) = onWrite()
    }
}
