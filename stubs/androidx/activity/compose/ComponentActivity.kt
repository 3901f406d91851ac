// Stand-in for androidx.activity.compose: setContent shows a ComposeView whose composer runs the content.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(content: () -> Unit) {
    val view = window.decorView.findViewWithTag<ComposeView>(ComposeView::class.java) ?: ComposeView(this).also {
        it.tag = ComposeView::class.java
        setContentView(it)
    }
    view.setContent(content)
}
