// Stand-in for androidx.compose.foundation.text.input.internal: stylus handwriting, cursor anchor
// info, the text field nodes and the cursor blink.
package androidx.compose.foundation.text.input.internal

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.WeakCache
import kotlinx.coroutines.delay

object Api34StartStylusHandwriting {
    fun startStylusHandwriting(imm: InputMethodManager, view: View) = imm.startStylusHandwriting(view)
}

class CursorAnchorInfoController(val composeImm: WeakCache)

class TextFieldDecoratorModifierNode {
    var autofillHighlightOn = false
}

/** Blinks the cursor: visible at once, then every 500 ms off and on; hidden when cancelled. */
class CursorAnimationState {
    var cursorAlpha by mutableStateOf(0f)

    suspend fun snapToVisibleAndAnimate() {
        try {
            while (true) {
                cursorAlpha = 1f
                delay(500)
                cursorAlpha = 0f
                delay(500)
            }
        } finally {
            cursorAlpha = 0f
        }
    }
}

class TextFieldCoreModifierNode(var cursorAnimation: CursorAnimationState?)
