package eu.kanade.presentation.more.settings

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0` as ExternalSyntheticLambda0

// Shared composable lambda instance, keyed by its compose group key
val lambda1371782631 =
    ComposableLambdaImpl(ExternalSyntheticLambda0(19), false, 1371782631)
