/*
 * Exercises ReaderActivity end to end under Robolectric, on manga built by ReaderTestKit whose
 * chapters are folders of PNG files. It covers page and chapter turns, and the presentation on an
 * attached second display with its gestures and toolbar. It also covers the webtoon mirror that
 * follows the primary strip, the page-preview companion controls, load errors with retry, and the
 * webtoon layout manager. Each test opens a fresh reader. Because pages load off the main thread,
 * tests wait with waitFor or settle before asserting.
 */
package eu.kanade.tachiyomi.ui.reader

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.WebtoonLayoutManager
import app.priverix.ds.foss.R
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.button
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.db
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.idle
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.manga
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.nodes
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.open
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.pageName
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.secondDisplay
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.settle
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.state
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.swipe
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.waitFor
import eu.kanade.tachiyomi.ui.reader.setting.ReadingMode
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonAdapter
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonRecyclerView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** One test per job of the reader, each run from ReaderActivity on chapter folders of PNGs. */
@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {
    /**
     * Name of the current chapter, such as "Chapter 2" for the second count passed to manga.
     */
    private fun ReaderActivity.chapterName() = state.currentChapter!!.chapter.name

    @Test
    fun opensChapterTurnsPagesAndChapters() {
        // Two chapters of three and two pages, each page at manga's default 100 x 150 size, read
        // left to right.
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 3, 2))
        val page = reader.state.viewer!!.view as ReaderPageImageView
        // The first page decodes off the main thread, so its drawable appears only after the
        // looper has run.
        waitFor { page.imageView.drawable != null }
        assertEquals(listOf(0, 3), listOf(reader.state.currentPage, reader.state.currentChapter!!.pages!!.size))
        // Width 100 matches the PNG that manga wrote for this page.
        assertEquals(100, page.imageView.drawable.intrinsicWidth)
        reader.loadNextPage()
        // Pages are written as p0.png upward, so page index 1 is the file p1.png.
        assertEquals(1 to "p1.png", reader.state.currentPage to reader.pageName)
        reader.loadPreviousPage()
        assertEquals(0, reader.state.currentPage)
        reader.loadNextChapter()
        waitFor { reader.chapterName() == "Chapter 2" }
        // The new chapter opens on its first page and reports its two pages.
        assertEquals(listOf(0, 2), listOf(reader.state.currentPage, reader.state.currentChapter!!.pages!!.size))
        reader.loadPreviousChapter()
        waitFor { reader.chapterName() == "Chapter 1" }
    }

    @Test
    fun secondDisplayShowsThePresentation() {
        val displayId = secondDisplay()
        // The second chapter has zero pages, which the end of this test relies on.
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 2, 0))
        val presentation = reader.presentation as ReaderPresentation
        assertTrue(presentation.isShowing)
        assertEquals(displayId, presentation.display.displayId)
        // The presentation's page, taken from the view property of its single AndroidView node.
        val slot = presentation.nodes.single { it.kind == "AndroidView" }["view"] as ReaderPageImageView
        val page = reader.state.viewer!!.view as ReaderPageImageView
        waitFor { slot.imageView.drawable != null && page.imageView.drawable != null }
        // While the presentation shows, the menu on the primary screen is hidden.
        assertFalse(reader.state.menuVisible)
        Injekt.get<BasePreferences>().swapPresentationRotation().set(true)
        // Setting the preference while the reader runs must turn the presentation container to 180
        // degrees.
        waitFor { presentation.container!!.rotation == 180f }
        // The second chapter has no pages: its slot is empty, the page view leaves and the reader shows no page.
        reader.loadNextChapter()
        waitFor { reader.chapterName() == "Chapter 2" }
        // Among Box and AndroidView nodes only the Box is left, so the page slot's AndroidView was
        // removed.
        assertEquals(listOf("Box"), presentation.nodes.map { it.kind }.filter { it == "Box" || it == "AndroidView" })
        assertNull(slot.parent)
        assertNull(page.imageView.drawable)
    }

    @Test
    fun presentationGesturesTurnPagesAndToggleItsMenu() {
        secondDisplay()
        // One chapter of three pages.
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 3))
        val presentation = reader.presentation as ReaderPresentation
        // A 300 px leftward fling goes forward one page in left-to-right mode.
        swipe(presentation.container!!, -300f, 0f)
        assertEquals(1, reader.state.currentPage)
        // The primary menu is shown first, so the next check can see that opening the
        // presentation's own menu hides it.
        reader.viewModel.showMenus(true)
        swipe(presentation.container!!, 0f, 0f)
        assertTrue(presentation.localMenuVisibleState!!.value)
        assertFalse(reader.state.menuVisible)
        // The presentation menu composes seven buttons, and a second tap removes them all.
        assertEquals(7, presentation.nodes.count { it.kind == "Button" })
        swipe(presentation.container!!, 0f, 0f)
        assertFalse(presentation.localMenuVisibleState!!.value)
        assertEquals(0, presentation.nodes.count { it.kind == "Button" })
    }

    @Test
    fun toolbarActionsReachTheReader() {
        secondDisplay()
        // Two chapters of one page each; manga.second holds their ids for the database check
        // below.
        val manga = manga(ReadingMode.LEFT_TO_RIGHT, 1, 1)
        val reader = open(manga)
        val presentation = reader.presentation as ReaderPresentation
        // Sets the presentation's menu state directly instead of by a tap, so its buttons are
        // composed.
        presentation.localMenuVisibleState!!.value = true
        fun tap(label: String) = presentation.nodes.button(label).click()
        tap("Orientation")
        assertEquals(ReaderViewModel.Dialog.OrientationModeSelect, reader.state.dialog)
        tap("Bookmark")
        // The bookmark is written on another thread, so the chapter row is polled until it is set.
        waitFor { db.chaptersQueries.getChapterById(manga.second[0]).executeAsOne().bookmark }
        tap("Next chapter")
        waitFor { reader.chapterName() == "Chapter 2" }
        tap("Previous chapter")
        waitFor { reader.chapterName() == "Chapter 1" }
        // The bookmark still shows after moving to chapter 2 and back.
        assertTrue(reader.state.bookmarked)
        tap("Reading mode")
        assertEquals(ReaderViewModel.Dialog.ReadingModeSelect, reader.state.dialog)
        tap("Settings")
        assertEquals(ReaderViewModel.Dialog.Settings, reader.state.dialog)
        tap("Companion page")
        // Turning the companion page on replaces the presentation with a
        // ReaderControlsPresentation.
        waitFor { reader.presentation is ReaderControlsPresentation }
        assertTrue(reader.companionPageEnabled)
    }

    @Test
    fun webtoonMirrorFollowsThePrimaryStrip() {
        secondDisplay()
        // Chapters of three and two pages, each 100 x 400, read as a webtoon.
        val reader = open(manga(ReadingMode.WEBTOON, 3, 2, height = 400))
        val presentation = reader.presentation as ReaderPresentation
        val primary = reader.state.viewer as WebtoonViewer
        val mirror = presentation.nodes.single { it.kind == "AndroidView" }["view"] as WebtoonRecyclerView
        // Both strips must pass 1000 px and stop changing before scrolling, or page loads could
        // shift the offsets checked below.
        settle(mirror, primary.recycler, min = 1000)
        primary.recycler.scrollBy(0, 300)
        // The mirror does not move during the primary's scrollBy; it reaches the same 300 px only
        // after the main looper runs.
        assertEquals(0, mirror.computeVerticalScrollOffset())
        idle()
        assertEquals(300, mirror.computeVerticalScrollOffset())
        reader.loadNextChapter()
        // The mirror's adapter follows chapter changes and ends with the same items as the
        // primary.
        waitFor { (mirror.adapter as WebtoonAdapter).items.size == 2 }
        assertEquals(primary.adapter.items, (mirror.adapter as WebtoonAdapter).items)
        // Leaving webtoon mode takes all three listeners away.
        reader.viewModel.openReadingModeSelectDialog()
        reader.binding.composeOverlay.composer.all().button("Left to right").click()
        // Reads a non-public field declared on owner by reflection, because the listener lists
        // have no public getter.
        fun Any.field(owner: Class<*>, name: String): Any? = owner.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val scrollListeners = primary.recycler.field(RecyclerView::class.java, "mScrollListeners") as List<*>
        // The View's listener info may be null, so the layout-listener list may be absent; orEmpty
        // below treats that as no listeners.
        val layoutListeners = mirror.field(View::class.java, "mListenerInfo")?.let { it.field(it.javaClass, "mOnLayoutChangeListeners") } as List<*>?
        val observers = primary.adapter.field(RecyclerView.Adapter::class.java, "mObservable")!!.field(android.database.Observable::class.java, "mObservers") as List<*>
        assertTrue(scrollListeners.none { it is ScrollSyncListener })
        assertTrue(layoutListeners.orEmpty().none { it is WebtoonSpannedLayoutListener })
        assertTrue(observers.none { it is WebtoonSpannedDataObserver })
        // A presentation shown and dismissed at once composes no more: a new strip gets one mirror.
        listOf(true, false).forEach(reader::setCompanionPage)
        idle()
        reader.viewModel.openReadingModeSelectDialog()
        reader.binding.composeOverlay.composer.all().button("Webtoon").click()
        // The new webtoon strip's recycler holds exactly one ScrollSyncListener.
        assertTrue(((reader.state.viewer as WebtoonViewer).recycler.field(RecyclerView::class.java, "mScrollListeners") as List<*>).count { it is ScrollSyncListener } == 1)
    }

    @Test
    fun pagePreviewsShowPagesAndMoveTheReader() {
        secondDisplay()
        // Three pages of 1200 x 1800, large enough that the previews scale them down.
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 3, width = 1200, height = 1800))
        reader.setCompanionPage(true)
        waitFor { reader.presentation is ReaderControlsPresentation }
        val controls = reader.presentation as ReaderControlsPresentation
        // The list of previews is the second child of the LinearLayout at the root of the
        // controls' content.
        val list = (controls.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout).getChildAt(1) as RecyclerView
        fun holder(i: Int) = list.findViewHolderForAdapterPosition(i) as ReaderPagePreviewAdapter.PagePreviewHolder
        // Waits until all three preview holders are bound and show bitmap thumbnails.
        waitFor { list.childCount == 3 && (0..2).all { (holder(it).thumbnail.drawable as? BitmapDrawable) != null } }
        assertEquals(listOf("1", "2", "3"), (0..2).map { holder(it).pageNumber.text.toString() })
        // Only the current page's card has a foreground highlight.
        assertEquals(listOf(true, false, false), (0..2).map { holder(it).cardView.foreground != null })
        // Pages 2 and 3 were queued (only page 1 shows in the reader) and the previews loaded them.
        assertTrue(reader.state.currentChapter!!.pages!!.all { it.status == Page.State.Ready })
        // The 1200 x 1800 page becomes a 150 x 225 thumbnail, one eighth on each side, so the 2:3
        // ratio is kept.
        assertEquals(150 to 225, (holder(2).thumbnail.drawable as BitmapDrawable).bitmap.let { it.width to it.height })
        // Clicking a preview moves the reader to that page, and the highlight then moves from card
        // 0 to card 2.
        holder(2).itemView.performClick()
        assertEquals(2, reader.state.currentPage)
        waitFor { holder(2).cardView.foreground != null && holder(0).cardView.foreground == null }
    }

    @Test
    fun failedPageShowsItsErrorAndRetryLoadsIt() {
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 2))
        // The second page's url is its file path, so deleting the file makes that page fail to
        // load.
        val file = File(reader.state.currentChapter!!.pages!![1].url)
        val bytes = file.readBytes()
        file.delete()
        reader.loadNextPage()
        val view = reader.state.viewer!!.view as ReaderPageImageView
        waitFor { view.findViewById<TextView>(R.id.error_message) != null }
        // The error message names the file that could not be read.
        assertTrue(view.findViewById<TextView>(R.id.error_message).text.contains("p1.png"))
        // With the bytes restored before the retry, the same page loads and the error view leaves.
        file.writeBytes(bytes)
        view.findViewById<View>(R.id.action_retry).performClick()
        waitFor { view.imageView.drawable != null }
        assertNull(view.findViewById(R.id.error_message))
    }

    @Test
    fun webtoonLayoutManagerKeepsItsSpaceAndFindsTheLastEndVisiblePage() {
        // Five 320 x 200 pages stack to a 1000 px strip.
        val reader = open(manga(ReadingMode.WEBTOON, 5, width = 320, height = 200))
        val viewer = reader.state.viewer as WebtoonViewer
        val layoutManager = viewer.recycler.layoutManager as WebtoonLayoutManager
        // The layout manager asks for one full screen height of extra layout space.
        assertEquals(reader.resources.displayMetrics.heightPixels, layoutManager.getExtraLayoutSpace(RecyclerView.State()))
        waitFor { viewer.recycler.computeVerticalScrollRange() == 1000 }
        // At the top of a strip of 200 px pages, the last page ending in view is height / 200 - 1:
        // a 400 px recycler gives 1, because page 1 ends exactly at 400.
        assertEquals(viewer.recycler.height / 200 - 1, layoutManager.findLastEndVisibleItemPosition())
    }
}
