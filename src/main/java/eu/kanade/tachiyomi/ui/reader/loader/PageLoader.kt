package eu.kanade.tachiyomi.ui.reader.loader

import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import java.io.File
import tachiyomi.core.common.util.lang.withIOContext

/** Finds the pages of a chapter and makes each one ready to be read. */
abstract class PageLoader {
    abstract suspend fun getPages(): List<ReaderPage>

    abstract suspend fun loadPage(page: ReaderPage)
}

/** Reads a chapter from a folder: its image files, in name order, are the pages. */
class FolderPageLoader(private val folder: File) : PageLoader() {
    override suspend fun getPages(): List<ReaderPage> = withIOContext {
        folder.listFiles().orEmpty()
            .filter { it.isFile && it.extension.lowercase() in IMAGE_TYPES }
            .sortedBy { it.name }
            .mapIndexed { i, file -> ReaderPage(i, file.path) }
    }

    /** A page is ready once its file opens; a file that does not open is the page's error. */
    override suspend fun loadPage(page: ReaderPage) {
        page.status = Page.State.LoadPage
        val file = File(page.url)
        page.status = try {
            withIOContext { file.inputStream().close() }
            page.stream = { file.inputStream() }
            Page.State.Ready
        } catch (e: Exception) {
            Page.State.Error(e)
        }
    }

    private companion object {
        val IMAGE_TYPES = setOf("png", "jpg", "jpeg", "webp", "gif", "bmp")
    }
}
