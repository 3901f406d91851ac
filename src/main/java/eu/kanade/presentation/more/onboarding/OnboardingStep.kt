package eu.kanade.presentation.more.onboarding

import androidx.compose.runtime.Composable

/** One page of the onboarding flow; the flow moves on only from a complete step. */
interface OnboardingStep {
    /**
     * Read during composition to enable or disable the next button.
     */
    val isComplete: Boolean

    @Composable
    fun Content()
}
