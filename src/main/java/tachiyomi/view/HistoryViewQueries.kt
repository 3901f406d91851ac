/*
 * Reads each manga's most recently read chapter from historyView, filtered by title, and hands
 * each row to a mapper the caller supplies. history wraps the column-reading code in a
 * HistoryQuery. That query's execute binds the search term and runs the SQL, and its listeners tie
 * it to the history, mangas and chapters tables.
 */
package tachiyomi.view

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.util.Date

/**
 * historyAdapter supplies the decoder that turns the stored readAt number into a Date.
 */
public class HistoryViewQueries(
  driver: AndroidSqliteDriver,
  val historyAdapter: tachiyomi.data.History.Adapter,
) : TransacterImpl(driver) {
  /**
   * @param search Query term used to filter manga titles.
   */
  public fun <T : Any> history(search: String?, mapper: (
    id: Long,
    mangaId: Long,
    chapterId: Long,
    title: String,
    thumbnailUrl: String?,
    source: Long,
    favorite: Boolean,
    cover_last_modified: Long,
    chapterNumber: Double,
    readAt: Date?,
    readDuration: Long,
  ) -> T): Query<T> = HistoryQuery(search) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)?.let { historyAdapter.readAdapter.decode(it) },
      cursor.getLong(10)!!
    )
  }

  /**
   * @param query Query term used to filter manga titles.
   */
  inner class HistoryQuery<out T : Any>(
    public val query: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("history", "mangas", "chapters", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("history", "mangas", "chapters", listener = listener)
    }

    /**
     * Keeps rows with a positive readAt whose chapter is the manga's latest read one, newest
     * first, and whose title contains the term; search "one" matches title "One Piece" because the
     * title is lowercased.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_805_864_445, """
    |SELECT
    |id,
    |mangaId,
    |chapterId,
    |title,
    |thumbnailUrl,
    |source,
    |favorite,
    |cover_last_modified,
    |chapterNumber,
    |readAt,
    |readDuration
    |FROM historyView
    |WHERE historyView.readAt > 0
    |AND maxReadAtChapterId = historyView.chapterId
    |AND lower(historyView.title) LIKE ('%' || ? || '%')
    |ORDER BY readAt DESC
    """.trimMargin(), mapper, 1) {
      // A null term makes the LIKE pattern null, so no rows match, while an empty term matches
      // every title.
      bindString(0, query)
    }

    override fun toString(): String = "historyView.sq:history"
  }
}
