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

/** Back goes to the last enabled callback added; without one it runs the fallback. */
class OnBackPressedDispatcher(private val fallback: Runnable? = null) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
        // remove() undoes only the last add here; androidx undoes every add.
        callback.onRemove = { callbacks.remove(callback) }
    }

    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallback?.run()
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var onRemove = {}

    abstract fun handleOnBackPressed()

    fun remove() = onRemove()
}
