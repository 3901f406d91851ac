/*
 * Turns a list of Preference entries into composed rows: PreferenceScreen walks groups and loose
 * items, and PreferenceItem picks a widget for each item type. Switch and list items read their
 * stored preference as state and write the user's change straight back to it, so the row redraws
 * from the preference, not from a local copy. Slider, info and text items only pass on the values
 * and callbacks they carry.
 */
package eu.kanade.presentation.more.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import eu.kanade.presentation.components.PreferenceRow
import eu.kanade.presentation.more.settings.widget.ListPreferenceWidget
import eu.kanade.presentation.more.settings.widget.SwitchPreferenceWidget
import tachiyomi.presentation.core.util.collectAsState

/**
 * Draws [items] in order, each group with its items inside. Each item keeps its own group of
 * remembered values, keyed by title, so items coming and going leave the others' state in place.
 */
@Composable
fun PreferenceScreen(items: List<Preference>) {
    items.forEach { item ->
        key(item.title) {
            // A group emits one "Group" node named by its title and composes its items inside it,
            // each again keyed by its own title; a loose item is composed directly.
            when (item) {
                is Preference.PreferenceGroup -> currentComposer.emit("Group", item.title) {
                    item.preferenceItems.forEach { key(it.title) { PreferenceItem(it) } }
                }
                is Preference.PreferenceItem -> PreferenceItem(item)
            }
        }
    }
}

@Composable
private fun PreferenceItem(item: Preference.PreferenceItem) {
    when (item) {
        is Preference.PreferenceItem.SwitchPreference -> {
            // Collecting the preference makes this row recompose whenever the stored value
            // changes, including changes made elsewhere.
            val checked by item.pref.collectAsState()
            SwitchPreferenceWidget(
                title = item.title,
                subtitle = item.subtitle,
                checked = checked,
                enabled = item.enabled,
                onCheckedChange = { item.pref.set(it) },
            )
        }
        is Preference.PreferenceItem.ListPreference<*> -> ListPreferenceItem(item)
        is Preference.PreferenceItem.SliderPreference -> currentComposer.emit(
            "Slider",
            item.title,
            "value" to item.value,
            "valueRange" to item.valueRange,
            "valueString" to item.valueString,
            "onValueChange" to item.onValueChanged,
        )
        is Preference.PreferenceItem.InfoPreference -> currentComposer.emit("Info", item.title)
        is Preference.PreferenceItem.TextPreference -> PreferenceRow(item.title, item.subtitle, item.onClick)
    }
}

/**
 * ListPreference<*> hides T, so this generic helper restores it: the current value and the
 * entries' keys share one type, which lets the widget compare them and pass a chosen key back to
 * set.
 */
@Composable
private fun <T> ListPreferenceItem(item: Preference.PreferenceItem.ListPreference<T>) {
    val value by item.pref.collectAsState()
    ListPreferenceWidget(
        title = item.title,
        subtitle = item.subtitle,
        value = value,
        values = item.entries,
        onValueChange = { item.pref.set(it) },
    )
}
