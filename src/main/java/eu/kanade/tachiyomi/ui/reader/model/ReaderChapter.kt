package eu.kanade.tachiyomi.ui.reader.model

import eu.kanade.tachiyomi.ui.reader.loader.PageLoader
import tachiyomi.data.Chapters

/** A chapter open in the reader: its row, its pages and the loader that reads them. */
class ReaderChapter(val chapter: Chapters) {
    /**
     * Null until the chapter is loaded; set together with [pageLoader].
     */
    var pages: List<ReaderPage>? = null

    var pageLoader: PageLoader? = null
}
