/*
 * Exposes two ComposableLambdaImpl values as static fields through @JvmField, created once on
 * first access to the object.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Composable lambdas cached by the Compose compiler for BrowseSourceComfortableGrid.
object `ComposableSingletons$BrowseSourceComfortableGridKt` {
    @JvmField
    val `lambda$1139337155` = ComposableLambdaImpl(
        `BadgeKt$$ExternalSyntheticLambda3`(21),
        false,
        1139337155,
    )

    /**
     * The leading underscores stand for the minus sign of key -974756692.
     */
    @JvmField
    val `_lambda$_974756692` = ComposableLambdaImpl(
        `BadgeKt$$ExternalSyntheticLambda3`(22),
        false,
        -974756692,
    )
}
