package eu.kanade.presentation.more.settings.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlinx.collections.immutable.ImmutableMap

/** A setting row with a switch; a disabled one offers no change. */
@Composable
fun SwitchPreferenceWidget(
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A disabled switch gets no change handler at all, so a tap cannot write the value.
    currentComposer.emit(
        "Switch",
        title,
        "subtitle" to subtitle,
        "checked" to checked,
        "enabled" to enabled,
        "onCheckedChange" to onCheckedChange.takeIf { enabled },
    )
}

/** A setting row showing the label of [value], with one option per entry of [values]. */
@Composable
fun <T> ListPreferenceWidget(
    title: String,
    subtitle: String? = null,
    value: T,
    values: ImmutableMap<T, String>,
    onValueChange: (T) -> Unit,
) {
    // With no entry for value the label is null. Options follow the map's order, and only the
    // matching key is selected.
    currentComposer.emit("List", title, "subtitle" to subtitle, "value" to values[value]) {
        values.forEach { (key, label) ->
            currentComposer.emit("Option", label, "selected" to (key == value), "onClick" to { onValueChange(key) })
        }
    }
}
