// Stand-in for androidx.compose.material3 SuggestionChip, DropdownMenuItem (compiled form) and
// LocalMinimumInteractiveComponentSize: each item is recorded as a node around its drawn label.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalMinimumInteractiveComponentSize = staticCompositionLocalOf<Dp> { 48.dp }

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SuggestionChip(
    onClick: () -> Unit, label: Any?, modifier: Modifier?, enabled: Boolean, icon: Any?, shape: Any?,
    colors: Any?, border: Any?, composer: Composer, changed: Int,
) {
    val c = composer as GapComposer
    val minSize = c.consume(LocalMinimumInteractiveComponentSize)
    // Icon, shape, colors and border are ignored here; Compose draws the chip with them.
    c.emit("SuggestionChip", null, "onClick" to onClick, "enabled" to enabled, "modifier" to modifier, "minSize" to minSize) {
        (label as (Any?, Any?) -> Any?)(c, 0)
    }
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DropdownMenuItem(
    text: Any?, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean, colors: Any?,
    contentPadding: Any?, composer: Composer, changed: Int, defaults: Int,
) {
    val c = composer as GapComposer
    // Leading icon, colors, padding and modifier are dropped here.
    c.emit("DropdownMenuItem", null, "onClick" to onClick, "enabled" to (defaults and 16 != 0 || enabled)) {
        (text as (Any?, Any?) -> Any?)(c, 0)
    }
}
