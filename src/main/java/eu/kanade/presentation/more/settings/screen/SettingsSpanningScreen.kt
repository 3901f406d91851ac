/*
 * Builds the settings page for spanning and multi-display reading as three preference groups:
 * side-by-side reader switches, a hinge gap slider with fixed presets, and secondary display
 * options. Preference holders come from Injekt and are remembered across recompositions. The dual
 * screen mode and manual hinge gap values are collected as Compose state, so changing either one
 * recomposes and rebuilds the list. The secondary display group adds its extra items only while
 * dual screen mode is on. Its main switch is disabled when no display other than the default one
 * was found.
 */
package eu.kanade.presentation.more.settings.screen

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import eu.kanade.domain.base.BasePreferences
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.tachiyomi.ui.reader.setting.ReaderPreferences
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.util.collectAsState
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Singleton screen that hands its title and its preference list to the searchable settings
 * framework.
 */
object SettingsSpanningScreen : SearchableSettings {

    @Composable
    override fun getTitleRes() = MR.strings.label_spanning

    @Composable
    override fun getPreferences(): List<Preference> {
        // Each lookup is wrapped in remember so the injector is queried once rather than on every
        // recomposition.
        val basePreferences = remember { Injekt.get<BasePreferences>() }
        val readerPreferences = remember { Injekt.get<ReaderPreferences>() }
        val context = remember { Injekt.get<Application>() }
        // Read at the top of the composable so that flipping the dual screen switch recomposes
        // this function and adds or removes the items guarded below.
        val dualScreenModeEnabled by basePreferences.enableDualScreenMode().collectAsState()

        return buildList {
            // Only the first switch uses a typed accessor. The other five read raw keys from the
            // preference store, each defaulting to true. Any other code that reads the same
            // setting must use the identical key string.
            add(
                Preference.PreferenceGroup(
                    title = stringResource(MR.strings.side_by_side_view),
                    preferenceItems = persistentListOf(
                        Preference.PreferenceItem.SwitchPreference(
                            pref = readerPreferences.sideBySideMode(),
                            title = stringResource(MR.strings.side_by_side_view),
                        ),
                        Preference.PreferenceItem.SwitchPreference(
                            pref = readerPreferences.preferenceStore.getBoolean("auto_enable_book_mode", true),
                            title = stringResource(MR.strings.pref_auto_enable_book_mode),
                        ),
                        Preference.PreferenceItem.SwitchPreference(
                            pref = readerPreferences.preferenceStore.getBoolean("auto_disable_book_mode", true),
                            title = stringResource(MR.strings.pref_auto_disable_book_mode),
                        ),
                        Preference.PreferenceItem.SwitchPreference(
                            pref = readerPreferences.preferenceStore.getBoolean("auto_adjust_hinge_gap", true),
                            title = stringResource(MR.strings.pref_auto_adjust_hinge_gap),
                        ),
                        Preference.PreferenceItem.SwitchPreference(
                            pref = readerPreferences.preferenceStore.getBoolean("auto_disable_book_mode_on_start", true),
                            title = stringResource(MR.strings.pref_auto_disable_on_start),
                        ),
                        Preference.PreferenceItem.SwitchPreference(
                            pref = readerPreferences.preferenceStore.getBoolean("center_single_page", true),
                            title = stringResource(MR.strings.pref_center_single_page),
                            subtitle = stringResource(MR.strings.pref_center_single_page_summary),
                        ),
                    ),
                ),
            )

            // Manual hinge gap
            val manualHingeGap by readerPreferences.manualHingeGap().collectAsState()
            // The slider keeps values between 0 and 200, and its label appends px, so 84 shows as
            // "84px". Each preset writes a fixed value through the same preference. The collected
            // manualHingeGap state then moves the slider to match without any extra wiring.
            add(
                Preference.PreferenceGroup(
                    title = stringResource(MR.strings.pref_hinge_gap),
                    preferenceItems = persistentListOf(
                        Preference.PreferenceItem.SliderPreference(
                            value = manualHingeGap,
                            valueRange = 0..200,
                            title = stringResource(MR.strings.pref_hinge_gap),
                            valueString = "${manualHingeGap}px",
                            onValueChanged = { readerPreferences.manualHingeGap().set(it) },
                        ),
                        Preference.PreferenceItem.InfoPreference(stringResource(MR.strings.pref_hinge_presets)),
                        Preference.PreferenceItem.TextPreference(
                            title = stringResource(MR.strings.hinge_duo1),
                            onClick = { readerPreferences.manualHingeGap().set(84) },
                        ),
                        Preference.PreferenceItem.TextPreference(
                            title = stringResource(MR.strings.hinge_duo2),
                            onClick = { readerPreferences.manualHingeGap().set(66) },
                        ),
                        Preference.PreferenceItem.TextPreference(
                            title = stringResource(MR.strings.hinge_fold),
                            onClick = { readerPreferences.manualHingeGap().set(0) },
                        ),
                    ),
                ),
            )

            // Secondary Display
            val displayManager = remember { context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }
            // Computed only once under remember, so a display attached while this screen stays
            // composed does not appear until the screen is composed again. The default display is
            // dropped, and only the ids of the rest are kept.
            val displays = remember {
                displayManager.displays.filter { it.displayId != Display.DEFAULT_DISPLAY }.map { it.displayId }
            }
            // -1 is appended as an extra choice labelled with the auto string. For example,
            // displays [2, 3] give the entries {2: "ID: 2", 3: "ID: 3", -1: Auto}, in that order.
            val secondaryDisplayIdEntries = (displays + listOf(-1)).associateWith { 
                if (it == -1) stringResource(MR.strings.label_auto) else "ID: $it"
            }
            // True when only the default display exists. This single flag drives both the summary
            // text and whether the switch is enabled.
            val noSecondaryDisplayFound = displays.isEmpty()

            val secondaryDisplayGroupItems = mutableListOf<Preference.PreferenceItem>()
            
            // The summary tells the user either what the mode does or that no secondary display
            // was found.
            val dualScreenModeSummary = if (!noSecondaryDisplayFound) {
                stringResource(MR.strings.pref_dual_screen_mode_summary)
            } else {
                stringResource(MR.strings.pref_dual_screen_no_secondary_display)
            }
            // This switch is always added, so the group is never empty. It is disabled rather than
            // hidden when no secondary display exists.
            secondaryDisplayGroupItems.add(
                Preference.PreferenceItem.SwitchPreference(
                    pref = basePreferences.enableDualScreenMode(),
                    title = stringResource(MR.strings.pref_dual_screen_mode),
                    subtitle = dualScreenModeSummary,
                    enabled = !noSecondaryDisplayFound,
                )
            )
            // The following three items exist only while dual screen mode is on, so their settings
            // cannot be changed with the mode off.
            if (dualScreenModeEnabled) {
                // Another raw string key, defaulting to true, read from the base preference store.
                secondaryDisplayGroupItems.add(Preference.PreferenceItem.SwitchPreference(
                    pref = basePreferences.preferenceStore.getBoolean("__APP_STATE_always_show_dashboard", true),
                    title = stringResource(MR.strings.pref_always_show_dashboard),
                    subtitle = stringResource(MR.strings.pref_always_show_dashboard_summary),
                ))
                // The choices come from the entries map built above, including the -1 auto entry.
                // The map is frozen into an immutable map for the preference item.
                secondaryDisplayGroupItems.add(Preference.PreferenceItem.ListPreference(
                    pref = basePreferences.secondaryDisplayId(),
                    entries = secondaryDisplayIdEntries.toImmutableMap(),
                    title = stringResource(MR.strings.pref_secondary_display_id),
                    subtitle = stringResource(MR.strings.pref_secondary_display_id_summary),
                ))
                // A plain switch backed by the typed swapPresentationRotation preference.
                secondaryDisplayGroupItems.add(Preference.PreferenceItem.SwitchPreference(
                    pref = basePreferences.swapPresentationRotation(),
                    title = stringResource(MR.strings.pref_swap_presentation_rotation),
                    subtitle = stringResource(MR.strings.pref_swap_presentation_rotation_summary),
                ))
            }
            // The group is added in every case. Its item list is copied into an immutable list, so
            // later changes to the mutable builder do not reach it.
            add(
                Preference.PreferenceGroup(
                    title = stringResource(MR.strings.pref_category_secondary_display),
                    preferenceItems = secondaryDisplayGroupItems.toImmutableList(),
                ),
            )
        }
    }
}
