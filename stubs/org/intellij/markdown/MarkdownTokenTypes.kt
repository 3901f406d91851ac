// Stand-in for org.intellij.markdown IElementType and MarkdownTokenTypes: the element types a
// list's looseness is judged by.
package org.intellij.markdown

class IElementType(val name: String) {
    override fun toString() = name
}

object MarkdownTokenTypes {
    val LIST_ITEM = IElementType("LIST_ITEM")
    val EOL = IElementType("EOL")
    val WHITE_SPACE = IElementType("WHITE_SPACE")
    val LIST_BULLET = IElementType("LIST_BULLET")
    val LIST_NUMBER = IElementType("LIST_NUMBER")
}
