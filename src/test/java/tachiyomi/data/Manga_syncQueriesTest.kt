/*
 * Checks the track upsert and its lookups by id and by manga on a fresh database.
 */
package tachiyomi.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Manga_syncQueriesTest {
  private val db = newDb()
  private val q = db.manga_syncQueries

  @Test
  fun `tracks are read by id and by manga, a null library id kept`() {
    q.upsert(1, 10, 2, null, "Track", 3.5, 12, 1, 8.5, "https://t/1", 100, 200, true)
    q.upsert(2, 10, 3, 44, "Other", 0.0, 0, 0, 0.0, "https://t/2", 0, 0, false)
    // The fourth field, remote_id, is not an upsert argument and reads back as 0.
    val first = Manga_sync(1, 10, 2, 0, null, "Track", 3.5, 12, 1, 8.5, "https://t/1", 100, 200, true)
    assertEquals(first, q.getTrackById(1).executeAsOne())
    assertEquals(listOf(1L, 2L), q.getTracksByMangaId(10).executeAsList().map { it._id })
    assertEquals(44L, q.getTracksByMangaId(10).executeAsList()[1].library_id)
    assertNull(q.getTrackById(3).executeAsOneOrNull())
  }

  @Test
  fun `an upsert of a known id rewrites the row but keeps its remote id, and tells the queries`() {
    q.upsert(1, 10, 2, 5, "Track", 1.0, 12, 1, 0.0, "u", 0, 0, false)
    // remote_id is set by raw SQL because upsert has no parameter for it.
    db.driver.execute(null, "UPDATE manga_sync SET remote_id = 77", 0)
    var told = 0
    q.getTracksByMangaId(11).addListener { told++ }
    q.upsert(1, 11, 2, null, "Renamed", 2.0, 13, 2, 9.0, "v", 1, 2, true)
    assertEquals(1, told)
    // The upsert moves the track to manga 11 and rewrites every field it takes, but remote_id
    // stays 77.
    assertEquals(Manga_sync(1, 11, 2, 77, null, "Renamed", 2.0, 13, 2, 9.0, "v", 1, 2, true), q.getTracksByMangaId(11).executeAsOne())
  }
}
