/*
 * Defines six top-level composable lambdas whose bodies ignore their Composer and Int arguments,
 * so invoking any of them draws nothing.
 */
package priverix.feature.migration.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The six values differ only in their integer argument.
 */
val lambda1 = ComposableLambdaImpl(
    { _: Composer, _: Int -> },
    false,
    1857922675
)

val lambda2 = ComposableLambdaImpl(
    { _: Composer, _: Int -> },
    false,
    -829361814
)

val lambda3 = ComposableLambdaImpl(
    { _: Composer, _: Int -> },
    false,
    810700435
)

val lambda4 = ComposableLambdaImpl(
    { _: Composer, _: Int -> },
    false,
    -1623030966
)

val lambda5 = ComposableLambdaImpl(
    { _: Composer, _: Int -> },
    false,
    411887982
)

val lambda6 = ComposableLambdaImpl(
    { _: Composer, _: Int -> },
    false,
    2135418213
)
