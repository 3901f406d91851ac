// Stand-in for androidx.compose.ui.viewinterop.AndroidView (compiled form): the view made by the
// factory is kept in the slot and placed in the hosting view (LocalView); a new update block is run
// on it. It is recorded as an "AndroidView" node holding the view.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object AndroidView_androidKt {
    val NoOpUpdate: (View) -> Unit = {}

    fun AndroidView(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>, composer: Composer, changed: Int, default: Int) {
        val c = composer as GapComposer
        val host = c.consume(LocalView) as ViewGroup
        val view = c.cache(false) { (factory as (Context) -> View)(host.context) }
        if (view.parent == null) host.addView(view)
        // Runs only for a new block; Compose also reruns it when state it read changes.
        if (c.changedInstance(update)) (update as (View) -> Unit)(view)
        c.emit("AndroidView", null, "view" to view, "modifier" to modifier)
    }
}
