/*
 * Gives every settings screen one shared layout. An implementer supplies only a title resource and
 * a preference list. Content places the title in a top app bar, wires the back arrow to the
 * caller's onBackClick, and hands the list to PreferenceScreen as the scaffold's body.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.presentation.more.settings.PreferenceScreen
import eu.kanade.presentation.more.settings.lambda1371782631
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

/** A settings screen: a title and the preferences it lists. */
interface SearchableSettings {
    /**
     * Both getters are composable, so an implementer may read state or resources while building
     * them; Content calls them during its own composition.
     */
    @Composable
    fun getTitleRes(): StringResource

    @Composable
    fun getPreferences(): List<Preference>

    /** The settings host: a top bar with the title, back and the scaffold's actions, then the preferences. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(onBackClick: () -> Unit) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(getTitleRes())) },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(Icons.Outlined.ArrowBack, stringResource(MR.strings.action_back))
                        }
                    },
                    actions = { lambda1371782631(this, currentComposer, 0) },
                )
            },
        ) {
            // getPreferences is called again on each recomposition of the body, so the list is
            // rebuilt each time.
            PreferenceScreen(getPreferences())
        }
    }
}
