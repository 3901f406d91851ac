/*
 * Holds the arguments of one BasicText call so that the call can be replayed later with a
 * composer. Calling invoke passes the stored values back into BasicText. Only the two changed-flag
 * words are adjusted first, and defaultFlags goes through as stored.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class BasicTextKtLambda6(
    private val text: AnnotatedString,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val onTextLayout: Function1<TextLayoutResult, Unit>,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val inlineContent: Map<String, InlineTextContent>,
    private val color: ColorProducer?,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : Function2<GapComposer?, Int?, Unit?> {
    // Re-runs BasicText on recomposition; the lowest bit of the first flags word is forced on.
    override fun invoke(composer: GapComposer?, flags: Int?) {
        // A worked case: changed = 6 becomes 7 before updateChangedFlags sees it.
        val changedLocal = Updater.updateChangedFlags(changed or 1)
        // The second flags word gets no forced bit and is only passed through updateChangedFlags.
        val changed1Local = Updater.updateChangedFlags(changed1)
        // The ten stored content arguments come first, then the composer, the two adjusted words
        // and defaultFlags.
        BasicText(
            text,
            modifier,
            style,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            inlineContent,
            color,
            composer,
            changedLocal,
            changed1Local,
            defaultFlags
        )
    }
}
