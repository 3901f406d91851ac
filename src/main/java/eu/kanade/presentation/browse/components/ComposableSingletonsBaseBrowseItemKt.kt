package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Composable lambdas cached by the Compose compiler for BaseBrowseItem; these instances are created but not kept.
object `ComposableSingletons$BaseBrowseItemKt` {
    /**
     * Each instance is built when the object is first loaded and then dropped, so only the
     * constructor's side effects remain; removing a call changes no field.
     */
    init {
        // The int given to the shared lambda class picks which body runs; 18, 19 and 20 must stay
        // distinct.
        ComposableLambdaImpl(
            `BadgeKt$$ExternalSyntheticLambda3`(18),
            false,
            1451845214,
        )
        ComposableLambdaImpl(
            `BadgeKt$$ExternalSyntheticLambda3`(19),
            false,
            -713375231,
        )
        ComposableLambdaImpl(
            `BadgeKt$$ExternalSyntheticLambda3`(20),
            false,
            475206312,
        )
    }
}
