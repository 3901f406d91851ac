/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer. The first constructor stores slider arguments and sets `$r8$classId` to 0. The second
 * stores compact grid item arguments and sets it to 1. The same fields carry different values
 * under each id, so what a field means depends on which constructor built the instance. invoke
 * reads the id, casts the fields back to the types that branch expects, calls the target with the
 * composer from p1 and an adjusted changed mask, ignores p2 and returns Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import eu.kanade.presentation.library.components.CommonMangaItemKt
import tachiyomi.domain.manga.model.MangaCover

// Restart lambda shared by two composables; the class id selects which one is re-invoked.
class `SliderKt$$ExternalSyntheticLambda0` : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects Slider and any other value reaches the grid item branch; the constructors store
     * only 0 or 1.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Slider value under id 0, cover alpha under id 1.
     */
    @JvmField val `f$0`: Float
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Boolean
    @JvmField val `f$5`: Any?
    @JvmField val `f$6`: Any?
    @JvmField val `f$7`: Int
    /**
     * `f$8` and `f$9` hold the start and end thumb slots under id 0 and the cover badge slots
     * under id 1, and are passed on without a cast.
     */
    @JvmField val `f$8`: Function3<*, *, *, *>?
    @JvmField val `f$9`: Function3<*, *, *, *>?
    @JvmField val `f$10`: Any?
    @JvmField val `f$11`: Int

    constructor(
        value: Float,
        onValueChange: Function1<*, *>?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SliderColors?,
        interactionSource: MutableInteractionSourceImpl?,
        steps: Int,
        startThumb: Function3<*, *, *, *>?,
        endThumb: Function3<*, *, *, *>?,
        valueRange: ClosedFloatingPointRange<*>?,
        changed: Int
    ) {
        this.`$r8$classId` = 0
        this.`f$0` = value
        this.`f$1` = onValueChange
        this.`f$2` = modifier
        this.`f$3` = enabled
        this.`f$5` = colors
        this.`f$6` = interactionSource
        this.`f$7` = steps
        this.`f$8` = startThumb
        this.`f$9` = endThumb
        this.`f$10` = valueRange
        this.`f$11` = changed
    }

    /**
     * Each branch builds the changed argument by setting bit 0 of its stored mask before passing
     * it to Updater.updateChangedFlags, so a stored mask of 6 goes in as 7.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val onValueChange = `f$1` as Function1<*, *>?
                val modifier = `f$2` as Modifier?
                val colors = `f$5` as SliderColors?
                val interactionSource = `f$6` as MutableInteractionSourceImpl?
                val valueRange = `f$10` as ClosedFloatingPointRange<*>?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$11` or 1)
                SliderKt.Slider(
                    `f$0`, onValueChange, modifier, `f$3`, colors, interactionSource, `f$7`, `f$8`, `f$9`,
                    valueRange, composer, updateChangedFlags
                )
                return Unit
            }
            else -> {
                // Under id 1 the changed mask sits in `f$7`, and `f$11` holds the defaults mask,
                // which is passed unmodified as the last argument.
                val cover = `f$1` as MangaCover?
                val onClick = `f$2` as Function0<*>?
                val onLongClick = `f$5` as Function0<*>?
                val title = `f$6` as String?
                val onCoverClick = `f$10` as Function0<*>?
                val composer = p1 as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$7` or 1)
                CommonMangaItemKt.MangaCompactGridItem(
                    cover, onClick, onLongClick, `f$3`, title, onCoverClick, `f$0`, `f$8`, `f$9`,
                    composer, updateChangedFlags, `f$11`
                )
                return Unit
            }
        }
    }

    /**
     * Fields are not filled in parameter order; for example selected goes to `f$3` and coverAlpha
     * to `f$0`, which is where the id 1 branch reads them back.
     */
    constructor(
        cover: MangaCover?,
        onClick: Function0<*>?,
        onLongClick: Function0<*>?,
        selected: Boolean,
        title: String?,
        onCoverClick: Function0<*>?,
        coverAlpha: Float,
        coverBadgeStart: Function3<*, *, *, *>?,
        coverBadgeEnd: Function3<*, *, *, *>?,
        changed: Int,
        defaults: Int
    ) {
        this.`$r8$classId` = 1
        this.`f$1` = cover
        this.`f$2` = onClick
        this.`f$5` = onLongClick
        this.`f$3` = selected
        this.`f$6` = title
        this.`f$10` = onCoverClick
        this.`f$0` = coverAlpha
        this.`f$8` = coverBadgeStart
        this.`f$9` = coverBadgeEnd
        this.`f$7` = changed
        this.`f$11` = defaults
    }
}
