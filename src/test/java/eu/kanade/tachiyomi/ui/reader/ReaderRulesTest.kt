/*
 * Checks the rules under the reader's behaviour. Presentation gestures turn pages or scroll by the
 * reading mode in force at each gesture. The reading-mode, orientation and settings dialogs change
 * the reader, the manga row and the second display. Further tests fix which display the
 * presentation uses, how companion thumbnails scale, and which webtoon page is current. A page can
 * load before the window shows and survive rotation, and a retry on data that is still broken
 * shows the error again.
 */
package eu.kanade.tachiyomi.ui.reader

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.WebtoonLayoutManager
import app.priverix.ds.foss.R
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.app
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.button
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.db
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.idle
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.manga
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.open
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.secondDisplay
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.settle
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.state
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.swipe
import eu.kanade.tachiyomi.ui.reader.ReaderTestKit.waitFor
import eu.kanade.tachiyomi.ui.reader.setting.ReadingMode
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import eu.kanade.tachiyomi.ui.reader.viewer.pager.PagerViewer
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDisplayManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The rules the reader's jobs rest on, grouped by part. */
@RunWith(RobolectricTestRunner::class)
class ReaderRulesTest {
    /**
     * Clicks the first Button in the overlay's Compose tree that has a child with this label; it
     * works only while a dialog showing that label is composed.
     */
    private fun ReaderActivity.choose(label: String) = binding.composeOverlay.composer.all().button(label).click()

    private fun ReaderActivity.chooseReadingMode(label: String) {
        // Opening the dialog first composes the mode buttons that choose clicks.
        viewModel.openReadingModeSelectDialog()
        choose(label)
    }

    @Test
    fun presentationGesturesFollowTheReadingModeAtEachGesture() {
        secondDisplay()
        // Three 100 x 400 pages read right to left.
        val reader = open(manga(ReadingMode.RIGHT_TO_LEFT, 3, height = 400))
        val container = (reader.presentation as ReaderPresentation).container!!
        // Right to left: a rightward fling goes forward, a leftward one back; a held drag turns nothing.
        swipe(container, 300f, 0f)
        assertEquals(1, reader.state.currentPage)
        swipe(container, -300f, 0f)
        assertEquals(0, reader.state.currentPage)
        // Lifted after 1000 ms, the touch is a held drag, and in pager modes a drag turns no page.
        swipe(container, 300f, 0f, ms = 1000)
        assertEquals(0, reader.state.currentPage)
        // The mode is read at each gesture: left to right turns back.
        reader.chooseReadingMode("Left to right")
        swipe(container, -300f, 0f)
        swipe(container, 300f, 0f)
        // Forward to page 1 and back to 0, so a leftward fling now goes forward.
        assertEquals(0, reader.state.currentPage)
        // Vertical pager: an upward fling goes forward, a downward one back.
        reader.chooseReadingMode("Vertical")
        swipe(container, 0f, -300f)
        swipe(container, 0f, -300f)
        // Two upward flings from page 0 reach page 2.
        assertEquals(2, reader.state.currentPage)
        swipe(container, 0f, 300f)
        assertEquals(1, reader.state.currentPage)
        // Webtoon: a held drag scrolls the primary strip by its distance, a fling sends it on.
        reader.chooseReadingMode("Webtoon")
        val recycler = (reader.state.viewer as WebtoonViewer).recycler
        // The strip must be long and still, so pages that are still loading cannot shift the
        // offsets measured next.
        settle(recycler, min = 2000)
        val start = recycler.computeVerticalScrollOffset()
        swipe(container, 0f, -200f, ms = 1000)
        // A 200 px upward drag scrolls the strip exactly 200 px.
        assertEquals(start + 200, recycler.computeVerticalScrollOffset())
        swipe(container, 0f, -300f)
        // A 300 px fling carries the strip past 400 px beyond the start, farther than its own
        // distance.
        waitFor { recycler.computeVerticalScrollOffset() > start + 400 }
    }

    @Test
    fun dialogsChangeTheReaderAndItsSecondDisplay() {
        secondDisplay()
        // DEFAULT leaves the manga without a reading mode of its own.
        val manga = manga(ReadingMode.DEFAULT, 1)
        val reader = open(manga)
        // Without its own mode a manga reads in the default one (right to left, a pager).
        assertTrue(reader.state.viewer is PagerViewer)
        var told = false
        // Flags that listeners of the manga query were notified of a change.
        db.mangasQueries.getMangaById(manga.first).addListener { told = true }
        reader.chooseReadingMode("Webtoon")
        assertTrue(reader.state.viewer is WebtoonViewer)
        // Saving the mode must both notify the query and update the stored row.
        waitFor { told && db.mangasQueries.getMangaById(manga.first).executeAsOne().viewer == 4L }
        reader.viewModel.openOrientationModeSelectDialog()
        reader.choose("Landscape")
        // Picking an orientation sets the activity's requested orientation and closes the dialog.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.requestedOrientation)
        assertNull(reader.state.dialog)
        reader.viewModel.openSettingsDialog()
        // Each settings button shows the current value and toggles it, so clicking "off" turns the
        // swap on.
        reader.choose("Swap presentation rotation: off")
        waitFor { (reader.presentation as ReaderPresentation).container!!.rotation == 180f }
        reader.choose("Dual screen mode: on")
        // Turning dual screen mode off removes the presentation.
        assertNull(reader.presentation)
        reader.choose("Close")
        assertNull(reader.state.dialog)
    }

