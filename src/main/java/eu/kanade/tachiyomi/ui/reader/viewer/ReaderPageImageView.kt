package eu.kanade.tachiyomi.ui.reader.viewer

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import eu.kanade.tachiyomi.databinding.ReaderErrorBinding
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.loadPageImage
import eu.kanade.tachiyomi.ui.reader.loadReaderPage
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.Buffer

/** Shows one page image; a page that fails shows the error view instead. */
class ReaderPageImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** How an image is shown; the reader has no image settings yet. */
    class Config

    /**
     * adjustViewBounds keeps the image's aspect ratio while its height wraps the content.
     */
    val imageView = ImageView(context).apply { adjustViewBounds = true }

    /** The work that brings a page into this view, cancelled when another page comes. */
    var job: Job? = null

    private var errorBinding: ReaderErrorBinding? = null

    /** The page this view shows and the scope that loads it: a page that got ready before the view was attached shows once it is. */
    var page: Pair<ReaderPage, CoroutineScope>? = null
        set(value) {
            field = value
            // Any change of page, null included, stops a pending attach load of the old one.
            attachLoad?.cancel()
        }

    private var attachLoad: Job? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setImage(data: Buffer, isAnimated: Boolean, config: Config) {
        // decodeStream gives null for data it cannot decode; the throw hands that to the caller.
        val bitmap = BitmapFactory.decodeStream(data.inputStream()) ?: throw IllegalArgumentException("Not an image")
        imageView.setImageBitmap(bitmap)
    }

    /** Follows [page] in [scope]: loads it while queued, shows its image once ready and the error view when it fails. */
    fun bind(page: ReaderPage, scope: CoroutineScope) {
        // Clearing first cancels the previous job, so a reused view never follows two pages.
        clear()
        this.page = page to scope
        job = scope.launch {
            page.statusFlow.collect { state ->
                when (state) {
                    // A queued page starts loading here; a chapter without a loader leaves it
                    // queued.
                    Page.State.Queue -> page.chapter.pageLoader?.let { loadReaderPage(it, page) }
                    // A Ready page without a stream shows nothing.
                    Page.State.Ready -> page.stream?.let { loadPageImage(this@ReaderPageImageView, Config(), it) }
                    is Page.State.Error -> showError(page, state.error)
                    Page.State.LoadPage -> {}
                }
            }
        }
    }

    /** Shows nothing, and stops bringing in the page it followed. */
    fun clear() {
        // Cancelling the job also stops a load started for the old page.
        job?.cancel()
        page = null
        imageView.setImageDrawable(null)
        clearError()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val (page, scope) = page ?: return
        // Only a ready page with no image drawn yet is loaded again; a page still loading, or one
        // already shown, is left alone.
        val stream = page.stream?.takeIf { page.status == Page.State.Ready && imageView.drawable == null } ?: return
        attachLoad = scope.launch { loadPageImage(this@ReaderPageImageView, Config(), stream) }
    }

    /** The error view with [e]'s message; its retry queues the page again, which loads it anew. */
    private fun showError(page: ReaderPage, e: Throwable) {
        // The error view is inflated once and reused for later errors.
        val binding = errorBinding ?: ReaderErrorBinding.inflate(LayoutInflater.from(context), this).also { errorBinding = it }
        binding.errorMessage.text = e.message
        binding.actionOpenInWebView.visibility = GONE
        binding.actionRetry.setOnClickListener {
            clearError()
            // Queue goes back through bind's collector, which starts the load again.
            page.status = Page.State.Queue
        }
    }

    private fun clearError() {
        errorBinding?.let { removeView(it.rootView) }
        errorBinding = null
    }
}
