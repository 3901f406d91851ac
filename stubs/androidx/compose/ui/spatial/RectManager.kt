// Stand-in for androidx.compose.ui.spatial.RectManager: a pending dispatch token and the
// on-positioned callbacks it dispatches.
package androidx.compose.ui.spatial

class RectManager {
    var dispatchToken: Any? = null
    val callbacks = ArrayList<() -> Unit>()

    fun dispatchCallbacks() = callbacks.forEach { it() }
}
