// Stand-in for org.intellij.markdown.lexer.Stack: a stack over the list it delegates to.
package org.intellij.markdown.lexer

class Stack(@JvmField val `$$delegate_0`: Any)
