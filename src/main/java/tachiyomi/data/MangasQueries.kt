/*
 * Runs the SQL for the mangas table over a SQLDelight driver. Reads come back as Query objects or
 * as BoundQuery subclasses that turn each cursor row into a row type through a mapper. Writes go
 * through one helper that counts placeholders, executes the statement and tells listeners of the
 * mangas table to re-run. The network insert works differently: it inserts the row if absent,
 * updates the flagged fields and reads the row back, all inside one transaction, and it takes no
 * listeners. The parameterised reads are inner classes, so they use this instance's driver and
 * mapper helper.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN

/**
 * Extends TransacterImpl, which supplies the driver, the transactions and the notifyQueries used
 * by every method here.
 */
class MangasQueries(driver: AndroidSqliteDriver, val mangasAdapter: Mangas.Adapter) : TransacterImpl(driver) {
  /**
   * Builds the row mapper for a bound query. The default block serves Mangas rows, and another
   * block can be passed for other row types. The cast is unchecked, so the block must really build
   * T; a mismatch only shows up when a row is mapped.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> cursorRows(index: Int, block: FunctionN<*> = MangasQueriesGetAllManga2()) =
    MangasCursorMapper(block as FunctionN<T>, this, index)

  /**
   * Identifiers -1 and -2 tag these two unparameterised queries. Both watch only the mangas table,
   * so any write that notifies "mangas" makes their listeners re-run them.
   */
  fun getAllManga(): Query<Mangas> = Query(-1, arrayOf("mangas"), driver, "mangas.sq", "getAllManga",
    "SELECT * FROM mangas", MangasQueriesCursorMapper(MangasQueriesGetAllManga2(), this, 0).rows())

  /**
   * Maps column 0 to source and column 1 to url, matching the SELECT order. If the SELECT is
   * reordered, these getters must be reordered too.
   */
  fun getAllMangaSourceAndUrl(): Query<GetAllMangaSourceAndUrl> = Query(-2, arrayOf("mangas"), driver, "mangas.sq",
    "getAllMangaSourceAndUrl", "SELECT source, url FROM mangas") { c ->
    MangasQueriesGetAllMangaSourceAndUrl2(c.getLong(0), c.getString(1)) as GetAllMangaSourceAndUrl
  }

  fun getMangaById(id: Long) = GetMangaByIdQuery(id)

  fun getMangaByUrlAndSource(url: String, source: Long) = GetMangaByUrlAndSourceQuery(url, source)

  fun getFavoriteBySourceId(sourceId: Long) = GetFavoriteBySourceIdQuery(sourceId)

  /** Other favourites titled like manga [id] (case-insensitively), each with its chapter count. */
  fun getDuplicateLibraryManga(id: Long, title: String) = GetDuplicateLibraryMangaQuery(id, title)

  /** Favourites due on or after [startOfDay] whose status is one of [statuses], soonest first. */
  fun getUpcomingManga(startOfDay: Long, statuses: Collection<Long>) = GetUpcomingMangaQuery(startOfDay, statuses)

  /** Inserts the manga unless (source, url) exists, then updates what the flags allow, and reads it back. */
  fun insertNetworkManga(source: Long, url: String, artist: String?, author: String?, description: String?, genre: List<String>?, title: String, status: Long, thumbnailUrl: String?, favorite: Boolean, lastUpdate: Long?, nextUpdate: Long?, initialized: Boolean, viewerFlags: Long, chapterFlags: Long, coverLastModified: Long, dateAdded: Long, updateStrategy: UpdateStrategy, calculateInterval: Long, version: Long, updateTitle: Boolean, updateCover: Boolean, updateDetails: Boolean) =
    InsertNetworkMangaQuery(source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite, lastUpdate, nextUpdate, initialized, viewerFlags, chapterFlags, coverLastModified, dateAdded, updateStrategy, calculateInterval, version, updateTitle, updateCover, updateDetails)

