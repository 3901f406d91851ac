/*
 * Draws the parts of one AppBar.Action inside composition, with id choosing the part. Id 0 draws
 * an icon button whose content is a new instance of this class with id 2, which draws the icon, so
 * the button and its icon share the same action. Id 1 draws the action's title as text. Each
 * branch runs its body only when the composer agrees to execute it, and otherwise skips to the end
 * of its group.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.CardKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.graphics.Color

/**
 * Composable content for an [AppBar.Action]: the button ([id] 0), its title (1) or its icon (otherwise).
 */
class AppBarLambda16(val action: AppBar.Action, val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (id) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // The second argument is false only when the low two bits of changed equal 2; for
                // example, changed = 2 gives 2 and 3 = 2, so false.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.IconButton(
                        action.onClick, null, action.enabled, null, null,
                        Thread_jvmKt.rememberComposableLambda(-1408109565, AppBarLambda16(action, 2), composer),
                        composer, 1572864, 58,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the title is supplied; every other text parameter is left at its
                    // default.
                    TextKt.Text_Nvy7gAk(
                        action.title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = action.icon
                    val iconTint = action.iconTint
                    val tint: Long
                    // Without an explicit tint the current content color is used
                    if (iconTint == null) {
                        // Each tint branch opens and closes its own replaceable group under a
                        // different key, so switching between a set tint and none keeps the
                        // composer's group structure consistent.
                        composer.startReplaceGroup(-278589654)
                        tint = (composer.consume(ContentColorKt.LocalContentColor) as Color).value
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-278590677)
                        composer.end(false)
                        tint = iconTint.value
                    }
                    // The title also serves as the icon's content description.
                    IconKt.Icon_ww6aTOc(icon, action.title, null, tint, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
