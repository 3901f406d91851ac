package tachiyomi.view

import eu.kanade.tachiyomi.ui.reader.ReaderPresentation
import eu.kanade.tachiyomi.ui.reader.awaitReadyThenLoad
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import kotlinx.coroutines.launch

/** Merged lambda holder; id 13 is a presentation page slot's update: once the page is ready, its image goes into the view. */
class LibraryViewQueriesExternalSyntheticLambda0(private val id: Int, private val f0: Any?, private val f1: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (id) {
            13 -> {
                val presentation = f0 as ReaderPresentation
                val view = arg as ReaderPageImageView
                // The slot's previous page stops waiting, so its image cannot land after this one's.
                view.job?.cancel()
                // The page is recorded on the view before the load starts, so the view knows which
                // page it shows while the load is pending.
                view.page = f1 as ReaderPage to presentation.scope
                // The job is kept so that the next update of this slot can cancel it.
                view.job = presentation.scope.launch { presentation.awaitReadyThenLoad(f1 as ReaderPage, view) }
            }
            else -> throw IllegalArgumentException("No lambda $id")
        }
        return Unit
    }
}
