package eu.kanade.tachiyomi.ui.reader.model

import eu.kanade.tachiyomi.source.model.Page
import java.io.InputStream

/** A page as the reader shows it: its chapter, and once ready, how to open its image. */
class ReaderPage(index: Int, url: String = "") : Page(index, url) {
    /**
     * Set once the page is Ready; each call opens a fresh stream.
     */
    var stream: (() -> InputStream)? = null

    /**
     * Must be set before any page view binds this page.
     */
    lateinit var chapter: ReaderChapter
}
