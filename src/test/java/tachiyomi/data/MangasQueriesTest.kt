/*
 * Checks the manga queries on a fresh database. It covers plain inserts and lookups, and the
 * network insert that creates a row once and then updates only what its flags allow. It also
 * covers favourite listings, duplicate and upcoming searches, and updates by lists of ids or urls.
 */
package tachiyomi.data

import eu.kanade.tachiyomi.source.model.UpdateStrategy.ALWAYS_UPDATE
import eu.kanade.tachiyomi.source.model.UpdateStrategy.ONLY_FETCH_ONCE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MangasQueriesTest {
  private val db = newDb()
  private val q = db.mangasQueries

  /**
   * Inserts or updates the manga at source 5 and url /n with the given title, genre and flags, and
   * returns the resulting row.
   */
  private fun network(title: String, genre: List<String>?, updateTitle: Boolean, updateCover: Boolean, updateDetails: Boolean) =
    q.insertNetworkManga(5, "/n", "Art", "Auth", "Desc", genre, title, 2, "cover", false, 7, 8, false, 1, 2, 3, 4,
      ONLY_FETCH_ONCE, 6, 9, updateTitle, updateCover, updateDetails).executeAsOne()

  @Test
  fun `a manga inserted is read back by id and by url and source`() {
    val id = db.manga(title = "Berserk", source = 3, url = "/b", genre = listOf("Action", "Dark"), strategy = ONLY_FETCH_ONCE)
    val manga = q.getMangaById(id).executeAsOne()
    assertEquals(listOf("Action", "Dark"), manga.genre)
    assertEquals(ONLY_FETCH_ONCE, manga.update_strategy)
    // Notes are not an insert argument and read back as an empty string.
    assertEquals("", manga.notes)
    assertEquals(manga, q.getMangaByUrlAndSource("/b", 3).executeAsOne())
    assertNull(q.getMangaByUrlAndSource("/b", 4).executeAsOneOrNull())
  }

  @Test
  fun `a network manga is inserted once, then updated only where its flags allow`() {
    val first = network("Old", listOf("A"), false, false, false)
    assertEquals(listOf("Old", "cover", "Auth", "Art", "Desc"), listOf(first.title, first.thumbnail_url, first.author, first.artist, first.description))
    // The trailing 6 and 9 of the call land in calculate_interval and version.
    assertEquals(listOf(5L, 2L, 9L, 6L, 7L, 8L), listOf(first.source, first.status, first.version, first.calculate_interval, first.last_update, first.next_update))
    val keep = q.insertNetworkManga(5, "/n", null, null, null, null, "New", 0, "c2", true, null, null, true, 0, 0, 0, 0,
      ALWAYS_UPDATE, 0, 0, updateTitle = false, updateCover = true, updateDetails = false)
    var runs = 0
    keep.addListener { runs++; keep.executeAsOne() }
    val kept = keep.executeAsOne()
    // Only updateCover is set, so the cover becomes c2 and every other argument, favourite
    // included, is ignored.
    assertEquals(first.copy(thumbnail_url = "c2"), kept)
    val details = q.insertNetworkManga(5, "/n", null, "Someone", null, null, "New", 1, "c3", true, null, null, false, 0, 0, 0, 0,
      ALWAYS_UPDATE, 0, 0, updateTitle = true, updateCover = false, updateDetails = true).executeAsOne()
    // Title and details are replaced, nulls included, while the cover stays c2 because updateCover
    // is false.
    assertEquals(kept.copy(title = "New", author = "Someone", artist = null, description = null, genre = null, status = 1, update_strategy = ALWAYS_UPDATE, initialized = true), details)
    // All three calls name the same source and url, so there is still one row.
    assertEquals(1, q.getAllManga().executeAsList().size)
    // The listener on the first re-insert is expected never to run, though the next call writes
    // the same row.
    assertEquals(0, runs)
  }

  @Test
  fun `favourites by source, all manga, and all source and url`() {
    db.manga("A", source = 1)
    db.manga("B", source = 2)
    db.manga("C", source = 1, favorite = false)
    assertEquals(listOf("A"), q.getFavoriteBySourceId(1).executeAsList().map { it.title })
    assertEquals(listOf("A", "B", "C"), q.getAllManga().executeAsList().map { it.title })
    // The second row is B, whose url /m/B comes from the helper's default.
    assertEquals(GetAllMangaSourceAndUrl(2, "/m/B"), q.getAllMangaSourceAndUrl().executeAsList()[1])
  }

  @Test
  fun `duplicates are other favourites with the same title, with their chapter count`() {
    val mine = db.manga("One Piece", source = 1)
    val dup = db.manga("ONE PIECE", source = 2)
    db.manga("One Piece", source = 3, favorite = false)
    db.manga("Two Piece", source = 4)
    db.chapter(dup, "/1")
    db.chapter(dup, "/2")
    db.chapter(mine, "/3")
    val rows = q.getDuplicateLibraryManga(mine, "one piece").executeAsList()
    // The match ignores case. It leaves out the manga itself, a non-favourite and a different
    // title.
    assertEquals(listOf(dup), rows.map { it._id })
    // The count is dup's two chapters; mine's chapter does not add to it.
    assertEquals(2L, rows[0].chapterCount)
  }

  @Test
  fun `upcoming manga are favourites due from the start of day with a listed status, soonest first`() {
    db.manga("Late", nextUpdate = 300, status = 1)
    db.manga("Soon", nextUpdate = 200, status = 2)
    db.manga("Past", nextUpdate = 50, status = 1)
    db.manga("Ended", nextUpdate = 250, status = 3)
    db.manga("Gone", nextUpdate = 260, status = 1, favorite = false)
    // Past falls before the day start of 100, Ended has status 3 outside the list, and Gone is not
    // a favourite. Soon at 200 comes before Late at 300.
    assertEquals(listOf("Soon", "Late"), q.getUpcomingManga(100, listOf(1L, 2L)).executeAsList().map { it.title })
  }

  @Test
  fun `the id-list updates touch only the listed rows`() {
    val a = db.manga("A", source = 1)
    val b = db.manga("B", source = 1)
    val c = db.manga("C", source = 2)
    db.driver.execute(null, "UPDATE mangas SET viewer = 9", 0)
    q.resetViewerFlags(listOf(a, c))
    // Viewer was set to 9 on every row first, so only a and c go back to 0.
    assertEquals(listOf(0L, 9L, 0L), q.getAllManga().executeAsList().map { it.viewer })
    q.removeFromLibrary(listOf(a, c), 1)
    q.removeFromLibraryByUrls(2, listOf("/m/B", "/m/C"))
    // B stays a favourite: its url is listed for source 2, but its source is 1.
    assertEquals(listOf(false, true, false), q.getAllManga().executeAsList().map { it.favorite })
  }
}
