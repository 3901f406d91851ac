/*
 * Supplies the rows of the webtoon strip. Each row gets its own ReaderPageImageView, and binding a
 * row points that view at the page at its position. The view then loads and shows the page by
 * itself in the adapter's shared scope. The whole page list is replaced at once through setItems.
 */
package eu.kanade.tachiyomi.ui.reader.viewer.webtoon

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import kotlinx.coroutines.CoroutineScope

/** The pages of the webtoon strip; each one loads and shows in [scope] while bound. */
class WebtoonAdapter(private val scope: CoroutineScope) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var pages = emptyList<ReaderPage>()

    val items: List<ReaderPage> get() = pages

    /** Takes a copy of [items]. */
    fun setItems(items: List<ReaderPage>) {
        pages = items.toList()
        // Every visible row is bound again after the swap, because the new list may differ at any
        // position.
        notifyDataSetChanged()
    }

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ReaderPageImageView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * A recycled view drops the page it showed before and starts following this one, since bind
     * clears first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ReaderPageImageView).bind(pages[position], scope)
    }
}
