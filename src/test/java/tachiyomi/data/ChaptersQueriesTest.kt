/*
 * Runs the chapter queries on a fresh database filled by the manga and chapter helpers. It covers
 * reads by id and url, the scanlator filter, bookmark and read updates, listener counts, and
 * transactions on two threads.
 */
package tachiyomi.data

import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChaptersQueriesTest {
  private val db = newDb()
  private val q = db.chaptersQueries

  @Test
  fun `a chapter inserted is read back by id, by url and by url and manga`() {
    q.insert(7, "/c/1", "One", null, true, false, 12, 1.5, 3, 100, 200, 4)
    // Two columns that the insert does not set read back as 0, around the 4 passed last.
    val chapter = Chapters(1, 7, "/c/1", "One", null, true, false, 12, 1.5, 3, 100, 200, 0, 4, 0)
    assertEquals(chapter, q.getChapterById(1).executeAsOne())
    assertEquals(listOf(chapter), q.getChapterByUrl("/c/1").executeAsList())
    assertEquals(chapter, q.getChapterByUrlAndMangaId("/c/1", 7).executeAsOne())
    assertNull(q.getChapterByUrlAndMangaId("/c/1", 8).executeAsOneOrNull())
  }

  @Test
  fun `chapters by manga with and without the scanlator filter, bookmarked, and scanlators`() {
    val m = db.manga()
    db.chapter(m, "/a", scanlator = "Good")
    db.chapter(m, "/b", scanlator = "Bad", bookmark = true)
    db.chapter(m, "/c")
    db.chapter(db.manga("Other"), "/d", scanlator = "Elsewhere", bookmark = true)
    db.excluded_scanlatorsQueries.insert(m, "Bad")
    assertEquals(listOf("/a", "/b", "/c"), q.getChaptersByMangaId(m, 0).executeAsList().map { it.url })
    // Flag 1 drops chapters whose scanlator is excluded for this manga; /c, which has no
    // scanlator, stays.
    assertEquals(listOf("/a", "/c"), q.getChaptersByMangaId(m, 1).executeAsList().map { it.url })
    assertEquals(listOf("/b"), q.getBookmarkedChaptersByMangaId(m).executeAsList().map { it.url })
    // The null scanlator of /c is not listed.
    assertEquals(setOf("Good", "Bad"), q.getScanlatorsByMangaId(m).executeAsList().toSet())
  }

  @Test
  fun `bookmark and read writes change only the chapters they name, after two threads' transactions overlapped`() {
    val firstDone = CountDownLatch(1)
    lateinit var other: Thread
    // This thread holds a transaction while a second thread opens its own and waits on the latch.
    // Once that thread blocks or waits, the first transaction ends, the latch opens and the thread
    // is joined. After that the database must still work.
    q.transaction {
      other = thread { q.transaction { firstDone.await() } }
      while (other.state == Thread.State.RUNNABLE) Thread.yield()
    }
    firstDone.countDown()
    other.join()
    val m = db.manga()
    val a = db.chapter(m, "/a")
    val b = db.chapter(m, "/b")
    var told = 0
    q.getChapterById(a).addListener { told++ }
    q.setBookmark(a, true)
    assertEquals(listOf(true, false), listOf(a, b).map { q.getChapterById(it).executeAsOne().bookmark })
    q.setBookmark(b, true)
    // A null manga id removes no bookmarks.
    q.removeBookmarks(null)
    assertEquals(2, q.getBookmarkedChaptersByMangaId(m).executeAsList().size)
    q.removeBookmarks(m)
    assertEquals(0, q.getBookmarkedChaptersByMangaId(m).executeAsList().size)
    q.markReadByUrl(null)
    q.markReadByUrl("/b")
    assertEquals(listOf(false, true), listOf(a, b).map { q.getChapterById(it).executeAsOne().read })
    // All six writes since the listener was added notify it, even those that changed other rows or
    // none.
    assertEquals(6, told)
    runCatching { q.transaction { q.setBookmark(a, true); error("fails") } }
    // The throwing transaction rolls back, so a keeps the false set by removeBookmarks.
    assertEquals(false, q.getChapterById(a).executeAsOne().bookmark)
  }
}
