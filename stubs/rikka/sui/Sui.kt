// Stand-in for rikka.sui.Sui, on which R8 placed richeditor's compiled-form RichText: shows the
// state's text and restarts through RichTextKt$$ExternalSyntheticLambda1.
package rikka.sui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.mohamedrejeb.richeditor.model.DefaultImageLoader
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.material3.`RichTextKt$$ExternalSyntheticLambda1`

object Sui {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RichText_IFx5cF0(
        state: RichTextState, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, inlineContent: Map<*, *>, onTextLayout: Function1<*, *>,
        style: TextStyle, imageLoader: DefaultImageLoader, composer: Composer, changed: Int,
    ) {
        val c = (composer as GapComposer).startRestartGroup(-1400823540)
        // Emits only the plain text, maxLines and style, ignoring modifier, color, font sizes,
        // inline content and onTextLayout, which richeditor's RichText applies.
        c.emit("Text", state.annotatedString.text, "maxLines" to maxLines, "style" to style)
        c.endRestartGroup()?.updateScope(
            `RichTextKt$$ExternalSyntheticLambda1`(
                state, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines,
                inlineContent, onTextLayout, style, imageLoader, changed,
            ) as (Composer, Int) -> Unit,
        )
    }
}
