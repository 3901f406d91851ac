/*
 * Holds a single ComposableLambdaImpl in a static field, built once on first access to the object
 * and then shared.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.browse.`ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`

// Composable lambdas cached by the Compose compiler for GlobalSearchResultItems.
object `ComposableSingletons$GlobalSearchResultItemsKt` {
    /**
     * Key 551270289 is positive, so the name has no underscores.
     */
    @JvmField
    val `lambda$551270289` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(9),
        false,
        551270289,
    )
}
