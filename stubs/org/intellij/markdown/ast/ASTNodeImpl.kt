// Stand-in for org.intellij.markdown.ast ASTNodeImpl and CompositeASTNode: a typed node and its
// children.
package org.intellij.markdown.ast

import org.intellij.markdown.IElementType

open class ASTNodeImpl(val type: IElementType) {
    open val children: List<ASTNodeImpl> get() = emptyList()
}

open class CompositeASTNode(type: IElementType, override val children: List<ASTNodeImpl>) : ASTNodeImpl(type)