    @Test
    fun secondDisplayIsTheChosenOneOrTheFirstOther() {
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 1))
        // No presentation appears before secondDisplay has run.
        assertNull(reader.presentation)
        val first = secondDisplay()
        // A further display of another size, attached after the first extra one.
        val second = ShadowDisplayManager.addDisplay("w400dp-h600dp")
        // Without a stored id, the presentation goes to the first extra display.
        assertEquals(first, open(manga(ReadingMode.LEFT_TO_RIGHT, 1)).presentation!!.display.displayId)
        // A stored secondaryDisplayId takes over for readers opened afterwards.
        Injekt.get<BasePreferences>().secondaryDisplayId().set(second)
        assertEquals(second, open(manga(ReadingMode.LEFT_TO_RIGHT, 1)).presentation!!.display.displayId)
    }

    @Test
    fun companionControlsKeepSmallThumbnailsWholeAndGiveThePageBack() {
        secondDisplay()
        // One page of 100 x 150, smaller than a preview.
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 1))
        reader.setCompanionPage(true)
        waitFor { reader.presentation is ReaderControlsPresentation }
        val content = (reader.presentation!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout)
        val list = content.getChildAt(1) as RecyclerView
        waitFor { (list.getChildAt(0)?.findViewById<ImageView>(R.id.page_thumbnail)?.drawable as? BitmapDrawable) != null }
        val thumbnail = (list.getChildAt(0).findViewById<ImageView>(R.id.page_thumbnail).drawable as BitmapDrawable).bitmap
        // The thumbnail keeps the page's full 100 x 150 and is not scaled up.
        assertEquals(100 to 150, thumbnail.width to thumbnail.height)
        // The controls' first child gives the page back: clicking it restores the
        // ReaderPresentation and turns the companion page off.
        content.getChildAt(0).performClick()
        waitFor { reader.presentation is ReaderPresentation }
        assertTrue(!reader.companionPageEnabled)
    }

    @Test
    fun webtoonCurrentPageIsTheLastOneEndingInView() {
        val reader = open(manga(ReadingMode.WEBTOON, 3, height = 400))
        val viewer = reader.state.viewer as WebtoonViewer
        settle(viewer.recycler, min = 2000)
        // The first page runs past the bottom and starts at the top: none ends in view.
        assertEquals(RecyclerView.NO_POSITION, (viewer.recycler.layoutManager as WebtoonLayoutManager).findLastEndVisibleItemPosition())
        // A page is current once its end is in view, not its start.
        viewer.recycler.scrollBy(0, viewer.recycler.getChildAt(0).height - 600)
        settle(viewer.recycler, min = 2000)
        viewer.recycler.scrollBy(0, 610)
        // Page 0 stays current until another page's end comes into view.
        assertEquals(0, reader.state.currentPage)
        viewer.recycler.scrollBy(0, 900)
        settle(viewer.recycler, min = 2000)
        viewer.recycler.scrollBy(0, 1)
        assertEquals(1, reader.state.currentPage)
    }

    @Test
    fun aPageReadBeforeTheWindowShowsAndTheReaderKeepsItsZonesAndPlace() {
        secondDisplay()
        val manga = manga(ReadingMode.LEFT_TO_RIGHT, 3)
        // Only create() runs here, so the activity is not yet started, resumed or visible.
        val controller = Robolectric.buildActivity(ReaderActivity::class.java, ReaderActivity.newIntent(app, manga.first, manga.second[0])).create()
        val reader = controller.get()
        // The page is read, and the presentation hides the menu, before the window is laid out.
        waitFor { reader.state.currentChapter?.pages?.first()?.status == Page.State.Ready && !reader.state.menuVisible }
        // The rest of the lifecycle runs next, and the page read earlier must then draw.
        controller.start().resume().visible()
        waitFor { (reader.state.viewer!!.view as ReaderPageImageView).imageView.drawable != null }
        // A tap in the middle shows the menu and turns no page.
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same time and place make one tap at (160, 100).
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) reader.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 160f, 100f, 0))
        // Waits past the double-tap time so the single tap is confirmed.
        idle(400)
        assertEquals(0 to true, reader.state.currentPage to reader.state.menuVisible)
        // Rotation keeps the reader and its place.
        reader.loadNextPage()
        controller.configurationChange(Configuration(reader.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // The same activity instance survives the orientation change and keeps page 1.
        assertSame(reader, controller.get())
        assertEquals(1, reader.state.currentPage)
    }

    @Test
    fun retryOfAPageStillNoImageShowsTheErrorAgain() {
        // Makes Robolectric's BitmapFactory reject bytes that are not an image, so the text file
        // below fails to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val reader = open(manga(ReadingMode.LEFT_TO_RIGHT, 2))
        // Overwrites the second page with text, so it fails on every decode, the retry included.
        File(reader.state.currentChapter!!.pages!![1].url).writeText("no image")
        reader.loadNextPage()
        val view = reader.state.viewer!!.view as ReaderPageImageView
        waitFor { view.findViewById<TextView>(R.id.error_message) != null }
        view.findViewById<TextView>(R.id.action_retry).performClick()
        waitFor { view.findViewById<TextView>(R.id.error_message) != null }
        // Exactly two children after the retry, so no second error view was added beside the
        // first.
        assertEquals(2, view.childCount)
        assertTrue(view.findViewById<TextView>(R.id.error_message).text.contains("p1.png"))
    }
}
