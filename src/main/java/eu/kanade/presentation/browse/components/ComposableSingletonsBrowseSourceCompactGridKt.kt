/*
 * Keeps two ComposableLambdaImpl values in static fields, built from one lambda class with
 * arguments 23 and 24, each under its own fixed key.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Composable lambdas cached by the Compose compiler for BrowseSourceCompactGrid.
object `ComposableSingletons$BrowseSourceCompactGridKt` {
    /**
     * The key -86685981 appears in the name as _lambda$_86685981.
     */
    @JvmField
    val `_lambda$_86685981` = ComposableLambdaImpl(
        `BadgeKt$$ExternalSyntheticLambda3`(23),
        false,
        -86685981,
    )

    @JvmField
    val `lambda$1288617164` = ComposableLambdaImpl(
        `BadgeKt$$ExternalSyntheticLambda3`(24),
        false,
        1288617164,
    )
}
