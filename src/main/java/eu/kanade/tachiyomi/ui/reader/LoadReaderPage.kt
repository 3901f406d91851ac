/*
 * Suspends while the given PageLoader loads the one reader page; all the work is in loadPage.
 */
package eu.kanade.tachiyomi.ui.reader

import eu.kanade.tachiyomi.ui.reader.loader.PageLoader
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage

internal suspend fun loadReaderPage(
    readerPageLoader: PageLoader,
    readerPage: ReaderPage,
) {
    readerPageLoader.loadPage(readerPage)
}
