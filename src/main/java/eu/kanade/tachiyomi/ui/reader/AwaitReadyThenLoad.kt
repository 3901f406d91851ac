/*
 * Suspends until the page's status flow first emits Ready, and only then loads that page into the
 * given view.
 */
package eu.kanade.tachiyomi.ui.reader

import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import kotlinx.coroutines.flow.first

internal suspend fun ReaderPresentation.awaitReadyThenLoad(
    readerPage: ReaderPage,
    view: ReaderPageImageView,
) {
    readerPage.statusFlow.first { it is Page.State.Ready }
    loadPageIntoView(view, readerPage)
}
