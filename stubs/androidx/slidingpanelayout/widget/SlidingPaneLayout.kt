// Stand-in for androidx.slidingpanelayout.widget.SlidingPaneLayout: a layout that keeps the folding
// feature it splits its panes at.
package androidx.slidingpanelayout.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.window.layout.HardwareFoldingFeature

class SlidingPaneLayout(context: Context) : FrameLayout(context) {
    @JvmField var mFoldingFeature: HardwareFoldingFeature? = null
}
