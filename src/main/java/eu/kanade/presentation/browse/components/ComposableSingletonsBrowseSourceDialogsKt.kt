/*
 * Three ComposableLambdaImpl values live here as static fields, built on first access. Two wrap
 * one lambda class, with arguments 25 and 26, and the third wraps another class with argument 5.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.browse.`ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`

// Composable lambdas cached by the Compose compiler for BrowseSourceDialogs.
object `ComposableSingletons$BrowseSourceDialogsKt` {
    @JvmField
    val `lambda$1901127499` = ComposableLambdaImpl(
        `BadgeKt$$ExternalSyntheticLambda3`(25),
        false,
        1901127499,
    )

    /**
     * The underscore prefix, together with the underscore after $, marks the negative key
     * -2055552247.
     */
    @JvmField
    val `_lambda$_2055552247` = ComposableLambdaImpl(
        `BadgeKt$$ExternalSyntheticLambda3`(26),
        false,
        -2055552247,
    )

    /**
     * Unlike the two fields above, this one wraps a lambda class from the
     * eu.kanade.presentation.browse package.
     */
    @JvmField
    val `lambda$545090532` = ComposableLambdaImpl(
        `ExtensionDetailsScreenKt$$ExternalSyntheticLambda22`(5),
        false,
        545090532,
    )
}
