/*
 * Builds the shared top app bar. AppBar_9pH1c0g picks normal or action mode, then emits a
 * TopAppBar node holding the leading button, the title texts and the action slot; UpIcon draws the
 * default arrow. The helpers context, text, label and icon read LocalContext through the composer
 * and draw a plain Text or an Icon, and the browse and badge bodies call label and icon. Each
 * composable opens a restart group, skips when its flags report no change, and registers a scope
 * that calls it again with the same arguments.
 */
package eu.kanade.presentation.components

import android.content.Context
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import app.priverix.ds.foss.R

object AppBar {
    /** An app bar action: an icon button showing [icon], described by [title]. */
    data class Action(
        val title: String,
        val icon: ImageVector,
        val iconTint: Color? = null,
        val onClick: () -> Unit,
        val enabled: Boolean = true,
    )
}

/**
 * Each function takes the composer and its change flags as its last parameters.
 */
object AppBarKt {
    /**
     * The app bar: up, title, subtitle and actions; while [actionModeCounter] is above 0 it shows the
     * count, a cancel in place of up and the action-mode actions instead.
     */
    @Suppress("UNCHECKED_CAST")
    fun AppBar_9pH1c0g(
        title: String?, modifier: Modifier?, backgroundColor: Color?, subtitle: String?, navigateUp: Function0<*>?,
        navigationIcon: ImageVector?, actions: Function3<*, *, *, *>?, actionModeCounter: Int,
        onCancelActionMode: Function0<*>?, actionModeActions: Function3<*, *, *, *>?,
        scrollBehavior: PinnedScrollBehavior?, composer: GapComposer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // The group key is fixed for each function, so recomposition can match this group with the
        // one already stored.
        val c = composer.startRestartGroup(-1623580946)
        // Skipping is allowed only when the low two bits are exactly 2, meaning no force bit and
        // the parameters flagged unchanged.
        if (c.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Any count above zero, for example 3 selected items, switches to action mode. A count
            // of 0 or below shows the normal bar.
            val actionMode = actionModeCounter > 0
            // In action mode the leading button cancels the mode instead of navigating up. If the
            // chosen callback is null, no button is drawn.
            val up = if (actionMode) onCancelActionMode else navigateUp
            c.emit(
                "TopAppBar", null, "modifier" to (modifier ?: Modifier), "backgroundColor" to backgroundColor,
                "scrollBehavior" to scrollBehavior,
            ) {
                if (up != null) {
                    // The icon content is a lambda that reads actionMode and navigationIcon
                    // captured here, so it follows the current mode.
                    CardKt.IconButton(up, null, true, null, null, { cc: Any?, _: Any? ->
                        val iconComposer = cc as GapComposer
                        if (actionMode) {
                            IconKt.Icon_ww6aTOc(Icons.Outlined.Close, context(iconComposer).getString(R.string.action_cancel), null, 0L, iconComposer, 0, 12)
                        } else {
                            UpIcon(null, navigationIcon, iconComposer, 0, 1)
                        }
                    }, c, 0, 58)
                }
                if (actionMode) {
                    // The count replaces the title, so 3 selected items shows "3", and the title
                    // and subtitle are hidden.
                    text(actionModeCounter.toString(), c)
                } else {
                    // A null title or subtitle draws nothing for that line.
                    title?.let { text(it, c) }
                    subtitle?.let { text(it, c) }
                }
                ((if (actionMode) actionModeActions else actions) as ((Any?, Any?, Any?) -> Any?)?)?.invoke(RowScopeInstance, c, 0)
            }
        } else {
            c.skipToGroupEnd()
        }
        // The ?. registers no scope when endRestartGroup returns null. Otherwise, recomposition
        // rebuilds the bar through AppBarLambda10 from the captured arguments and flags.
        c.endRestartGroup()?.updateScope { cc, _ ->
            AppBarLambda10(
                title, modifier, backgroundColor, subtitle, navigateUp, navigationIcon, actions, actionModeCounter,
                onCancelActionMode, actionModeActions, scrollBehavior, changed, changed1, defaults,
            )(cc, 0)
        }
    }

    /** The up arrow, or [navigationIcon] when one is given. */
    fun UpIcon(modifier: Modifier?, navigationIcon: ImageVector?, composer: GapComposer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(-1276470540)
        if (c.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // A null navigationIcon falls back to the ArrowBack vector, and the description comes
            // from appbar_up_description in both cases.
            IconKt.Icon_ww6aTOc(
                navigationIcon ?: Icons.Outlined.ArrowBack, context(c).getString(R.string.appbar_up_description),
                modifier, 0L, c, 0, 8,
            )
        } else {
            c.skipToGroupEnd()
        }
        c.endRestartGroup()?.updateScope { cc, _ -> AppBarLambda11(modifier, navigationIcon, changed, defaults)(cc, 0) }
    }

    /**
     * Reads the Android Context provided by LocalContext; label and the icon descriptions resolve
     * their strings against it.
     */
    internal fun context(composer: Composer): Context = (composer as GapComposer).consume(LocalContext)

    /**
     * The mask 262142 leaves every Text parameter except the text at its default.
     */
    internal fun text(text: String, composer: Composer) = TextKt.Text_Nvy7gAk(
        text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
    )

    /** Draws the string resource [id]. */
    internal fun label(id: Int, composer: Composer) = text(context(composer).getString(id), composer)

    /** Draws [icon] with no description, tinted by the content color. */
    internal fun icon(icon: ImageVector, composer: Composer) = IconKt.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12)
}
