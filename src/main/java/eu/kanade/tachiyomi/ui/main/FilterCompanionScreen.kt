/*
 * Shows the companion filter screen: a top app bar whose back icon calls onBackClick, over a
 * scrolling column that holds a single preference row titled with the preparing string. The
 * Scaffold's inner padding and the theme-based margins are both applied to the column, so content
 * clears the bar and keeps medium side margins and small top and bottom margins.
 */
package eu.kanade.tachiyomi.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import eu.kanade.presentation.components.PreferenceRow
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.components.material.padding
import tachiyomi.presentation.core.i18n.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FilterCompanionScreen(
    onBackClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(MR.strings.aniyomi_companion_filter_nav_label)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.Outlined.ArrowBack,
                            contentDescription = stringResource(MR.strings.action_cancel),
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        val padding = PaddingValues(
            horizontal = MaterialTheme.padding.medium,
            vertical = MaterialTheme.padding.small,
        )
        // Modifier order matters here. The Scaffold padding comes first, so content starts below
        // the top bar. The theme margins are added inside it. verticalScroll comes last, so the
        // margins stay fixed while only the rows within them scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.padding.small),
        ) {
            // Any rows added beside this one are separated by the small theme padding through
            // spacedBy.
            PreferenceRow(
                title = stringResource(MR.strings.aniyomi_companion_filter_preparing),
            )
        }
    }
}
