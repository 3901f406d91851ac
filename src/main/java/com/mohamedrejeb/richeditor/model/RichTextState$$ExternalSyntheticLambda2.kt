package com.mohamedrejeb.richeditor.model

// Merged lambda holder; id 5 is the notes area's snapshot read: the state's current Markdown.
class `RichTextState$$ExternalSyntheticLambda2`(val state: RichTextState, val id: Int) : Function0<Any?> {
    /**
     * Every id falls to else, so each call converts the whole state again.
     */
    override fun invoke(): Any? = when (id) {
        else -> state.toMarkdown()
    }
}
