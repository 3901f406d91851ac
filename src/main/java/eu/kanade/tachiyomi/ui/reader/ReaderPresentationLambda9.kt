/*
 * Composable content for one page slot: a non-null ReaderPage is shown in an AndroidView that
 * fills the available space, while null yields an empty full-size Box. Each branch opens its own
 * replace group, so Compose keeps the remembered slots of the two layouts apart when the page
 * switches between null and non-null.
 */
package eu.kanade.tachiyomi.ui.reader

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.viewinterop.AndroidView_androidKt

import eu.kanade.tachiyomi.ui.reader.model.ReaderPage

import kotlin.time.InstantKtExternalSyntheticLambda0

import tachiyomi.view.LibraryViewQueriesExternalSyntheticLambda0

class ReaderPresentationLambda9(val presentation: ReaderPresentation) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val page = pageArg as ReaderPage?
        val composer = composerArg as GapComposer
        if (page != null) {
            composer.startReplaceGroup(375437429)
            val empty = Composer.Companion.Empty
            // The view factory is remembered once, the update block whenever the page changes
            var factory = composer.rememberedValue()
            if (factory === empty) {
                factory = InstantKtExternalSyntheticLambda0(2)
                composer.updateRememberedValue(factory)
            }
            // The non-short-circuit or runs both changedInstance calls, so the composer records
            // the presentation and the page on every pass.
            val changed = composer.changedInstance(presentation) or composer.changedInstance(page)
            var update = composer.rememberedValue()
            if (changed || update === empty) {
                update = LibraryViewQueriesExternalSyntheticLambda0(13, presentation, page)
                composer.updateRememberedValue(update)
            }
            AndroidView_androidKt.AndroidView(factory as Function1<*, *>, SizeKt.FillWholeMaxSize, update as Function1<*, *>, composer, 54, 0)
            // Every startReplaceGroup must be closed by end before returning, which both branches
            // do.
            composer.end(false)
        } else {
            composer.startReplaceGroup(376011797)
            BoxKt.Box(SizeKt.FillWholeMaxSize, composer, 6)
            composer.end(false)
        }
        return Unit
    }
}
