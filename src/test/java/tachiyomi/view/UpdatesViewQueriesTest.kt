package tachiyomi.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tachiyomi.data.chapter
import tachiyomi.data.manga
import tachiyomi.data.newDb

@RunWith(RobolectricTestRunner::class)
class UpdatesViewQueriesTest {
  private val db = newDb()
  private val q = db.updatesViewQueries
  private val manga = db.manga("M")

  /**
   * Runs for each test on a fresh database: one manga, five chapters, and "Ex" excluded.
   */
  init {
    db.chapter(manga, "/old", dateUpload = 5)
    db.chapter(manga, "/new", dateUpload = 20, scanlator = "Ex")
    db.chapter(manga, "/read", dateUpload = 20, read = true)
    db.chapter(manga, "/started", dateUpload = 20, lastPageRead = 3)
    db.chapter(manga, "/marked", dateUpload = 20, bookmark = true)
    db.excluded_scanlatorsQueries.insert(manga, "Ex")
  }

  /**
   * Only uploads after 10 count, so "/old" at 5 never shows.
   */
  private fun filtered(read: Boolean?, started: Long?, bookmarked: Boolean?, hide: Long) =
    q.getRecentUpdatesWithFilters(10, read, started, bookmarked, hide).executeAsList().map { it.chapterUrl }

  @Test
  fun `unread chapters uploaded after a time, at most the 500 newest`() {
    val rows = q.getUpdatesByReadStatus(10).executeAsList()
    // "/read" is dropped because it is read; "/new" stays even though its scanlator "Ex" is
    // excluded.
    assertEquals(listOf("/new", "/started", "/marked"), rows.map { it.chapterUrl })
    assertEquals(UpdatesView(manga, "M", 2, "Chapter /new", "Ex", "/new", false, false, 0, 1, true, null, 0, 20, 0, "Ex"), rows[0])
    // This adds 520 newer chapters, uploaded at 30 to 549. Only the 500 newest, 549 down to 50,
    // remain.
    db.chaptersQueries.transaction { repeat(520) { db.chapter(manga, "/more$it", dateUpload = 30L + it) } }
    assertEquals((519 downTo 20).map { "/more$it" }, q.getUpdatesByReadStatus(10).executeAsList().map { it.chapterUrl })
  }

  @Test
  fun `the filtered form with each filter set and unset`() {
    // With every filter null, all four chapters after 10 show, the read one too.
    assertEquals(listOf("/new", "/read", "/started", "/marked"), filtered(null, null, null, 0))
    assertEquals(listOf("/read"), filtered(true, null, null, 0))
    assertEquals(listOf("/new", "/started", "/marked"), filtered(false, null, null, 0))
    // started 1 gives only "/started", 0 gives the chapters neither read nor started, and 2 gives
    // none.
    assertEquals(listOf("/started"), filtered(null, 1, null, 0))
    assertEquals(listOf("/new", "/marked"), filtered(null, 0, null, 0))
    assertEquals(emptyList<String>(), filtered(null, 2, null, 0))
    assertEquals(listOf("/marked"), filtered(null, null, true, 0))
    // hide 1 drops "/new", whose scanlator is excluded.
    assertEquals(listOf("/read", "/started", "/marked"), filtered(null, null, null, 1))
  }
}
