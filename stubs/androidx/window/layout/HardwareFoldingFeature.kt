// Stand-in for androidx.window.layout.HardwareFoldingFeature: a fold's bounds.
package androidx.window.layout

import android.graphics.Rect

class HardwareFoldingFeature(val bounds: Rect)
