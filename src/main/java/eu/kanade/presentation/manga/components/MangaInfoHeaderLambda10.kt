/*
 * Provides content lambdas that take a scope, a composer and change flags. One emits two
 * DropdownMenuItem entries for the tag menu, each built with MangaInfoHeaderLambda21 so it passes
 * the selected tag to a callback and sets expanded to false. The other fills a FlowRow with up to
 * four buttons: one that depends on whether the selection list is empty, a spacer, a dismiss
 * button and a confirm button. Both follow the same pattern. A handler is reused from the
 * composer's remembered slot and is rebuilt only when its captured inputs changed or the slot is
 * still empty.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.AppLambda0
import tachiyomi.presentation.core.components.material.TextButton

/**
 * callback and the three captured slots hold different values per kind, as the two constructors
 * show, so invoke casts them back to the types its branch expects.
 */
class MangaInfoHeaderLambda10 private constructor(
    val kind: Int,
    val callback: Function1<*, *>,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // Buttons row of the scanlator filter dialog
    constructor(
        list: SnapshotStateList<String>,
        set: Set<String>,
        onDismissRequest: () -> Unit,
        onConfirm: Function1<*, *>,
    ) : this(1, onConfirm, list, set, onDismissRequest)

    // Items of the tag dropdown menu
    constructor(
        onFirstItemClick: (String) -> Unit,
        onSecondItemClick: (String) -> Unit,
        selectedTag: MutableState<String>,
        expanded: MutableState<Boolean>,
    ) : this(0, onFirstItemClick, onSecondItemClick, selectedTag, expanded)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val onSecondItemClick = captured1 as (String) -> Unit
                val selectedTag = captured2 as MutableState<String>
                val expanded = captured3 as MutableState<Boolean>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // If shouldExecute, given the low bits of changed, reports nothing to redo, the
                // else branch keeps the previous items through skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only callback is compared here. The rememberedValue reads use consecutive
                    // slots, so the order of these reads must stay the same on every pass.
                    val firstChanged = composer.changed(callback)
                    var onFirstClick = composer.rememberedValue()
                    if (firstChanged || onFirstClick == Composer.Empty) {
                        onFirstClick = MangaInfoHeaderLambda21(
                            callback as (String) -> Unit,
                            selectedTag,
                            expanded,
                            0,
                        )
                        composer.updateRememberedValue(onFirstClick)
                    }
                    DropdownMenuItem(
                        `ComposableSingletons$MangaInfoHeaderKt`.`_lambda$_1826190548`,
                        onFirstClick as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                    // The second item repeats the pattern with onSecondItemClick and kind 1, and
                    // its slot comes after the first item's.
                    val secondChanged = composer.changed(onSecondItemClick)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick == Composer.Empty) {
                        onSecondClick = MangaInfoHeaderLambda21(onSecondItemClick, selectedTag, expanded, 1)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    DropdownMenuItem(
                        `ComposableSingletons$MangaInfoHeaderKt`.`lambda$540817429`,
                        onSecondClick as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val list = captured1 as SnapshotStateList<String>
                val set = captured2 as Set<String>
                val onDismissRequest = captured3 as () -> Unit
                // p1 is the FlowRowScope, which is needed only for the weight modifier on the
                // spacer.
                val scope = p1 as FlowRowScope
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // If neither bit in 6 is set, the scope's status is computed here: 4 when
                // composer.changed sees a different scope, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Example: with changed 0 and an unchanged scope, changed becomes 2, 2 and 0x13 is
                // 2, which is not 18, so the second argument is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (list.isEmpty()) {
                        // Each branch opens its own replace group with a distinct key. Switching
                        // between the empty and non-empty cases then replaces the group instead of
                        // reusing the other branch's remembered handler.
                        composer.startReplaceGroup(1142465521)
                        // The boolean or evaluates both changed calls every time, so the slot
                        // reads do not depend on which one reports a change. The list uses changed
                        // and the set uses changedInstance.
                        val invalid = composer.changed(list) or composer.changedInstance(set)
                        var onSelectAll = composer.rememberedValue()
                        if (invalid || onSelectAll == Composer.Empty) {
                            // The handler for an empty list is AppLambda0 with selector 18, built
                            // from the list and the set.
                            onSelectAll = AppLambda0(18, list, set)
                            composer.updateRememberedValue(onSelectAll)
                        }
                        TextButton(
                            onSelectAll as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            `ComposableSingletons$ScanlatorFilterDialogKt`.`_lambda$_2065973962`,
                            composer,
                            0,
                            1022,
                        )
                        // end(false) closes the replace group opened above, and it must come
                        // before the shared spacer and buttons that follow.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1142709615)
                        val invalid = composer.changed(list)
                        var onClear = composer.rememberedValue()
                        if (invalid || onClear == Composer.Empty) {
                            // A bound reference to clear on the list empties the selection in
                            // place and is rebuilt only when the list instance changes.
                            onClear = list::clear
                            composer.updateRememberedValue(onClear)
                        }
                        TextButton(
                            onClear as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            `ComposableSingletons$ScanlatorFilterDialogKt`.`_lambda$_1182777601`,
                            composer,
                            0,
                            1022,
                        )
                        composer.end(false)
                    }
                    // A weight of 1 with fill true lets the spacer take the row's remaining width,
                    // which pushes the dismiss and confirm buttons to the end of the row.
                    Spacer(composer, with(scope) { Modifier.weight(1.0f, true) })
                    // onDismissRequest is passed straight through without a remembered wrapper.
                    TextButton(
                        onDismissRequest,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$ScanlatorFilterDialogKt`.`_lambda$_1535874469`,
                        composer,
                        0,
                        1022,
                    )
                    // The confirm handler captures callback, the list and onDismissRequest, so a
                    // difference in any of them rebuilds it. The boolean or again evaluates all
                    // three changed calls.
                    val invalid = composer.changed(callback) or composer.changed(list) or
                        composer.changed(onDismissRequest)
                    var onConfirmClick = composer.rememberedValue()
                    if (invalid || onConfirmClick == Composer.Empty) {
                        onConfirmClick = MangaDialogsLambda10(callback, list, onDismissRequest)
                        composer.updateRememberedValue(onConfirmClick)
                    }
                    TextButton(
                        onConfirmClick as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$ScanlatorFilterDialogKt`.`_lambda$_914832110`,
                        composer,
                        0,
                        1022,
                    )
                } else {
                    // This branch is reached when shouldExecute declines, and the buttons from the
                    // previous pass stay as they were.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
