package eu.kanade.tachiyomi.ui.reader.setting

import tachiyomi.core.common.preference.PreferenceStore

/** Reader settings. */
class ReaderPreferences(val preferenceStore: PreferenceStore) {
    /**
     * Off while nothing is stored under the key.
     */
    fun sideBySideMode() = preferenceStore.getBoolean("side_by_side_mode", false)

    /** The gap, in px, left for the hinge between the two halves of a spanned page. */
    fun manualHingeGap() = preferenceStore.getInt("manual_hinge_gap", 0)

    /** The reading mode of a manga that has none of its own (a ReadingMode flag value). */
    fun defaultReadingMode() = preferenceStore.getInt("pref_default_reading_mode_key", ReadingMode.RIGHT_TO_LEFT.flagValue)
}
