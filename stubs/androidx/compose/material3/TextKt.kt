// Stand-in for androidx.compose.material3.TextKt (compiled-form Text): records a "Text" node with
// its words, modifier and color; a clickable modifier's handler becomes the node's onClick.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.NamedModifier

object TextKt {
    @Suppress("UNUSED_PARAMETER")
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Font, size, style, line limits and overflow are ignored here; Material3 Text lays out
        // and draws with them.
        val m = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
        val props = listOfNotNull(
            ("modifier" to m).takeIf { m !== Modifier },
            ("color" to color).takeIf { defaults and 4 == 0 },
            m.onClick()?.let { "onClick" to it },
        )
        (composer as GapComposer).emit("Text", text, *props.toTypedArray())
    }

    private fun Modifier.onClick(): Any? = when (this) {
        is NamedModifier -> args.firstOrNull().takeIf { name == "clickable" }
        is CombinedModifier -> outer.onClick() ?: inner.onClick()
        else -> null
    }
}
