/*
 * Chooses between onboarding and a home screen from a stored preference, then lets the home open
 * one destination at a time. onCreate observes the preference as Compose state. Home reports the
 * index of the tapped button, and MainScreen keeps the open destination and maps that index to a
 * screen whose back action returns home.
 */
package eu.kanade.tachiyomi.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import eu.kanade.domain.base.BasePreferences
import eu.kanade.presentation.more.onboarding.OnboardingScreen
import eu.kanade.presentation.more.settings.screen.SettingsSpanningScreen
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.util.collectAsState
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The launcher: onboarding until it is done, then a home that opens the app's screens. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onboardingDone = Injekt.get<BasePreferences>().shownOnboardingFlow()
        setContent {
            CompositionLocalProvider(LocalContext provides this, LocalUriHandler provides AndroidUriHandler(this)) {
                val done by onboardingDone.collectAsState()
                if (done) {
                    key(true) { MainScreen() }
                } else {
                    // Finishing onboarding and choosing to restore a backup both mark onboarding
                    // as shown. The collected state then flips, and this branch is replaced by the
                    // home.
                    key(false) { OnboardingScreen(onComplete = { onboardingDone.set(true) }, onRestoreBackup = { onboardingDone.set(true) }) }
                }
            }
        }
    }
}

/** One opening of a destination: a new one each time, so each visit starts with fresh state. */
private class Destination(val id: Int)

@Composable
private fun MainScreen() {
    var destination by remember { mutableStateOf<Destination?>(null) }
    val back = { destination = null }
    // System back on a destination returns home, as its back icon does; on the home it leaves.
    BackHandler(enabled = destination != null, onBack = back)
    /**
     * The key compares Destination by identity, because the class does not override equals. Each
     * new instance therefore discards the previous subtree's remembered state, even when the id
     * repeats.
     */
    key(destination) {
        // The ids are the list indices in Home: 0 is the companion dashboard and 1 the filter.
        // Index 2, the spanning label, falls to else, so the list order and these branches must
        // change together.
        when (destination?.id) {
            null -> Home(open = { destination = Destination(it) })
            0 -> CompanionDashboardScreen(onBackClick = back)
            1 -> FilterCompanionScreen(onBackClick = back)
            else -> SettingsSpanningScreen.Content(onBackClick = back)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Home(open: (Int) -> Unit) {
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(MR.strings.app_name)) }) }) {
        listOf(MR.strings.aniyomi_companion_nav_label, MR.strings.aniyomi_companion_filter_nav_label, MR.strings.label_spanning)
            .forEachIndexed { id, label -> Button(onClick = { open(id) }) { Text(stringResource(label)) } }
    }
}
