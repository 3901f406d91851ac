// Stand-in for androidx.compose.foundation.text.BasicText in compiled form: a Text node; the layout
// gives one line per line break, at most maxLines. It restarts through BasicTextKtLambda6.
package androidx.compose.foundation.text

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class InlineTextContent

fun BasicText(
    text: AnnotatedString, modifier: Modifier, style: TextStyle, onTextLayout: Function1<TextLayoutResult, Unit>,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>,
    color: ColorProducer?, composer: GapComposer?, changed: Int, changed1: Int, defaults: Int,
) {
    val c = composer!!.startRestartGroup(-1186827822)
    if (c.shouldExecute(changed and 1, changed and 3 != 2)) {
        // Modifier, softWrap, overflow, minLines and inlineContent are ignored here; Compose wraps
        // by width and applies them all.
        val lines = text.text.split('\n').size
        onTextLayout(TextLayoutResult(minOf(lines, maxLines), lines > maxLines))
        c.emit("Text", text.text, "style" to style, "maxLines" to maxLines, "color" to color?.invoke())
    } else c.skipToGroupEnd()
    c.endRestartGroup()?.updateScope { cc, f ->
        BasicTextKtLambda6(
            text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, color,
            changed, changed1, defaults,
        )(cc as GapComposer, f)
    }
}