  /** A null notes is stored as an empty text. */
  fun insert(source: Long, url: String, artist: String?, author: String?, description: String?, genre: List<String>?, title: String, status: Long, thumbnailUrl: String?, favorite: Boolean, lastUpdate: Long?, nextUpdate: Long?, initialized: Boolean, viewer: Long, chapterFlags: Long, coverLastModified: Long, dateAdded: Long, updateStrategy: UpdateStrategy, version: Long, notes: String?) =
    write("INSERT INTO mangas(source, url, artist, author, description, genre, title, status, thumbnail_url, favorite, last_update, next_update, initialized, viewer, chapter_flags, cover_last_modified, date_added, update_strategy, calculate_interval, version, notes) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, coalesce(?, ''))",
      MangasStatementBinder(source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite, lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded, this, updateStrategy, version, notes))

  /**
   * createArguments(n) expands to n placeholders. Three ids give IN (?,?,?), and write counts 3
   * parameters from the text. Setting viewer to 0 clears the stored viewer flags of those rows.
   */
  fun resetViewerFlags(ids: Collection<Long>) =
    write("UPDATE mangas SET viewer = 0 WHERE _id IN ${createArguments(ids.size)}", ChaptersQueriesExternalSyntheticLambda7(ids, 0))

  /** Takes the listed mangas of one source out of the library. */
  fun removeFromLibrary(ids: List<Long>, sourceId: Long) =
    write("UPDATE mangas SET favorite = 0 WHERE _id IN ${createArguments(ids.size)} AND source = ?", MangasQueriesStatementBinder(ids, sourceId))

  /** Takes the mangas of one source with the listed urls out of the library. */
  fun removeFromLibraryByUrls(sourceId: Long, urls: Collection<String>) =
    write("UPDATE mangas SET favorite = 0 WHERE source = ? AND url IN ${createArguments(urls.size)}", MangasQueriesStatementBinder(sourceId, urls))

  /**
   * The parameter count comes from counting '?' in the final SQL, so it follows the list size that
   * createArguments builds in. For example, removeFromLibrary with ids [4, 9] gives "_id IN (?,?)
   * AND source = ?", a count of 3. The identifier is the hash of the SQL text, which differs for
   * each list size. After executing, listeners on the mangas table are told to re-run, and the
   * driver's affected-row result is returned unchanged.
   */
  private fun write(sql: String, binder: Any): QueryResult<Long> {
    val result = driver.execute(null, sql, sql.count { it == '?' }, binder.binder())
    notifyQueries(sql.hashCode()) { it("mangas") }
    return result
  }

  /**
   * Looks up rows by _id and yields no row when no manga has that id.
   */
  inner class GetMangaByIdQuery(val id: Long) :
    BoundQuery<Mangas>(driver, "mangas", 18, cursorRows(0), "SELECT * FROM mangas WHERE _id = ?")

  inner class GetMangaByUrlAndSourceQuery(val url: String, val source: Long) :
    BoundQuery<Mangas>(driver, "mangas", 19, cursorRows(2), "SELECT * FROM mangas WHERE url = ? AND source = ?")

  /**
   * Built with MangasQueriesCursorMapper and its own block instead of cursorRows. Only rows with
   * favorite = 1 from the given source are returned.
   */
  inner class GetFavoriteBySourceIdQuery(val sourceId: Long) : BoundQuery<Mangas>(driver, "mangas", 17,
    MangasQueriesCursorMapper(MangasQueriesGetFavoriteBySourceId2(), this@MangasQueries, 1).rows(),
    "SELECT * FROM mangas WHERE source = ? AND favorite = 1")

  /**
   * The chapter counts come from a subquery grouped by manga_id that leaves out the given manga's
   * own chapters. It is LEFT JOINed, so a favourite with no chapters still appears, and coalesce
   * turns its missing count into 0. The outer filter keeps favourites other than the given _id
   * whose titles match after lower(). SQLite's built-in lower() folds only ASCII letters, so
   * "Berserk" matches "BERSERK", but accented capitals are compared as written. The SQL holds
   * three placeholders.
   */
  inner class GetDuplicateLibraryMangaQuery(val id: Long, val title: String) : BoundQuery<GetDuplicateLibraryManga>(driver, "mangas chapters", 16,
    cursorRows(1, MangasQueriesGetDuplicateLibraryManga2()),
    "SELECT M.*, coalesce(C.n, 0) FROM mangas M LEFT JOIN (SELECT manga_id, count(*) AS n FROM chapters WHERE manga_id != ? GROUP BY manga_id) C ON M._id = C.manga_id " +
      "WHERE M.favorite = 1 AND M._id != ? AND lower(M.title) = lower(?)")

