package eu.kanade.presentation.more

/**
 * Cached composable body of the preference scaffold ([id] 19): its app bar's default actions, a
 * row-scoped body that draws nothing.
 */
class `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(val id: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Ignores every argument and never touches the composer.
     */
    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? = Unit
}
