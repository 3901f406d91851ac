package eu.kanade.tachiyomi.ui.reader.viewer.webtoon

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.WebtoonLayoutManager

/** The webtoon strip: pages one under another, laid out a screen height beyond what shows. */
class WebtoonRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    init {
        // The extra layout space is the display height in px, e.g. 2400 on a 1080x2400 screen.
        layoutManager = WebtoonLayoutManager(context, context.resources.displayMetrics.heightPixels)
    }
}
