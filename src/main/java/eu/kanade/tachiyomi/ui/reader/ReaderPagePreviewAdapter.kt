/*
 * Shows one card per reader page with its number, a border on the current page and a thumbnail
 * decoded from the page's stream. Each binding starts a main-thread coroutine scope that follows
 * the page's status flow: a queued page is passed to its chapter's page loader, and a ready page's
 * stream is decoded at reduced size on the IO dispatcher and then set on the ImageView. Binding
 * and recycling both cancel the holder's earlier job and scope and clear its image, so a reused
 * holder does not keep another page's thumbnail or loader.
 */
package eu.kanade.tachiyomi.ui.reader

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.priverix.ds.foss.R

import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage

import java.io.BufferedInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tachiyomi.core.common.util.lang.launchIO
import tachiyomi.core.common.util.lang.withUIContext

class ReaderPagePreviewAdapter(
    val onPageClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plain properties: assigning them does not notify the adapter, so rows only change when they
     * are bound again.
     */
    var pages: List<ReaderPage> = emptyList()
    var currentPage: ReaderPage? = null

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reader_page_preview, parent, false)
        return PagePreviewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PagePreviewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val previewHolder = holder as PagePreviewHolder
        previewHolder.loadJob?.cancel()
        previewHolder.loadJob = null
        previewHolder.scope?.cancel()
        previewHolder.scope = null
        previewHolder.thumbnail.setImageDrawable(null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val previewHolder = holder as PagePreviewHolder
        val page = pages[position]
        // Compared with equals; a null currentPage leaves every card without the border.
        val isCurrent = page == currentPage

        previewHolder.pageNumber.text = page.number.toString()

        val cardView = previewHolder.cardView
        if (isCurrent) {
            val drawable = previewHolder.itemView.context.getDrawable(R.drawable.selection_border_foreground)
            cardView.foreground = drawable
        } else {
            cardView.foreground = null
        }

        // A holder can be bound again without being recycled first, for example after an item
        // change, so the previous binding's work is cancelled here too.
        previewHolder.loadJob?.cancel()
        previewHolder.loadJob = null
        previewHolder.scope?.cancel()
        previewHolder.scope = null
        previewHolder.thumbnail.setImageDrawable(null)

        val scope = CoroutineScope(Dispatchers.Main)
        previewHolder.scope = scope
        previewHolder.loadJob = scope.launch {
            // collectLatest cancels a decode still running when the status changes again.
            page.statusFlow.collectLatest { state ->
                when (state) {
                    Page.State.Ready -> {
                        val stream = page.stream
                        if (stream != null) {
                            withContext<Unit>(Dispatchers.IO) {
                                previewHolder.loadThumbnail(stream)
                            }
                        }
                    }
                    // Only asks for the page to load; when its status later becomes Ready, the
                    // branch above decodes it.
                    Page.State.Queue -> {
                        launchIO {
                            page.chapter.pageLoader?.loadPage(page)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Declared inner so the click listener can reach the adapter's onPageClick.
     */
    inner class PagePreviewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.card_view)
        val thumbnail: ImageView = view.findViewById(R.id.page_thumbnail)
        val pageNumber: TextView = view.findViewById(R.id.page_number)

        var loadJob: Job? = null
        var scope: CoroutineScope? = null

        init {
            itemView.setOnClickListener {
                // NO_POSITION is reported while the item is removed or an update is pending, and
                // such taps are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onPageClick(position)
                }
            }
        }

        /**
         * Returns a power of two; a page no larger than 150x225, such as 100x200, keeps 1.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > 225 || width > 150) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2
                // Doubles only while both halved sides stay at or above the 150x225 target, so the
                // decoded bitmap never drops below it. A 1200x1800 page gives 2, 4, then stops at
                // 8 (150x225) because 900/8 is under 225.
                while (halfHeight / inSampleSize >= 225 && halfWidth / inSampleSize >= 150) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        suspend fun loadThumbnail(streamFn: () -> java.io.InputStream) {
            try {
                BufferedInputStream(streamFn(), DEFAULT_BUFFER_SIZE).use { stream ->
                    stream.mark(8 * 1024 * 1024)
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    // With inJustDecodeBounds set, this decode returns no bitmap and only fills
                    // outWidth and outHeight.
                    BitmapFactory.decodeStream(stream, null, options)
                    val bitmap = try {
                        stream.reset()
                        options.inJustDecodeBounds = false
                        // The sample size is computed from the bounds just read, so it must follow
                        // the first decode.
                        options.inSampleSize = calculateInSampleSize(options)
                        BitmapFactory.decodeStream(stream, null, options)
                    } catch (e: Exception) {
                        // The buffered stream could not be rewound, so open a fresh one
                        options.inJustDecodeBounds = false
                        // outWidth and outHeight are still set from the bounds pass, so the same
                        // sample size results.
                        options.inSampleSize = calculateInSampleSize(options)
                        streamFn().use { stream: java.io.InputStream ->
                            BitmapFactory.decodeStream(stream, null, options)
                        }
                    }
                    // decodeStream returns null for data it cannot decode, which leaves the
                    // thumbnail empty.
                    if (bitmap != null) {
                        // This runs on the IO dispatcher, so the ImageView is updated on the UI
                        // context.
                        withUIContext {
                            thumbnail.setImageBitmap(bitmap)
                        }
                    }
                }
            } catch (e: Exception) {
                // A thumbnail that fails to load is left empty
            }
        }
    }
}
