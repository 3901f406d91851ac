/*
 * Reads rows from the updatesView SQL view through SQLDelight queries and turns each row into a
 * typed result. Each public query comes in two forms: one builds UpdatesView directly, and the
 * other passes the sixteen columns, in SELECT order, to a caller's mapper. Both forms wrap a
 * private Query subclass that holds the arguments, binds them when executed and subscribes
 * listeners to the mangas, chapters and excluded_scanlators tables, so observers are told to
 * re-run after writes to those tables. Both queries stop at 500 rows.
 */
package tachiyomi.view

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class UpdatesViewQueries(
  driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
  /**
   * Passes the UpdatesView constructor as the mapper, so that constructor's parameters must keep
   * the same order and types as the mapper's sixteen parameters.
   */
  public fun getUpdatesByReadStatus(after: Long): Query<UpdatesView> = getUpdatesByReadStatus(after, ::UpdatesView)

  /**
   * The cursor is read by index 0 to 15, which must match the SELECT column order. Only scanlator,
   * thumbnailUrl and excludedScanlator are read as nullable; a NULL in any other column fails at
   * its !! with a NullPointerException.
   */
  public fun <T : Any> getUpdatesByReadStatus(
    after: Long,
    mapper: (
      mangaId: Long,
      mangaTitle: String,
      chapterId: Long,
      chapterName: String,
      scanlator: String?,
      chapterUrl: String,
      read: Boolean,
      bookmark: Boolean,
      lastPageRead: Long,
      source: Long,
      favorite: Boolean,
      thumbnailUrl: String?,
      coverLastModified: Long,
      dateUpload: Long,
      datefetch: Long,
      excludedScanlator: String?,
    ) -> T,
  ): Query<T> = GetUpdatesByReadStatusQuery(after) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getBoolean(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getBoolean(10)!!,
      cursor.getString(11),
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getString(15)
    )
  }

  /**
   * The lambda names the read column read_ so that it does not shadow the nullable read filter
   * argument.
   */
  public fun getRecentUpdatesWithFilters(
    after: Long,
    read: Boolean?,
    started: Long?,
    bookmarked: Boolean?,
    hideExcludedScanlators: Long,
  ): Query<UpdatesView> = getRecentUpdatesWithFilters(after, read, started, bookmarked, hideExcludedScanlators) { mangaId, mangaTitle, chapterId, chapterName, scanlator, chapterUrl, read_, bookmark, lastPageRead, source, favorite, thumbnailUrl, coverLastModified, dateUpload, datefetch, excludedScanlator ->
    UpdatesView(
      mangaId,
      mangaTitle,
      chapterId,
      chapterName,
      scanlator,
      chapterUrl,
      read_,
      bookmark,
      lastPageRead,
      source,
      favorite,
      thumbnailUrl,
      coverLastModified,
      dateUpload,
      datefetch,
      excludedScanlator
    )
  }

  /**
   * A null read, started or bookmarked filter turns that condition off. For example, read = true,
   * started = null, bookmarked = null and hideExcludedScanlators = 1 return rows newer than after
   * that are read and have a NULL excludedScanlator.
   */
  public fun <T : Any> getRecentUpdatesWithFilters(
    after: Long,
    read: Boolean?,
    started: Long?,
    bookmarked: Boolean?,
    hideExcludedScanlators: Long,
    mapper: (
      mangaId: Long,
      mangaTitle: String,
      chapterId: Long,
      chapterName: String,
      scanlator: String?,
      chapterUrl: String,
      read: Boolean,
      bookmark: Boolean,
      lastPageRead: Long,
      source: Long,
      favorite: Boolean,
      thumbnailUrl: String?,
      coverLastModified: Long,
      dateUpload: Long,
      datefetch: Long,
      excludedScanlator: String?,
    ) -> T,
  ): Query<T> = GetRecentUpdatesWithFiltersQuery(after, read, started, bookmarked, hideExcludedScanlators) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getBoolean(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getBoolean(10)!!,
      cursor.getString(11),
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getString(15)
    )
  }

  /**
   * Only the after timestamp varies between runs, because the read condition is always bound to
   * false.
   */
  private inner class GetUpdatesByReadStatusQuery<out T : Any>(
    public val after: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Row cap bound to the trailing LIMIT parameter
    public val limit: Long = 500L

    /**
     * Observers re-query when any of these three tables is written, because the view reads from
     * all of them.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    /**
     * Must name the same tables as addListener so that the listener is fully detached.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    /**
     * The SQL text is constant, so a fixed identifier lets the driver reuse its prepared
     * statement. The parameter count of 3 must match the binds below.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(465_213_632,
        """
        |SELECT updatesView.mangaId, updatesView.mangaTitle, updatesView.chapterId, updatesView.chapterName, updatesView.scanlator, updatesView.chapterUrl, updatesView.read, updatesView.bookmark, updatesView.last_page_read, updatesView.source, updatesView.favorite, updatesView.thumbnailUrl, updatesView.coverLastModified, updatesView.dateUpload, updatesView.datefetch, updatesView.excludedScanlator
        |FROM updatesView
        |WHERE read = ?
        |AND dateUpload > ?
        |LIMIT ?
        """.trimMargin(), mapper, 3) {
      // Binds follow placeholder order: read flag, then dateUpload bound, then row cap.
      bindBoolean(0, false)
      bindLong(1, after)
      bindLong(2, limit)
    }

    /**
     * Label that identifies this query in logs and debugging output.
     */
    override fun toString(): String = "updatesView.sq:getUpdatesByReadStatus"
  }

  /**
   * The SQL text depends on which filters are null, so execute passes a null identifier and the
   * statement is built again on each run instead of being cached.
   */
  private inner class GetRecentUpdatesWithFiltersQuery<out T : Any>(
    public val after: Long,
    public val read: Boolean?,
    public val started: Long?,
    public val bookmarked: Boolean?,
    public val hideExcludedScanlators: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Row cap bound to the trailing LIMIT parameter
    public val limit: Long = 500L

    override fun addListener(listener: Query.Listener) {
      driver.addListener("mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    // "IS" is used for null arguments so the comparison also matches NULL
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT updatesView.mangaId, updatesView.mangaTitle, updatesView.chapterId, updatesView.chapterName, updatesView.scanlator, updatesView.chapterUrl, updatesView.read, updatesView.bookmark, updatesView.last_page_read, updatesView.source, updatesView.favorite, updatesView.thumbnailUrl, updatesView.coverLastModified, updatesView.dateUpload, updatesView.datefetch, updatesView.excludedScanlator
        |FROM updatesView
        |WHERE dateUpload > ?
        |AND (? IS NULL OR read ${if (read == null) "IS" else "="} ?)
        |-- Started means some progress but not finished, Read means finished chapter, thus:
        |AND (
        |    ? IS NULL
        |    OR (? ${if (started == null) "IS" else "="} 1 AND last_page_read > 0 AND read = 0)
        |    OR (? ${if (started == null) "IS" else "="} 0 AND last_page_read = 0 AND read = 0)
        |)
        |AND (? IS NULL OR bookmark ${if (bookmarked == null) "IS" else "="} ?)
        |AND (
        |    (excludedScanlator IS NULL OR ? = 0)
        |)
        |LIMIT ?
        """.trimMargin(), mapper, 10) {
      // Each nullable filter is bound once for its "? IS NULL" check and again for its comparison.
      // Started is bound three times. With started = 1, only chapters with last_page_read > 0 that
      // are unread pass. With 0, only unread chapters with no progress pass. With null, the clause
      // passes every row.
      bindLong(0, after)
      bindBoolean(1, read)
      bindBoolean(2, read)
      bindLong(3, started)
      bindLong(4, started)
      bindLong(5, started)
      bindBoolean(6, bookmarked)
      bindBoolean(7, bookmarked)
      // A value of 0 keeps every row. Any other value keeps only rows whose excludedScanlator is
      // NULL.
      bindLong(8, hideExcludedScanlators)
      // The tenth placeholder, matching the count of 10 passed to executeQuery.
      bindLong(9, limit)
    }

    /**
     * Label that identifies the filtered query in logs and debugging output.
     */
    override fun toString(): String = "updatesView.sq:getRecentUpdatesWithFilters"
  }

  private inner class GetRecentUpdatesQuery<out T : Any>(
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      throw NullPointerException()
    }

    override fun removeListener(listener: Query.Listener) {
      throw NullPointerException()
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      throw NullPointerException()
    }

    override fun toString(): String = "updatesView.sq:getRecentUpdates"
  }
}
