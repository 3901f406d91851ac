/*
 * Checks inserts and lookups on the excluded scanlator, extension repo and source tables.
 */
package tachiyomi.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherTablesQueriesTest {
  private val db = newDb()

  @Test
  fun `excluded scanlators, extension repos and sources`() {
    db.excluded_scanlatorsQueries.insert(1, "X")
    db.excluded_scanlatorsQueries.insert(2, "Y")
    // Manga 2's excluded scanlator is left out of manga 1's list.
    assertEquals(listOf("X"), db.excluded_scanlatorsQueries.getExcludedScanlatorsByMangaId(1).executeAsList())

    val repos = db.extension_reposQueries
    repos.insert("https://repo", "Repo", null, "https://site", "ab:cd")
    val repo = Extension_repos("https://repo", "Repo", null, "https://site", "ab:cd")
    assertEquals(repo, repos.findOne("https://repo").executeAsOne())
    // The same repo row is found by its base url and by its signing key fingerprint, with the null
    // third field kept.
    assertEquals(repo, repos.findOneBySigningKeyFingerprint("ab:cd").executeAsOne())
    assertNull(repos.findOne("https://other").executeAsOneOrNull())

    db.sourcesQueries.upsert(42, "en", "Source")
    assertEquals(Sources(42, "en", "Source"), db.sourcesQueries.findOne(42).executeAsOne())
    // An id that was never upserted gives no row.
    assertNull(db.sourcesQueries.findOne(43).executeAsOneOrNull())
  }
}
