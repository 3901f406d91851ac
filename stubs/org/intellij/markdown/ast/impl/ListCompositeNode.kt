// Stand-in for org.intellij.markdown.ast.impl.ListCompositeNode: a list node (ordered or not).
package org.intellij.markdown.ast.impl

import org.intellij.markdown.IElementType
import org.intellij.markdown.ast.ASTNodeImpl
import org.intellij.markdown.ast.CompositeASTNode

class ListCompositeNode(type: IElementType, children: List<ASTNodeImpl>) : CompositeASTNode(type, children)
