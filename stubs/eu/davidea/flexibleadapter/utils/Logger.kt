// Stand-in for eu.davidea.flexibleadapter.utils.Logger, on which R8 placed the markdown list
// check: a node has loose content when a blank line (two line ends) separates two of its parts.
package eu.davidea.flexibleadapter.utils

import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNodeImpl

object Logger {
    fun `_access$hasLooseContent`(node: ASTNodeImpl): Boolean {
        var newlines = 0
        var seenContent = false
        for (child in node.children) {
            when (child.type) {
                MarkdownTokenTypes.EOL -> newlines++
                MarkdownTokenTypes.LIST_BULLET, MarkdownTokenTypes.LIST_NUMBER, MarkdownTokenTypes.WHITE_SPACE -> Unit
                else -> {
                    if (seenContent && newlines > 1) return true
                    seenContent = true
                    newlines = 0
                }
            }
        }
        return false
    }
}
