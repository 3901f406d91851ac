/*
 * Reads and writes chapter reading-history rows through a SQLDelight Android driver. Each lookup
 * returns a Query whose execute joins history to chapters, filters by chapter url or manga id, and
 * decodes column 2 into a Date through the adapter. Both query classes listen on "history" and
 * "chapters", so a change to either table tells their subscribers to re-run. upsert inserts or
 * merges a row keyed by chapter_id, then notifies "history" listeners.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.util.Date

public class HistoryQueries(
  driver: AndroidSqliteDriver,
  private val historyAdapter: History.Adapter,
) : TransacterImpl(driver) {
  /**
   * Each row becomes a History: a null last_read stays null, and the other three columns are
   * asserted non-null.
   */
  public fun getHistoryByChapterUrl(chapterUrl: String): Query<History> =
      GetHistoryByChapterUrlQuery(chapterUrl) { cursor ->
    History(
        _id = cursor.getLong(0)!!,
        chapter_id = cursor.getLong(1)!!,
        last_read = cursor.getLong(2)?.let { historyAdapter.last_readAdapter.decode(it) },
        time_read = cursor.getLong(3)!!
    )
  }

  /**
   * Reads the same four columns as the url lookup but passes them to the caller's mapper, so the
   * caller picks the result type T.
   */
  public fun <T : Any> getHistoryByMangaId(mangaId: Long, mapper: (
    _id: Long,
    chapter_id: Long,
    last_read: Date?,
    time_read: Long,
  ) -> T): Query<T> = GetHistoryByMangaIdQuery(mangaId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)?.let { historyAdapter.last_readAdapter.decode(it) },
      cursor.getLong(3)!!
    )
  }

  public fun upsert(
    chapter_id: Long,
    last_read: Date?,
    time_read: Long,
  ): QueryResult.Value<Long> {
    // Six placeholders: three for VALUES, then the update's last_read, the time_read increment and
    // chapter_id. On conflict time_read adds up, so a stored 100 plus a call with 30 becomes 130,
    // while last_read is replaced.
    val __changes = (driver as AndroidSqliteDriver).execute(
      identifier = 1816461798,
      sql =
          """
      |INSERT INTO history(chapter_id, last_read, time_read)
      |VALUES (?, ?, ?)
      |ON CONFLICT(chapter_id)
      |DO UPDATE
      |SET
      |    last_read = ?,
      |    time_read = time_read + ?
      |WHERE chapter_id = ?
      """.trimMargin(),
      parameters = 6
    ) {
      // Encoded once and bound into both the insert and the update slots.
      val last_readEncoded = last_read?.let(historyAdapter.last_readAdapter::encode)
      bindLong(0, chapter_id)
      bindLong(1, last_readEncoded)
      bindLong(2, time_read)
      bindLong(3, last_readEncoded)
      bindLong(4, time_read)
      bindLong(5, chapter_id)
    }
    // Runs only after the write, so listeners of both lookup queries, which include "history",
    // re-run on fresh data.
    notifyQueries(1816461798) { emit ->
      emit("history")
    }
    return __changes
  }

  internal inner class GetHistoryByChapterUrlQuery<out T : Any>(
    public val chapterUrl: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      // Also listening on "chapters" because the join's result depends on chapter rows as well as
      // history rows.
      driver.addListener("history", "chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("history", "chapters", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 822242254,
      sql =
          """
      |SELECT
      |H._id,
      |H.chapter_id,
      |H.last_read,
      |H.time_read
      |FROM history H
      |JOIN chapters C
      |ON H.chapter_id = C._id
      |WHERE C.url = ? AND C._id = H.chapter_id
      """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      bindString(0, chapterUrl)
    }

    override fun toString(): String = "history.sq:getHistoryByChapterUrl"
  }

  internal inner class GetHistoryByMangaIdQuery<out T : Any>(
    public val mangaId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("history", "chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("history", "chapters", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1407958403,
      sql =
          """
      |SELECT
      |H._id,
      |H.chapter_id,
      |H.last_read,
      |H.time_read
      |FROM history H
      |JOIN chapters C
      |ON H.chapter_id = C._id
      |WHERE C.manga_id = ? AND C._id = H.chapter_id
      """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      bindLong(0, mangaId)
    }

    override fun toString(): String = "history.sq:getHistoryByMangaId"
  }
}
