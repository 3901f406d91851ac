package eu.kanade.tachiyomi.ui.reader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The reader's tap zones: the left third turns back a page, the right third forward, the middle toggles the menu; drawn while shown. */
class ReaderNavigationOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = 0x4000A0FF }

    /** -1 for the left zone, 1 for the right one, 0 for the middle. */
    fun zoneAt(x: Float): Int = when {
        // Example: with width 900, x below 300 gives -1, x above 600 gives 1, and 300 to 600 gives
        // 0.
        x < width / 3f -> -1
        x > width * 2 / 3f -> 1
        else -> 0
    }

    override fun onDraw(canvas: Canvas) {
        // Only the side zones are drawn, so the middle stays clear.
        canvas.drawRect(0f, 0f, width / 3f, height.toFloat(), paint)
        canvas.drawRect(width * 2 / 3f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
