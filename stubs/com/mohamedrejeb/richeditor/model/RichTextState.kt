// Stand-in for richeditor's RichTextState (the edited text, as a state) and DefaultImageLoader.
package com.mohamedrejeb.richeditor.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString

class RichTextState {
    var annotatedString by mutableStateOf(AnnotatedString(""))
        private set

    fun setText(text: String): RichTextState = apply { annotatedString = AnnotatedString(text) }

    /** Plain text is its own Markdown. */
    fun toMarkdown(): String = annotatedString.text
}

object DefaultImageLoader
