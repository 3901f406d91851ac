/*
 * Reads a page image stream fully into a memory buffer on the IO context, then hands it to the
 * view with the given config.
 */
package eu.kanade.tachiyomi.ui.reader

import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import logcat.logcat
import okio.Buffer
import tachiyomi.core.common.util.lang.withIOContext

internal suspend fun CoroutineScope.loadPageImage(
    view: ReaderPageImageView,
    config: ReaderPageImageView.Config,
    stream: () -> InputStream,
) {
    try {
        val data =
            withIOContext { stream().use { Buffer().apply { readFrom(it) } } }
        // The view may have been detached during the read, so the image is not set in that case.
        if (!view.isAttachedToWindow) return
        view.setImage(data, false, config)
    } catch (e: Exception) {
        logcat {
            "Error loading page image: ${e.message}"
        }
    }
}
