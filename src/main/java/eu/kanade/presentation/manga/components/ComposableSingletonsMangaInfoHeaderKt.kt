package eu.kanade.presentation.manga.components

import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import dev.icerock.moko.resources.StringResource
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

// Composable lambdas cached by the Compose compiler for MangaInfoHeader: the tag menu's item texts.
object `ComposableSingletons$MangaInfoHeaderKt` {
    /**
     * Each key equals the number in its field name, e.g. -1826190548. Changing one makes the
     * cached body a different group.
     */
    @JvmField
    val `_lambda$_1826190548` = ComposableLambdaImpl(TextLabel(MR.strings.action_search), false, -1826190548)

    @JvmField
    val `lambda$540817429` = ComposableLambdaImpl(TextLabel(MR.strings.action_global_search), false, 540817429)
}

// Composable lambdas cached by the Compose compiler for ScanlatorFilterDialog: its button texts.
object `ComposableSingletons$ScanlatorFilterDialogKt` {
    /**
     * Dialog buttons are called with a row scope first, so they need ButtonLabel. TextLabel would
     * receive the wrong arguments.
     */
    @JvmField
    val `_lambda$_2065973962` = ComposableLambdaImpl(ButtonLabel(MR.strings.action_select_all), false, -2065973962)

    @JvmField
    val `_lambda$_1182777601` = ComposableLambdaImpl(ButtonLabel(MR.strings.action_clear), false, -1182777601)

    @JvmField
    val `_lambda$_1535874469` = ComposableLambdaImpl(ButtonLabel(MR.strings.action_cancel), false, -1535874469)

    @JvmField
    val `_lambda$_914832110` = ComposableLambdaImpl(ButtonLabel(MR.strings.action_ok), false, -914832110)
}

/** A menu item's text: draws the string as a Text, called with (composer, flags). */
class TextLabel(val resource: StringResource) : Function2<Any?, Any?, Any?> {
    /**
     * Low flag bits of exactly 2 mean unchanged and skip the text. The force bit is not read here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = draw(p1 as GapComposer, p2 as Int and 3 != 2)

    fun draw(composer: GapComposer, shouldDraw: Boolean) {
        if (shouldDraw) {
            TextKt.Text_Nvy7gAk(
                stringResource(resource), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 262142,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** A button's text: draws the string as a Text, called with (row scope, composer, flags). */
class ButtonLabel(val resource: StringResource) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The row scope shifts the flags, so unchanged is 16 under mask 17 rather than 2 under 3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = TextLabel(resource).draw(p2 as GapComposer, p3 as Int and 17 != 16)
}
