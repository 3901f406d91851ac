package eu.kanade.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** A plain setting row: a title, an optional subtitle, and an action when it has one. */
@Composable
fun PreferenceRow(title: String, subtitle: String? = null, onClick: (() -> Unit)? = null) {
    // A null onClick is passed on as is, which gives a row without an action.
    currentComposer.emit("ListItem", title, "subtitle" to subtitle, "onClick" to onClick)
}
