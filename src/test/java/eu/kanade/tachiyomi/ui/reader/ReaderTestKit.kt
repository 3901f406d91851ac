package eu.kanade.tachiyomi.ui.reader

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.GapNode
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import eu.kanade.tachiyomi.ui.reader.setting.ReadingMode
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import tachiyomi.data.Database
import tachiyomi.data.lastInsertedRowId
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** What the reader tests share: a manga whose chapters are folders of PNGs, the reader on it, waiting, touches. */
internal object ReaderTestKit {
    val app get() = RuntimeEnvironment.getApplication()
    val db get() = Injekt.get<Database>()

    /**
     * PNG is lossless, so the quality of 100 is ignored.
     */
    fun png(width: Int, height: Int, file: File) = file.outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /** A manga read in [mode] with one chapter per entry of [pages] (that many width x height PNGs); the ids of its chapters. */
    fun manga(mode: ReadingMode, vararg pages: Int, width: Int = 100, height: Int = 150): Pair<Long, List<Long>> {
        db.mangasQueries.insert(0, "/m", null, null, null, null, "Manga", 0, null, true, null, null, true, mode.flagValue.toLong(), 0, 0, 0, UpdateStrategy.ALWAYS_UPDATE, 0, null)
        val mangaId = db.lastInsertedRowId()
        return mangaId to pages.mapIndexed { c, count ->
            val dir = File(app.filesDir, "manga$mangaId/ch$c").apply { mkdirs() }
            repeat(count) { png(width, height, File(dir, "p$it.png")) }
            // The name and chapter number count from 1; the source order counts from 0.
            db.chaptersQueries.insert(mangaId, dir.path, "Chapter ${c + 1}", null, false, false, 0, c + 1.0, c.toLong(), 0, 0, 0)
            db.lastInsertedRowId()
        }
    }

    /** Turns dual-screen mode on and attaches a second display. */
    fun secondDisplay(): Int {
        Injekt.get<BasePreferences>().enableDualScreenMode().set(true)
        // The qualifier string sets the display's size; the new display's id is returned.
        return ShadowDisplayManager.addDisplay("w320dp-h470dp")
    }

    fun open(manga: Pair<Long, List<Long>>, chapter: Int = 0): ReaderActivity {
        val intent = ReaderActivity.newIntent(app, manga.first, manga.second[chapter])
        val activity = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        // The viewer is set only after loading on other threads, so it is awaited.
        waitFor { activity.viewModel.state.value.viewer != null }
        return activity
    }

    /** Runs the main looper (clock included) until [check] holds, while IO work finishes. */
    fun waitFor(check: () -> Boolean) {
        // Up to 400 rounds of 10 ms looper time, about 4 s on the looper clock, before failing.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (check()) return
            // A real sleep, since IO threads are not moved on by the looper.
            Thread.sleep(5)
        }
        fail("Timed out")
    }

    /** Waits until each recycler is longer than [min], shows its pages and holds still: pages load on IO threads and change its heights. */
    fun settle(vararg recyclers: RecyclerView, min: Int) {
        var last = emptyList<Int>()
        var still = 0
        waitFor {
            val now = recyclers.flatMap { listOf(it.computeVerticalScrollOffset(), it.computeVerticalScrollRange()) }
            // Counts consecutive unchanged reads; more than 20 means over 200 ms of looper time
            // without change.
            still = if (now == last) still + 1 else 0
            last = now
            val shown = recyclers.all { r -> (0 until r.childCount).all { (r.getChildAt(it) as? ReaderPageImageView)?.imageView?.drawable != null } }
            still > 20 && shown && recyclers.all { it.computeVerticalScrollRange() > min }
        }
    }

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A touch at (100, 100) moved by (dx, dy) in 10 ms and lifted there [ms] in: lifted at once it
     * flings, held it only scrolls; (0, 0) is a tap, confirmed once the double-tap time passes.
     */
    fun swipe(view: View, dx: Float, dy: Float, ms: Long = 20) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // With the default ms = 20, moves come at t+10 and t+15; distinct drops the repeat when ms
        // is 15.
        for (at in listOf(t + 10, t + ms - 5).distinct()) view.dispatchTouchEvent(MotionEvent.obtain(t, at, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0))
        // 400 ms passes the double-tap time, so a lone tap is confirmed.
        idle(400)
    }

    /**
     * The first Button whose direct children show the label.
     */
    fun List<GapNode>.button(label: String) = first { it.kind == "Button" && it.children.any { c -> c.text == label } }

    val ReaderActivity.state get() = viewModel.state.value
    /**
     * The file name after the last '/', such as "p1.png".
     */
    val ReaderActivity.pageName get() = state.currentChapter!!.pages!![state.currentPage].url.substringAfterLast('/')
    val ReaderPresentation.nodes: List<GapNode> get() = (container!!.getChildAt(0) as ComposeView).composer.all()
}
