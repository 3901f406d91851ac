/*
 * Single-argument callback whose classId picks its role: id 0 serves as a view factory, and any
 * other id moves the reader to the index of the page it is given.
 */
package eu.kanade.tachiyomi.ui.reader

import android.view.KeyEvent

import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonRecyclerView

class ReaderPresentationLambda18(
    val callback: KeyEvent.Callback,
    val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                // View factory: hands back the already created recycler
                return callback as WebtoonRecyclerView
            }
            else -> {
                // Here the callback must be a ReaderControlsPresentation and the argument a
                // ReaderPage, or the casts throw.
                val presentation = callback as ReaderControlsPresentation
                val page = arg as ReaderPage
                presentation.activity.moveToPageIndex(page.index)
                return Unit
            }
        }
    }
}
