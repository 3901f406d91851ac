package eu.kanade.presentation.more.onboarding

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * The onboarding host: shows one step at a time, with a button that moves on once the step is
 * complete; on the last step it calls [onComplete].
 */
@Composable
fun OnboardingScreen(onComplete: () -> Unit, onRestoreBackup: () -> Unit) {
    // Remembered once, so the steps keep their state across recompositions. The list order sets
    // the flow's order.
    val steps = remember { listOf(GuidesStep(onRestoreBackup), PermissionStep(), DualScreenStep()) }
    var currentStep by remember { mutableIntStateOf(0) }
    val isLastStep = currentStep == steps.lastIndex

    // Each step remembers its values in a group of its own.
    key(currentStep) { steps[currentStep].Content() }

    // currentStep never passes lastIndex, because on the last step the click calls onComplete
    // instead of advancing.
    Button(
        onClick = { if (isLastStep) onComplete() else currentStep++ },
        enabled = steps[currentStep].isComplete,
    ) {
        Text(stringResource(if (isLastStep) MR.strings.onboarding_action_finish else MR.strings.onboarding_action_next))
    }
}
