/*
 * Three static ComposableLambdaImpl fields wrap the same lambda class with consecutive arguments 6
 * to 8. They are created together, in textual order, the first time the object is touched.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.browse.`ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`

// Composable lambdas cached by the Compose compiler for BrowseSourceToolbar.
object `ComposableSingletons$BrowseSourceToolbarKt` {
    @JvmField
    val `lambda$1596297815` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(6),
        false,
        1596297815,
    )

    /**
     * The name encodes key -18481792, with underscores in place of the minus sign.
     */
    @JvmField
    val `_lambda$_18481792` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(7),
        false,
        -18481792,
    )

    @JvmField
    val `lambda$1478964319` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(8),
        false,
        1478964319,
    )
}
