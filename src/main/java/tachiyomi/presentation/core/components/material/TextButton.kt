package tachiyomi.presentation.core.components.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

/**
 * A text button (compiled form): a "Button" node around its content. Bit 3 of [defaults] keeps
 * the default enabled = true.
 */
@Suppress("UNUSED_PARAMETER")
fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, onLongClick: (() -> Unit)?, enabled: Boolean, shape: Any?, colors: Any?,
    elevation: Any?, contentPadding: Any?, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int,
) {
    val c = composer as GapComposer
    // Bit 3 (value 8) of defaults means enabled was not passed, so the button is enabled whatever
    // enabled holds. For example, defaults = 8 with enabled = false still gives true.
    val isEnabled = defaults and 8 != 0 || enabled
    c.emit("Button", null, "onClick" to onClick, "onLongClick" to onLongClick, "enabled" to isEnabled) {
        content(null, c, 0)
    }
}
