/*
 * Captures the arguments of one of eight composable calls and replays that call when invoked with
 * a composer in p1, returning Unit and ignoring p2. `$r8$classId` picks the target: 0 SliderImpl,
 * 1 ContextMenuItem, 2 CheckboxImpl, 3 SurfaceIconButton, 4 IconButtonImpl, 5 TooltipPopup, 6
 * PermissionCheckbox, and any other id LazyColumnWithAction. Every target shares seven slots:
 * `f$2` always holds the single Boolean argument and `f$6` the caller's changed mask, while the
 * other five change meaning with the id. Each dedicated constructor fixes its id and places its
 * parameters where its branch reads them. Ids 0 and 4 have no dedicated constructor and must come
 * through the general one.
 */
package androidx.compose.material3

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.internal.`Icons$Filled`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.window.PopupPositionProvider
import eu.kanade.presentation.more.onboarding.PermissionStep
import kotlinx.coroutines.CoroutineScope
import tachiyomi.presentation.core.components.LazyColumnWithActionKt

// Restart lambda shared by several composables; the class id selects which one is re-invoked.
class `SliderKt$$ExternalSyntheticLambda5` : Function2<Any?, Any?, Any?> {
    /**
     * Read only by invoke; the constructors store 1, 2, 3, 5, 6, 7 or a value passed in by the
     * caller.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * `f$0` to `f$5` are untyped slots whose type is fixed by the branch's casts. If the id does
     * not match the stored values, those casts can throw ClassCastException.
     */
    @JvmField val `f$1`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$0`: Any?
    @JvmField val `f$2`: Boolean
    @JvmField val `f$5`: Any?
    @JvmField val `f$6`: Int

    /**
     * Sets id 7, which invoke handles in its else branch; actionEnabled goes to `f$2` and modifier
     * to `f$0`.
     */
    constructor(
        contentPadding: PaddingValues?,
        actionLabel: String?,
        onClickAction: Function0<*>?,
        modifier: Modifier?,
        actionEnabled: Boolean,
        content: Function1<*, *>?,
        changed: Int
    ) {
        this.`$r8$classId` = 7
        this.`f$1` = contentPadding
        this.`f$3` = actionLabel
        this.`f$4` = onClickAction
        this.`f$0` = modifier
        this.`f$2` = actionEnabled
        this.`f$5` = content
        this.`f$6` = changed
    }

    /**
     * Every branch sets bit 0 of `f$6` and runs it through Updater.updateChangedFlags, so a stored
     * mask of 0 goes in as 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            // Reached only through the general constructor. There, first is the SliderState,
            // second the interaction source, third the thumb slot and function the track slot.
            0 -> {
                val modifier = `f$0` as Modifier?
                val state = `f$1` as SliderState?
                val interactionSource = `f$3` as MutableInteractionSourceImpl?
                val thumb = `f$4` as Function3<*, *, *, *>?
                val track = `f$5` as Function3<*, *, *, *>?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
                SliderKt.SliderImpl(modifier, state, `f$2`, interactionSource, thumb, track, composer, updateChangedFlags)
                return Unit
            }
            1 -> {
                val label = `f$1` as String?
                val colors = `f$3` as ContextMenuColors?
                val modifier = `f$0` as Modifier?
                val leadingIcon = `f$4` as Function3<*, *, *, *>?
                val onClick = `f$5` as Function0<*>?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
                ContextMenuUiKt.ContextMenuItem(
                    label, `f$2`, colors, modifier, leadingIcon, onClick, composer,
                    updateChangedFlags
                )
                return Unit
            }
            // `f$2` is passed first here, ahead of the ToggleableState taken from `f$1`.
            2 -> {
                val state = `f$1` as ToggleableState?
                val modifier = `f$0` as Modifier?
                val colors = `f$3` as CheckboxColors?
                val checkmarkStroke = `f$4` as Stroke?
                val outlineStroke = `f$5` as Stroke?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
                CheckboxKt.CheckboxImpl(`f$2`, state, modifier, colors, checkmarkStroke, outlineStroke, composer, updateChangedFlags)
                return Unit
            }
            // Ids 3 and 4 both take icon button arguments. Id 3 calls SurfaceIconButton with
            // onClick first and ComposableLambdaImpl content, while id 4 calls IconButtonImpl with
            // modifier first and any Function2 content.
            3 -> {
                val onClick = `f$1` as Function0<*>?
                val modifier = `f$0` as Modifier?
                val shape = `f$3` as Shape?
                val colors = `f$4` as IconButtonColors?
                val content = `f$5` as ComposableLambdaImpl?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
                CardKt.SurfaceIconButton(onClick, modifier, `f$2`, shape, colors, content, composer, updateChangedFlags)
                return Unit
            }
            // Reached only through the general constructor. There, first is onClick, second the
            // shape, third the colors and function the content.
            4 -> {
                val modifier = `f$0` as Modifier?
                val onClick = `f$1` as Function0<*>?
                val shape = `f$3` as Shape?
                val colors = `f$4` as IconButtonColors?
                val content = `f$5` as Function2<*, *, *>?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
                CardKt.IconButtonImpl(
                    modifier, onClick, `f$2`, shape, colors, content, composer,
                    updateChangedFlags
                )
                return Unit
            }
            5 -> {
                // Under this id `f$0` holds the popup position provider instead of a modifier, and
                // `f$2` holds the focusable flag.
                val positionProvider = `f$0` as PopupPositionProvider?
                val state = `f$1` as TooltipState?
                val scope = `f$3` as CoroutineScope?
                val transitionState = `f$4` as MutableState<*>?
                val content = `f$5` as ComposableLambdaImpl?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
                `Icons$Filled`.TooltipPopup(positionProvider, state, scope, `f$2`, transitionState, content, composer, updateChangedFlags)
                return Unit
            }
            6 -> {
                // The step must be non-null: this cast is non-nullable although the id 6
                // constructor accepts null. The step becomes the receiver, and the updated flags
                // come first in its argument list.
                val step = `f$1` as PermissionStep
                val title = `f$3` as String?
                val subtitle = `f$4` as String?
                val modifier = `f$0` as Modifier?
                val onClick = `f$5` as Function0<*>?
                val composer = p1 as GapComposer?
                step.PermissionCheckbox(
                    Updater.updateChangedFlags(`f$6` or 1), composer, modifier, title, subtitle, onClick,
                    `f$2`
                )
                return Unit
            }
            else -> {
                // Any id outside 0 to 6 lands here, including the 7 set by the first constructor.
                val contentPadding = `f$1` as PaddingValues?
                val actionLabel = `f$3` as String?
                val onClickAction = `f$4` as Function0<*>?
                val modifier = `f$0` as Modifier?
                val content = `f$5` as Function1<*, *>?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$6` or 1)
                LazyColumnWithActionKt.LazyColumnWithAction(
                    contentPadding, actionLabel, onClickAction, modifier, `f$2`, content, composer,
                    updateChangedFlags
                )
                return Unit
            }
        }
    }

    /**
     * The caller supplies the id and must pass values of the types that id's branch casts to.
     * first, second, third and function map to `f$1`, `f$3`, `f$4` and `f$5`.
     */
    constructor(
        modifier: Modifier?,
        first: Any?,
        enabled: Boolean,
        second: Any?,
        third: Any?,
        function: Function<*>?,
        changed: Int,
        classId: Int
    ) {
        this.`$r8$classId` = classId
        this.`f$0` = modifier
        this.`f$1` = first
        this.`f$2` = enabled
        this.`f$3` = second
        this.`f$4` = third
        this.`f$5` = function
        this.`f$6` = changed
    }

    /**
     * Sets id 5; scope lands in `f$3` and transitionState in `f$4`.
     */
    constructor(
        positionProvider: PopupPositionProvider?,
        state: TooltipState?,
        scope: CoroutineScope?,
        focusable: Boolean,
        transitionState: MutableState<*>?,
        content: ComposableLambdaImpl?,
        changed: Int
    ) {
        this.`$r8$classId` = 5
        this.`f$0` = positionProvider
        this.`f$1` = state
        this.`f$3` = scope
        this.`f$2` = focusable
        this.`f$4` = transitionState
        this.`f$5` = content
        this.`f$6` = changed
    }

    /**
     * Sets id 6; granted is the Boolean kept in `f$2` and passed as the last argument to
     * PermissionCheckbox.
     */
    constructor(
        step: PermissionStep?,
        title: String?,
        subtitle: String?,
        granted: Boolean,
        modifier: Modifier?,
        onClick: Function0<*>?,
        changed: Int
    ) {
        this.`$r8$classId` = 6
        this.`f$1` = step
        this.`f$3` = title
        this.`f$4` = subtitle
        this.`f$2` = granted
        this.`f$0` = modifier
        this.`f$5` = onClick
        this.`f$6` = changed
    }

    /**
     * Sets id 1; label goes to `f$1` and leadingIcon to `f$4`.
     */
    constructor(
        label: String?,
        enabled: Boolean,
        colors: ContextMenuColors?,
        modifier: Modifier?,
        leadingIcon: Function3<*, *, *, *>?,
        onClick: Function0<*>?,
        changed: Int
    ) {
        this.`$r8$classId` = 1
        this.`f$1` = label
        this.`f$2` = enabled
        this.`f$3` = colors
        this.`f$0` = modifier
        this.`f$4` = leadingIcon
        this.`f$5` = onClick
        this.`f$6` = changed
    }

    /**
     * Sets id 3 and uses the same slots as id 4, with onClick in `f$1` and modifier in `f$0`, but
     * its branch passes onClick first.
     */
    constructor(
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: IconButtonColors?,
        content: ComposableLambdaImpl?,
        changed: Int
    ) {
        this.`$r8$classId` = 3
        this.`f$1` = onClick
        this.`f$0` = modifier
        this.`f$2` = enabled
        this.`f$3` = shape
        this.`f$4` = colors
        this.`f$5` = content
        this.`f$6` = changed
    }

    /**
     * Sets id 2; enabled goes to `f$2`, the ToggleableState to `f$1`, and the two strokes to `f$4`
     * and `f$5`.
     */
    constructor(
        enabled: Boolean,
        state: ToggleableState?,
        modifier: Modifier?,
        colors: CheckboxColors?,
        checkmarkStroke: Stroke?,
        outlineStroke: Stroke?,
        changed: Int
    ) {
        this.`$r8$classId` = 2
        this.`f$2` = enabled
        this.`f$1` = state
        this.`f$0` = modifier
        this.`f$3` = colors
        this.`f$4` = checkmarkStroke
        this.`f$5` = outlineStroke
        this.`f$6` = changed
    }
}
