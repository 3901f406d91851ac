/*
 * Shows an onboarding step where the user can turn on dual-screen mode, then choose a secondary
 * display and whether to swap presentation rotation. Each setting is read from BasePreferences as
 * observed state and written back through the same preference's set call, so changing a control
 * recomposes the step with the new value. The display list is read from the system DisplayManager.
 * It controls both whether the main switch is usable and which choices the display picker offers.
 * The step always reports itself complete, so it never holds up the onboarding flow.
 */
package eu.kanade.presentation.more.onboarding

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.kanade.domain.base.BasePreferences
import eu.kanade.presentation.more.settings.widget.ListPreferenceWidget
import eu.kanade.presentation.more.settings.widget.SwitchPreferenceWidget
import kotlinx.collections.immutable.toImmutableMap
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.util.collectAsState
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class DualScreenStep : OnboardingStep {
    private val basePreferences: BasePreferences = Injekt.get()

    /**
     * Constant true: nothing here is required, so the user can move on without enabling anything.
     */
    override val isComplete: Boolean = true

    @Composable
    override fun Content() {
        val enableDualScreenMode by basePreferences.enableDualScreenMode().collectAsState()
        val secondaryDisplayId by basePreferences.secondaryDisplayId().collectAsState()
        val swapPresentationRotation by basePreferences.swapPresentationRotation().collectAsState()

        // The application context is used and remembered, so the injector is not queried again on
        // each recomposition.
        val context = remember { Injekt.get<Application>() }
        val displayManager = remember { context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }
        // The default display is the built-in screen; any other id is a secondary display
        val displays = remember { displayManager.displays.filter { it.displayId != Display.DEFAULT_DISPLAY }.map { it.displayId } }
        // The display list is remembered without keys, so this flag stays fixed while the step
        // remains in composition, and a display attached later is not seen until the step is
        // composed again.
        val dualScreenSupported = remember(displays) { displays.isNotEmpty() }

        // -1 stands for automatic display selection
        val displayOptions = (displays + listOf(-1)).associateWith {
            // Example: with secondary displays 2 and 5 attached, the map holds 2 to "ID: 2", 5 to
            // "ID: 5" and -1 to the automatic label, in that insertion order.
            if (it == -1) stringResource(MR.strings.label_auto) else "ID: $it"
        }

        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(MR.strings.onboarding_dual_screen_info),
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )

            // With no secondary display the switch is disabled, but it still shows a value that
            // was stored earlier.
            SwitchPreferenceWidget(
                title = stringResource(MR.strings.pref_dual_screen_mode),
                subtitle = if (dualScreenSupported) {
                    stringResource(MR.strings.pref_dual_screen_mode_summary)
                } else {
                    stringResource(MR.strings.pref_dual_screen_no_secondary_display)
                },
                checked = enableDualScreenMode,
                enabled = dualScreenSupported,
                onCheckedChange = { basePreferences.enableDualScreenMode().set(it) },
            )

            // The picker and rotation switch are hidden while the mode is off, and their stored
            // values are kept for when it is turned on again.
            if (enableDualScreenMode) {
                // The stored display id is shown against the map's keys, and choosing the
                // automatic entry stores -1.
                ListPreferenceWidget(
                    title = stringResource(MR.strings.pref_secondary_display_id),
                    subtitle = stringResource(MR.strings.pref_secondary_display_id_summary),
                    value = secondaryDisplayId,
                    values = displayOptions.toImmutableMap(),
                    onValueChange = { basePreferences.secondaryDisplayId().set(it) },
                )

                SwitchPreferenceWidget(
                    title = stringResource(MR.strings.pref_swap_presentation_rotation),
                    subtitle = stringResource(MR.strings.pref_swap_presentation_rotation_summary),
                    checked = swapPresentationRotation,
                    onCheckedChange = { basePreferences.swapPresentationRotation().set(it) },
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )

            Text(
                text = stringResource(MR.strings.onboarding_dual_screen_note),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
