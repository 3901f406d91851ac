package eu.kanade.presentation.manga.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

// id 0 confirms the scanlator filter, id 1 is a tag chip's click
class MangaDialogsLambda10 private constructor(val id: Int, val f0: Any?, val f1: Any?, val f2: Any?) : Function0<Any?> {

    constructor(onConfirm: Function1<*, *>, list: SnapshotStateList<String>, onDismissRequest: () -> Unit) :
        this(0, onConfirm, list, onDismissRequest)

    /**
     * Any id other than 0 acts as a tag click, so callers pass 1 here.
     */
    constructor(tag: String, selectedTag: MutableState<String>, expanded: MutableState<Boolean>, id: Int) :
        this(id, tag, selectedTag, expanded)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The constructor used fixes what the fields hold. Id 0 casts f0 to a function, and any
        // other id casts it to a String.
        when (id) {
            0 -> {
                // A copy is handed on, so later edits of the dialog's list do not reach it.
                (f0 as (Any?) -> Any?)((f1 as List<*>).toList())
                (f2 as () -> Any?)()
            }
            else -> {
                (f1 as MutableState<String>).value = f0 as String
                (f2 as MutableState<Boolean>).value = true
            }
        }
        return Unit
    }
}
