// Stand-in for androidx.compose.ui.node internals: layout nodes with their measure flags, the
// owner a node is attached to, and the draw scope of a layout node.
package androidx.compose.ui.node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import org.intellij.markdown.lexer.Stack

/** What an attached node belongs to (the compose view). */
interface Owner

interface DelegatableNode {
    val owner: Owner?
}

object DelegatableNodeKt {
    fun requireOwner(node: DelegatableNode): Owner = checkNotNull(node.owner) { "This node does not have an owner." }
}

class LayoutNodeDrawScope(override val drawContext: DrawContext) : DrawScope

class LayoutNode(isLookaheadRoot: Boolean = false) {
    val children = MutableVector<LayoutNode>()
    val lookaheadRoot: LayoutNode? = if (isLookaheadRoot) this else null
    val layoutDelegate = LayoutNodeLayoutDelegate(isLookaheadRoot)
    private var measurePending = false

    /** The children as the folded-children stack over their vector. */
    fun `getFoldedChildren$ui`(): Any = Stack(children)

    fun `getMeasurePending$ui`() = measurePending

    companion object {
        /**
         * Only sets the flag and ignores forceRequest and mask, while Compose also has the owner
         * schedule the remeasure.
         */
        fun `requestRemeasure$ui$default`(node: LayoutNode, forceRequest: Boolean, mask: Int) {
            node.measurePending = true
        }

        fun `requestLookaheadRemeasure$ui$default`(node: LayoutNode, forceRequest: Boolean, mask: Int) {
            node.layoutDelegate.lookaheadMeasurePending = true
        }
    }
}

class LayoutNodeLayoutDelegate(lookahead: Boolean) {
    class PassDelegate {
        var childDelegatesDirty = false
    }

    var lookaheadMeasurePending = false
    val measurePassDelegate = PassDelegate()

    /** Only nodes in a lookahead scope have a lookahead pass. */
    val lookaheadPassDelegate: PassDelegate? = if (lookahead) PassDelegate() else null
}
