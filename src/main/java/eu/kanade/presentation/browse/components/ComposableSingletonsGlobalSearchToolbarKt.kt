/*
 * Six ComposableLambdaImpl values sit here as static fields, all wrapping one lambda class with
 * arguments 10 through 15, each under its own fixed key. Initializers run in textual order on
 * first access, so reading any one field builds all six.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.browse.`ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`

// Composable lambdas cached by the Compose compiler for GlobalSearchToolbar.
object `ComposableSingletons$GlobalSearchToolbarKt` {
    /**
     * Negative key -2104361425 shows up in the name as _lambda$_2104361425, while positive keys
     * such as 1124380134 keep a plain lambda$ prefix.
     */
    @JvmField
    val `_lambda$_2104361425` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(10),
        false,
        -2104361425,
    )

    @JvmField
    val `_lambda$_280826574` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(11),
        false,
        -280826574,
    )

    @JvmField
    val `lambda$1124380134` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(12),
        false,
        1124380134,
    )

    @JvmField
    val `lambda$1194715177` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(13),
        false,
        1194715177,
    )

    @JvmField
    val `lambda$529568916` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(14),
        false,
        529568916,
    )

    /**
     * This is the last of the six, with argument 15 and negative key -1406346409.
     */
    @JvmField
    val `_lambda$_1406346409` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(15),
        false,
        -1406346409,
    )
}
