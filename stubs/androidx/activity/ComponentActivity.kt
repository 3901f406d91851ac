// Stand-in for androidx.activity.ComponentActivity and its back dispatcher: only what this app calls.
package androidx.activity

open class ComponentActivity : androidx.core.app.ComponentActivity()

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

/** Without callbacks of the app's own, back runs the fallback. */
class OnBackPressedDispatcher(private val fallback: Runnable? = null) {
    fun onBackPressed() {
        fallback?.run()
    }
}
