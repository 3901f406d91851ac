// Stand-in for androidx.compose.ui.layout SubcomposeLayoutState, LayoutNodeSubcompositionsState
// (with its NodeState) and LayoutCoordinates.
package androidx.compose.ui.layout

import androidx.collection.ScatterMap
import androidx.compose.runtime.ReusableComposition
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.LayoutNode

interface LayoutCoordinates {
    val isAttached: Boolean
}

class SubcomposeLayoutState(val state: LayoutNodeSubcompositionsState)

class LayoutNodeSubcompositionsState(val root: LayoutNode, val nodeToNodeState: ScatterMap<LayoutNode, NodeState>) {
    var reusableCount = 0

    class NodeState(val composition: ReusableComposition?) {
        val activeState = mutableStateOf(true)
        var forceRecompose = false
    }
}
