/*
 * Runs the category queries on a fresh newDb database. It checks row order, lookups by id and by
 * manga, and which writes notify a query's listeners.
 */
package tachiyomi.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoriesQueriesTest {
  private val db = newDb()
  private val q = db.categoriesQueries

  @Test
  fun `categories are listed by sort, by manga and by id, and an insert tells the list`() {
    val list = q.getCategories()
    var told = 0
    list.addListener { told++ }
    q.insert(sort = 2, flags = 0, name = "Later")
    q.insert(sort = 1, flags = 4, name = "First")
    assertEquals(2, told)
    // Ids follow insert order, so Later is 1 and First is 2, yet sort 1 lists First first. The
    // fields are id, name, sort and flags.
    assertEquals(listOf(GetCategories(2, "First", 1, 4), GetCategories(1, "Later", 2, 0)), list.executeAsList())
    val manga = db.manga()
    db.mangas_categoriesQueries.insert(manga, 1)
    assertEquals(listOf(GetCategoriesByMangaId(1, "Later", 2, 0)), q.getCategoriesByMangaId(manga).executeAsList())
    assertEquals(Categories(2, "First", 1, 4), q.getCategory(2).executeAsOne())
    assertNull(q.getCategory(99).executeAsOneOrNull())
  }

  @Test
  fun `the by-manga query is told of changes to categories and to links`() {
    val byManga = q.getCategoriesByMangaId(1)
    var told = 0
    byManga.addListener { told++ }
    q.insert(0, 0, "A")
    db.mangas_categoriesQueries.insert(1, 1)
    // One notification comes from the category insert and one from the link insert.
    assertEquals(2, told)
    assertEquals(listOf("A"), byManga.executeAsList().map { it.name })
  }
}
