// Stand-in for androidx.compose.material3.IconKt (compiled-form Icon): records an "Icon" node with
// its description, icon and tint (LocalContentColor when the tint is left to its default).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconKt {
    @Suppress("UNUSED_PARAMETER")
    fun Icon_ww6aTOc(
        imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val c = composer as GapComposer
        val t = if (defaults and 8 != 0) c.consume(ContentColorKt.LocalContentColor).value else tint
        c.emit("Icon", contentDescription, "icon" to imageVector, "tint" to t, "modifier" to (modifier ?: Modifier))
    }
}
