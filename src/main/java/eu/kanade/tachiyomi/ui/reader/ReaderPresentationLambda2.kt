/*
 * No-argument callback that sets the shared Boolean state to false; both classId branches do the
 * same, so the id does not change the result.
 */
package eu.kanade.tachiyomi.ui.reader

import androidx.compose.runtime.MutableState

class ReaderPresentationLambda2(
    val state: MutableState<Boolean>,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                state.value = false
                return Unit
            }
            else -> {
                state.value = false
                return Unit
            }
        }
    }
}
