/*
 * Passes the selected tag's current value to onClick and then sets expanded to false; both kinds
 * run the same two steps.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.MutableState

class MangaInfoHeaderLambda21(
    val onClick: (String) -> Unit,
    val selectedTag: MutableState<String>,
    val expanded: MutableState<Boolean>,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The tag is read before expanded changes, so onClick receives the value selected
                // at the time of the click.
                onClick(selectedTag.value)
                expanded.value = false
            }
            else -> {
                onClick(selectedTag.value)
                expanded.value = false
            }
        }
        return Unit
    }
}
