package eu.kanade.tachiyomi.ui.reader.loader

import android.graphics.BitmapFactory
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import tachiyomi.core.common.util.lang.withIOContext

/** Finds the pages of a chapter and makes each one ready to be read. */
abstract class PageLoader {
    /**
     * Pages are numbered from 0 in reading order.
     */
    abstract suspend fun getPages(): List<ReaderPage>

    /**
     * Moves page.status on to Ready or Error; callers learn the outcome from the status, not a
     * return value.
     */
    abstract suspend fun loadPage(page: ReaderPage)
}

/** Reads a chapter from a folder: its image files, in name order, are the pages. */
class FolderPageLoader(private val folder: File) : PageLoader() {
    override suspend fun getPages(): List<ReaderPage> = withIOContext {
        // A missing or unreadable folder (listFiles gives null) yields no pages. Names sort as
        // text, so 10.png comes before 2.png.
        folder.listFiles().orEmpty()
            .filter { it.isFile && it.extension.lowercase() in IMAGE_TYPES }
            .sortedBy { it.name }
            .mapIndexed { i, file -> ReaderPage(i, file.path) }
    }

    /** A page is ready once its file opens as an image; a file that does not is the page's error. */
    override suspend fun loadPage(page: ReaderPage) {
        page.status = Page.State.LoadPage
        val file = File(page.url)
        page.status = try {
            withIOContext {
                // Only the header is read; outWidth stays -1 when the decoder cannot read the
                // file.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                file.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
                if (bounds.outWidth <= 0) throw IOException("Not an image: ${file.path}")
            }
            // Each call opens a new stream, so the image can be decoded again later.
            page.stream = { file.inputStream() }
            Page.State.Ready
        } catch (e: CancellationException) {
            // A load stopped halfway (its view went to another page) is queued again for the next one that shows it.
            page.status = Page.State.Queue
            throw e
        } catch (e: Exception) {
            // Any other failure, an unreadable file included, becomes the page's error state
            // instead of being thrown.
            Page.State.Error(e)
        }
    }

    private companion object {
        val IMAGE_TYPES = setOf("png", "jpg", "jpeg", "webp", "gif", "bmp")
    }
}
