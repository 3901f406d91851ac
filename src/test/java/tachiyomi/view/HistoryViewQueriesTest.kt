/*
 * Checks the history view on a fresh database. Each read call adds a manga with one read chapter
 * per given time.
 */
package tachiyomi.view

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tachiyomi.data.chapter
import tachiyomi.data.manga
import tachiyomi.data.newDb

@RunWith(RobolectricTestRunner::class)
class HistoryViewQueriesTest {
  private val db = newDb()
  private val q = db.historyViewQueries

  private fun read(mangaTitle: String, vararg readAt: Long?) {
    val manga = db.manga(mangaTitle)
    readAt.forEachIndexed { i, at ->
      db.historyQueries.upsert(db.chapter(manga, "/$mangaTitle/$i", number = i.toDouble()), at?.let(::Date), 60)
    }
  }

  @Test
  fun `history shows the latest read chapter per manga, newest first`() {
    read("Alpha", 100, 300)
    read("Beta", 200)
    val rows = q.history("").executeAsList()
    // Alpha shows only its chapter 1, read at 300, and comes before Beta, read at 200.
    assertEquals(listOf("Alpha" to 1.0, "Beta" to 0.0), rows.map { it.title to it.chapterNumber })
    assertEquals(Date(300), rows[0].readAt)
    assertEquals(60L, rows[0].readDuration)
  }

  @Test
  fun `titles match case-insensitively, a null search matches nothing, unread entries are left out`() {
    read("Blue Lock", 100)
    read("Vagabond", 200)
    read("Never", 0)
    assertEquals(listOf("Blue Lock"), q.history("blue").executeAsList().map { it.title })
    assertEquals(listOf("Blue Lock"), q.history("LOCK").executeAsList().map { it.title })
    // Never, read at 0, is left out. An empty search matches every other title, and a null search
    // matches none.
    assertEquals(emptyList<History>(), q.history(null).executeAsList())
    assertEquals(listOf("Vagabond", "Blue Lock"), q.history("").executeAsList().map { it.title })
    assertEquals("Vagabond", q.getLatestHistory()!!.title)
  }
}
