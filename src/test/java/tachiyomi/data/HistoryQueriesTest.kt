/*
 * Checks the history upsert and its lookups on a fresh database holding one manga and one chapter,
 * so the first history row gets id 1.
 */
package tachiyomi.data

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryQueriesTest {
  private val db = newDb()
  private val h = db.historyQueries
  private val manga = db.manga()
  private val chapter = db.chapter(manga, "/c1")

  @Test
  fun `history by chapter url and by manga`() {
    h.upsert(chapter, Date(2_000), 5)
    val row = History(1, chapter, Date(2_000), 5)
    assertEquals(row, h.getHistoryByChapterUrl("/c1").executeAsOne())
    // The by-manga query takes a mapper that builds each row from id, chapter id, read date and
    // time read.
    assertEquals(listOf(row), h.getHistoryByMangaId(manga) { id, c, read, time -> History(id, c, read, time) }.executeAsList())
  }

  @Test
  fun `a null date stays null, a date replaces it, and time keeps adding up`() {
    h.upsert(chapter, null, 3)
    assertEquals(History(1, chapter, null, 3), h.getHistoryByChapterUrl("/c1").executeAsOne())
    h.upsert(chapter, Date(5), 4)
    // The second upsert replaces the date and adds its time to the stored one: 3 + 4 = 7.
    assertEquals(History(1, chapter, Date(5), 7), h.getHistoryByChapterUrl("/c1").executeAsOne())
    h.upsert(chapter, null, 0)
    // A null date clears the stored read date again.
    assertNull(h.getHistoryByChapterUrl("/c1").executeAsOne().last_read)
  }

  @Test
  fun `no row for an unknown url or a chapter without history, and both tables tell the query`() {
    val other = db.chapter(manga, "/c2")
    h.upsert(chapter, Date(1), 1)
    assertTrue(h.getHistoryByChapterUrl("/nope").executeAsList().isEmpty())
    assertTrue(h.getHistoryByChapterUrl("/c2").executeAsList().isEmpty())
    val query = h.getHistoryByChapterUrl("/c2")
    var told = 0
    query.addListener { told++ }
    h.upsert(other, Date(2), 1)
    db.chapter(manga, "/c3")
    // Both the history upsert and the chapter insert notify the query, once each.
    assertEquals(2, told)
    assertEquals(other, query.executeAsOne().chapter_id)
  }
}
