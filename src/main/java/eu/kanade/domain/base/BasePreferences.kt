package eu.kanade.domain.base

import tachiyomi.core.common.preference.PreferenceStore

/** App-wide settings: onboarding and the second-display (dual screen) mode. */
class BasePreferences(val preferenceStore: PreferenceStore) {
    /**
     * False until set, so a fresh install shows onboarding.
     */
    fun shownOnboardingFlow() = preferenceStore.getBoolean("onboarding_complete", false)

    /**
     * Dual screen mode stays off until the user enables it.
     */
    fun enableDualScreenMode() = preferenceStore.getBoolean("enable_dual_screen_mode", false)

    /** -1 lets the app pick the secondary display. */
    fun secondaryDisplayId() = preferenceStore.getInt("secondary_display_id", -1)

    fun swapPresentationRotation() = preferenceStore.getBoolean("swap_presentation_rotation", false)
}
