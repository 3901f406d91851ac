package eu.kanade.presentation.more.settings

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import tachiyomi.core.common.preference.Preference as PreferenceData

/** What a settings screen lists: items, and groups of items under a title. */
sealed class Preference {
    /**
     * The screen keys each entry's remembered state by this title, so entries on one level should
     * have different titles.
     */
    abstract val title: String

    sealed class PreferenceItem : Preference() {
        /** A switch stored in [pref]. */
        data class SwitchPreference(
            val pref: PreferenceData<Boolean>,
            override val title: String,
            val subtitle: String? = null,
            val enabled: Boolean = true,
        ) : PreferenceItem()

        /** A choice among [entries] (value to label), stored in [pref]. */
        data class ListPreference<T>(
            val pref: PreferenceData<T>,
            val entries: ImmutableMap<T, String>,
            override val title: String,
            val subtitle: String? = null,
        ) : PreferenceItem()

        /**
         * Not bound to a stored preference: the caller passes the current value and handles every
         * change in onValueChanged.
         */
        data class SliderPreference(
            val value: Int,
            val valueRange: IntRange,
            override val title: String,
            val valueString: String? = null,
            val onValueChanged: (Int) -> Unit,
        ) : PreferenceItem()

        /** A line of explanation. */
        data class InfoPreference(override val title: String) : PreferenceItem()

        /**
         * onClick goes to the row as it is, null included.
         */
        data class TextPreference(
            override val title: String,
            val subtitle: String? = null,
            val onClick: (() -> Unit)? = null,
        ) : PreferenceItem()
    }

    /**
     * A titled group. Its items are keyed again by their own titles inside it.
     */
    data class PreferenceGroup(
        override val title: String,
        val preferenceItems: ImmutableList<PreferenceItem>,
    ) : Preference()
}
