// Stand-in for androidx.compose.ui.platform.WeakCache in its merged form, where it carries the
// input method manager of a view (ComposeInputMethodManagerImpl): `values` holds the view.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting

class WeakCache(val values: Any?) {
    val imm: InputMethodManager by lazy {
        (values as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun requireImm(): InputMethodManager = imm

    fun startStylusHandwriting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Api34StartStylusHandwriting.startStylusHandwriting(imm, values as View)
    }
}
