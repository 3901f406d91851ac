// Stand-in for androidx.compose.ui.platform.ComposeView: a view whose content runs in its own
// GapComposer root; nothing is drawn, the composer keeps what the content shows.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.GapComposer

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val composer = GapComposer()

    fun setContent(content: () -> Unit) {
        composer.compose {
            composer.provide(arrayOf(LocalView provides this)) { content() }
            // The views AndroidView no longer shows leave this host.
            val shown = composer.all().filter { it.kind == "AndroidView" }.map { it["view"] }
            (childCount - 1 downTo 0).map(::getChildAt).filter { it !in shown }.forEach(::removeView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composer.dispose()
    }
}