  /**
   * A row with a null next_update fails next_update >= ? and is left out. statuses expands to one
   * placeholder per entry, so {1, 2} gives status IN (?,?) and three parameters in all, counting
   * startOfDay. ORDER BY next_update puts the soonest first.
   */
  inner class GetUpcomingMangaQuery(val startOfDay: Long, val statuses: Collection<Long>) : BoundQuery<Mangas>(driver, "mangas", 20, cursorRows(3),
    "SELECT * FROM mangas WHERE favorite = 1 AND next_update >= ? AND status IN ${createArguments(statuses.size)} ORDER BY next_update")

  /**
   * Its own SELECT binds source and url. execute runs the insert and the update before this
   * SELECT, so the rows returned already reflect both writes.
   */
  inner class InsertNetworkMangaQuery(val source: Long, val url: String, val artist: String?, val author: String?, val description: String?, val genre: List<String>?, val title: String, val status: Long, val thumbnailUrl: String?, val favorite: Boolean, val lastUpdate: Long?, val nextUpdate: Long?, val initialized: Boolean, val viewerFlags: Long, val chapterFlags: Long, val coverLastModified: Long, val dateAdded: Long, val updateStrategy: UpdateStrategy, val calculateInterval: Long, val version: Long, val updateTitle: Boolean, val updateCover: Boolean, val updateDetails: Boolean) :
    BoundQuery<Mangas>(driver, "mangas", 21, cursorRows(4), "SELECT * FROM mangas WHERE source = ? AND url = ?") {
    // It writes mangas itself: run, not listened to, or a listener that re-runs it never ends.
    override fun addListener(listener: Listener) {}
    override fun removeListener(listener: Listener) {}
    // All three statements run in one transaction, so the read-back sees the inserted or updated
    // row. The transaction's result is whatever the mapper makes of the SELECT.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = transactionWithResult {
      // Inserts only when no row has this source and url. That makes 22 parameters: the 20 column
      // values, then source and url for the NOT EXISTS check. When the pair already exists,
      // nothing changes here. For example, a stored favorite of 1 stays 1 even if favorite is
      // passed as false, because the update below never touches favorite.
      driver.execute(null, "INSERT INTO mangas(source, url, artist, author, description, genre, title, status, thumbnail_url, favorite, last_update, next_update, initialized, viewer, chapter_flags, cover_last_modified, date_added, update_strategy, calculate_interval, version) " +
        "SELECT ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? WHERE NOT EXISTS (SELECT 0 FROM mangas WHERE source = ? AND url = ?)",
        22, MangasQueriesInsertNetworkMangaQueryBinder(this@InsertNetworkMangaQuery, this@MangasQueries, 0).binder())
      // Each CASE WHEN ? THEN ? ELSE column END writes the new value only when its flag is true;
      // otherwise it writes the column back to itself. initialized can only be set to 1 here,
      // never cleared. There are 19 parameters: eight flag/value pairs, the initialized flag, then
      // source and url. Because this runs after the insert, on a brand-new row it just rewrites
      // values the insert already stored.
      driver.execute(null, "UPDATE mangas SET title = CASE WHEN ? THEN ? ELSE title END, thumbnail_url = CASE WHEN ? THEN ? ELSE thumbnail_url END, " +
        "author = CASE WHEN ? THEN ? ELSE author END, artist = CASE WHEN ? THEN ? ELSE artist END, description = CASE WHEN ? THEN ? ELSE description END, " +
        "genre = CASE WHEN ? THEN ? ELSE genre END, status = CASE WHEN ? THEN ? ELSE status END, update_strategy = CASE WHEN ? THEN ? ELSE update_strategy END, " +
        "initialized = CASE WHEN ? THEN 1 ELSE initialized END WHERE source = ? AND url = ?",
        19, MangasQueriesInsertNetworkMangaQueryBinder(this@InsertNetworkMangaQuery, this@MangasQueries, 1).binder())
      // Notifies listeners of mangas under identifier 21. This query keeps no listeners of its
      // own, so the notice does not make it run again.
      notifyQueries(21) { it("mangas") }
      super.execute(mapper)
    }
  }
}
