/*
 * Holds the small query classes for the mangas_categories, excluded_scanlators, extension_repos
 * and sources tables. Each write runs one statement on the driver and then notifies listeners of
 * its one table, so queries on that table re-run. Each read is a BoundQuery subclass that carries
 * its SQL and a row mapper. The negative identifiers keep these writes apart in notifyQueries.
 */
package tachiyomi.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class Mangas_categoriesQueries(driver: AndroidSqliteDriver) : TransacterImpl(driver) {
  fun insert(mangaId: Long, categoryId: Long): QueryResult<Long> {
    val result = driver.execute(null, "INSERT INTO mangas_categories(manga_id, category_id) VALUES (?, ?)", 2, BindLongPair(mangaId, categoryId).binder())
    notifyQueries(-1) { it("mangas_categories") }
    return result
  }
}

class Excluded_scanlatorsQueries(driver: AndroidSqliteDriver) : TransacterImpl(driver) {
  fun insert(mangaId: Long, scanlator: String): QueryResult<Long> {
    // Binder indices start at 0 and match the placeholders left to right.
    val result = driver.execute(null, "INSERT INTO excluded_scanlators(manga_id, scanlator) VALUES (?, ?)", 2) {
      bindLong(0, mangaId)
      bindString(1, scanlator)
    }
    notifyQueries(-2) { it("excluded_scanlators") }
    return result
  }

  fun getExcludedScanlatorsByMangaId(mangaId: Long) = GetExcludedScanlatorsByMangaIdQuery(mangaId)

  /**
   * Reads the single scanlator column. The lambda given to the mapper applies !!, so a stored null
   * scanlator throws.
   */
  inner class GetExcludedScanlatorsByMangaIdQuery(val mangaId: Long) : BoundQuery<String>(driver, "excluded_scanlators", 9,
    ChaptersQueriesExternalSyntheticLambda7({ s: String? -> s!! }, 24).rows(), "SELECT scanlator FROM excluded_scanlators WHERE manga_id = ?")
}

class Extension_reposQueries(driver: AndroidSqliteDriver) : TransacterImpl(driver) {
  /**
   * Reads columns by position in SELECT * order, so it only works while the table's columns stay
   * in that order. Every column except short_name must be non-null, or !! throws. Both finders
   * share this mapper.
   */
  private val repo = { c: app.cash.sqldelight.db.SqlCursor ->
    Extension_repos(c.getString(0)!!, c.getString(1)!!, c.getString(2), c.getString(3)!!, c.getString(4)!!)
  }

  fun insert(baseUrl: String, name: String, shortName: String?, website: String, fingerprint: String): QueryResult<Long> {
    val result = driver.execute(null, "INSERT INTO extension_repos(base_url, name, short_name, website, signing_key_fingerprint) VALUES (?, ?, ?, ?, ?)", 5) {
      bindString(0, baseUrl)
      bindString(1, name)
      // bindString takes a nullable value, so a missing short name is stored as NULL.
      bindString(2, shortName)
      bindString(3, website)
      bindString(4, fingerprint)
    }
    notifyQueries(-3) { it("extension_repos") }
    return result
  }

  fun findOne(base_url: String) = FindOneQuery(base_url)

  fun findOneBySigningKeyFingerprint(fingerprint: String) = FindOneBySigningKeyFingerprintQuery(fingerprint)

  inner class FindOneQuery(val base_url: String) :
    BoundQuery<Extension_repos>(driver, "extension_repos", 11, repo, "SELECT * FROM extension_repos WHERE base_url = ?")

  inner class FindOneBySigningKeyFingerprintQuery(val fingerprint: String) :
    BoundQuery<Extension_repos>(driver, "extension_repos", 10, repo, "SELECT * FROM extension_repos WHERE signing_key_fingerprint = ?")
}

class SourcesQueries(driver: AndroidSqliteDriver) : TransacterImpl(driver) {
  fun upsert(id: Long, lang: String, name: String): QueryResult<Long> {
    // INSERT OR REPLACE: when the new row conflicts with an existing one, SQLite deletes the old
    // row and inserts this one. Repeating a conflicting id therefore leaves a single row holding
    // the latest lang and name.
    val result = driver.execute(null, "INSERT OR REPLACE INTO sources(_id, lang, name) VALUES (?, ?, ?)", 3) {
      bindLong(0, id)
      bindString(1, lang)
      bindString(2, name)
    }
    notifyQueries(-4) { it("sources") }
    return result
  }

  fun findOne(id: Long) = FindOneQuery(id)

  /**
   * Reads the id, lang and name columns by position, and all three must be non-null.
   */
  inner class FindOneQuery(val id: Long) : BoundQuery<Sources>(driver, "sources", 22,
    { c -> Sources(c.getLong(0)!!, c.getString(1)!!, c.getString(2)!!) }, "SELECT * FROM sources WHERE _id = ?")
}
