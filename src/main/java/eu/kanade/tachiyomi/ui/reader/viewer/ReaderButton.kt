package eu.kanade.tachiyomi.ui.reader.viewer

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** A button of the reader's own views, such as the page error view. */
class ReaderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
