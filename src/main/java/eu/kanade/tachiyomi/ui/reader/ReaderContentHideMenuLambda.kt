/*
 * Suspending block that hides the reader menu when invoked; the scope argument is unused.
 */
package eu.kanade.tachiyomi.ui.reader

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class ReaderContentHideMenuLambda(
    private val menuState: MutableState<Boolean>,
    private val stateDelegate: MutableState<ReaderViewModel.State>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        hideMenu()
    }

    fun hideMenu() {
        // Writes only while the menu shows, so an already hidden menu causes no state write.
        if (this.stateDelegate.value.menuVisible) {
            this.menuState.value = false
        }
    }
}
