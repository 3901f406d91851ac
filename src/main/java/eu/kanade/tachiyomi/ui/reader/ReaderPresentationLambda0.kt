/*
 * Composable body whose behavior is chosen by classId. Id 0 provides the presentation through
 * LocalOnBackPressedDispatcherOwner and nests an id-1 instance as its remembered content. Id 1
 * renders ReaderContent, and any other id calls ReaderContent again with updated changed flags.
 */
package eu.kanade.tachiyomi.ui.reader

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Thread_jvmKt

class ReaderPresentationLambda0 : Function2<Any?, Any?, Any?> {
    val classId: Int
    val presentation: ReaderPresentation

    // Always builds the recomposition entry (id 2), whatever id is passed
    constructor(presentation: ReaderPresentation, id: Int) {
        this.classId = 2
        this.presentation = presentation
    }

    /**
     * Keeps the given id; the byte argument only tells this overload apart from the two-argument
     * constructor.
     */
    constructor(presentation: ReaderPresentation, id: Int, marker: Byte) {
        this.classId = id
        this.presentation = presentation
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        when (classId) {
            0 -> {
                // Runs the body unless the changed flags allow skipping, in which case the
                // composer skips to the end of the group.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Updater.CompositionLocalProvider(
                        LocalOnBackPressedDispatcherOwner.LocalOnBackPressedDispatcherOwner.`defaultProvidedValue$runtime`(presentation),
                        Thread_jvmKt.rememberComposableLambda(
                            1441130653,
                            ReaderPresentationLambda0(presentation, 1, 0.toByte()),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    presentation.ReaderContent(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Path for the id-2 instance, which passes flags derived from 1 through
                // updateChangedFlags instead of checking whether to skip.
                presentation.ReaderContent(Updater.updateChangedFlags(1), composer)
            }
        }
        return Unit
    }
}
