/*
 * Holds two shared ComposableLambdaImpl instances as static fields, each built once on first
 * access to the object. The init block runs first and builds a third instance, which no field
 * holds.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.foundation.text.contextmenu.`ProcessTextApi23Impl$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.util.`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`

// Composable lambdas cached by the Compose compiler for BaseSourceItem.
object `ComposableSingletons$BaseSourceItemKt` {
    init {
        ComposableLambdaImpl(
            `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(3),
            false,
            838194009,
        )
    }

    /**
     * The field name carries its key, so lambda$858888856 pairs with key 858888856.
     */
    @JvmField
    val `lambda$858888856` = ComposableLambdaImpl(
        `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(4),
        false,
        858888856,
    )

    @JvmField
    val `lambda$280447791` = ComposableLambdaImpl(
        `ProcessTextApi23Impl$$ExternalSyntheticLambda1`(3),
        false,
        280447791,
    )
}
