// Stand-in for androidx.activity.ComponentActivity and its back dispatcher: only what this app calls.
package androidx.activity

open class ComponentActivity : androidx.core.app.ComponentActivity(), OnBackPressedDispatcherOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    @Deprecated("Dispatches to onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}

class OnBackPressedDispatcher(private val fallback: Runnable? = null) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
    }

    /** The last enabled callback handles back; without one the fallback runs. */
    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallback?.run()
    }
}
