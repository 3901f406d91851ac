// Stand-in for com.google.android.material.textview.MaterialTextView: a plain TextView.
package com.google.android.material.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class MaterialTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
