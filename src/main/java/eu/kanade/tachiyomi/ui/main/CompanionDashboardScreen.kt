/*
 * Shows a screen made only of a top app bar, titled with the companion label, whose back icon
 * hands control to the caller's onBackClick. The Scaffold content ignores its padding and draws
 * nothing.
 */
package eu.kanade.tachiyomi.ui.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CompanionDashboardScreen(
    onBackClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(MR.strings.aniyomi_companion_nav_label)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The arrow's content description reuses the cancel string, which is what
                        // accessibility services read for this button.
                        Icon(
                            imageVector = Icons.Outlined.ArrowBack,
                            contentDescription = stringResource(MR.strings.action_cancel),
                        )
                    }
                },
            )
        },
    ) { _ ->
        // The screen has no body content, only the top bar with back navigation.
    }
}
