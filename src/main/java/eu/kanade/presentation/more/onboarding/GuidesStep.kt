/*
 * Shows an onboarding step with two paths. New users get a button that opens an external guide
 * page through the composition's URI handler. Returning users get a button that runs the
 * onRestoreBackup callback supplied by the caller. The step holds no state and always reports
 * itself complete.
 */
package eu.kanade.presentation.more.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.components.material.Padding
import tachiyomi.presentation.core.i18n.stringResource

/**
 * onRestoreBackup is passed straight in as a click handler, so it runs once per tap of the restore
 * button.
 */
class GuidesStep(private val onRestoreBackup: () -> Unit) : OnboardingStep {

    override val isComplete: Boolean = true

    @Composable
    override fun Content() {
        // The handler is read during composition because a composition local cannot be read inside
        // the click lambda.
        val uriHandler = LocalUriHandler.current
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Padding().small),
        ) {
            // The app name is passed as a format argument into the new-user message.
            Text(text = stringResource(MR.strings.onboarding_guides_new_user, stringResource(MR.strings.app_name)))
            // The guide address is fixed in code and handed to the platform URI handler when the
            // button is tapped.
            Button(
                onClick = {
                    uriHandler.openUri("https://docs.example/guides/intro")
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(MR.strings.onboarding_guides_action))
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
            Text(text = stringResource(MR.strings.onboarding_guides_returning_user, stringResource(MR.strings.app_name)))
            Button(
                onClick = onRestoreBackup,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(MR.strings.onboarding_restore_backup_action))
            }
        }
    }
}
