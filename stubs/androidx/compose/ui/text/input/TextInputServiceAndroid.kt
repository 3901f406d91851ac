// Stand-in for androidx.compose.ui.text.input.TextInputServiceAndroid: the view it serves.
package androidx.compose.ui.text.input

import android.view.View

class TextInputServiceAndroid(val view: View)
