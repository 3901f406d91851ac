/*
 * Reads and writes manga_sync rows through an AndroidSqliteDriver. Each read method builds a Query
 * whose execute runs a fixed SELECT with one bound Long and hands each cursor row to a mapper,
 * which is either the caller's or one that builds a Manga_sync. Both queries register listeners on
 * the manga_sync table, and upsert notifies that table after writing, so listeners on either query
 * learn of the change. The column indexes read by the mappers must stay in step with the SELECT
 * column lists.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class Manga_syncQueries(
  driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns 0 to 13 by position in SELECT order; every column but library_id is asserted
   * non-null with !!, so a NULL in any of them throws NullPointerException when that row is
   * mapped.
   */
  public fun <T : Any> getTrackById(id: Long, mapper: (
    _id: Long,
    manga_id: Long,
    sync_id: Long,
    remote_id: Long,
    library_id: Long?,
    title: String,
    last_chapter_read: Double,
    total_chapters: Long,
    status: Long,
    score: Double,
    remote_url: String,
    start_date: Long,
    finish_date: Long,
    private: Boolean,
  ) -> T): Query<T> = GetTrackByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4),
      cursor.getString(5)!!,
      cursor.getDouble(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getDouble(9)!!,
      cursor.getString(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getBoolean(13)!!
    )
  }

  /**
   * Default mapping that copies each column into a Manga_sync, so callers without a custom mapper
   * get the data class.
   */
  public fun getTrackById(id: Long): Query<Manga_sync> = getTrackById(id) { _id, manga_id,
      sync_id, remote_id, library_id, title, last_chapter_read, total_chapters, status, score,
      remote_url, start_date, finish_date, private_ ->
    Manga_sync(
      _id,
      manga_id,
      sync_id,
      remote_id,
      library_id,
      title,
      last_chapter_read,
      total_chapters,
      status,
      score,
      remote_url,
      start_date,
      finish_date,
      private_
    )
  }

  /**
   * Same column mapping as getTrackById, but filtering on manga_id means the query can return zero
   * or more rows, one per track of that manga.
   */
  public fun <T : Any> getTracksByMangaId(mangaId: Long, mapper: (
    _id: Long,
    manga_id: Long,
    sync_id: Long,
    remote_id: Long,
    library_id: Long?,
    title: String,
    last_chapter_read: Double,
    total_chapters: Long,
    status: Long,
    score: Double,
    remote_url: String,
    start_date: Long,
    finish_date: Long,
    private: Boolean,
  ) -> T): Query<T> = GetTracksByMangaIdQuery(mangaId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4),
      cursor.getString(5)!!,
      cursor.getDouble(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getDouble(9)!!,
      cursor.getString(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getBoolean(13)!!
    )
  }

  public fun getTracksByMangaId(mangaId: Long): Query<Manga_sync> = getTracksByMangaId(mangaId) {
      _id, manga_id, sync_id, remote_id, library_id, title, last_chapter_read, total_chapters,
      status, score, remote_url, start_date, finish_date, private_ ->
    Manga_sync(
      _id,
      manga_id,
      sync_id,
      remote_id,
      library_id,
      title,
      last_chapter_read,
      total_chapters,
      status,
      score,
      remote_url,
      start_date,
      finish_date,
      private_
    )
  }

  /**
   * Query for a single _id, which is bound into the SELECT each time execute runs.
   */
  public inner class GetTrackByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registering on the manga_sync table is what lets upsert's notification for that table reach
     * this query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("manga_sync", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("manga_sync", listener = listener)
    }

    /**
     * The integer is passed to the driver as this statement's identifier and differs from the
     * other query's, and 1 is the number of bound parameters; R comes from the mapper that Query
     * hands in.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1998429606,
        """
        |SELECT manga_sync._id, manga_sync.manga_id, manga_sync.sync_id, manga_sync.remote_id, manga_sync.library_id, manga_sync.title, manga_sync.last_chapter_read, manga_sync.total_chapters, manga_sync.status, manga_sync.score, manga_sync.remote_url, manga_sync.start_date, manga_sync.finish_date, manga_sync.private
        |FROM manga_sync
        |WHERE _id = ?
        """.trimMargin(), mapper, 1) {
      // Slot 0 fills the single ? in WHERE _id = ?.
      bindLong(0, id)
    }

    override fun toString(): String = "manga_sync.sq:getTrackById"
  }

  public inner class GetTracksByMangaIdQuery<out T : Any>(
    public val mangaId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("manga_sync", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("manga_sync", listener = listener)
    }

    /**
     * Same SELECT as GetTrackByIdQuery but filtered on manga_id, so zero, one or many rows can
     * come back.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1180261607,
        """
        |SELECT manga_sync._id, manga_sync.manga_id, manga_sync.sync_id, manga_sync.remote_id, manga_sync.library_id, manga_sync.title, manga_sync.last_chapter_read, manga_sync.total_chapters, manga_sync.status, manga_sync.score, manga_sync.remote_url, manga_sync.start_date, manga_sync.finish_date, manga_sync.private
        |FROM manga_sync
        |WHERE manga_id = ?
        """.trimMargin(), mapper, 1) {
      bindLong(0, mangaId)
    }

    override fun toString(): String = "manga_sync.sq:getTracksByMangaId"
  }

  /**
   * Inserts a track, or updates the one with this _id; remote_id is not written, so an update keeps
   * it.
   */
  public fun upsert(_id: Long, manga_id: Long, sync_id: Long, library_id: Long?, title: String,
      last_chapter_read: Double, total_chapters: Long, status: Long, score: Double,
      remote_url: String, start_date: Long, finish_date: Long, private: Boolean): QueryResult<Long> {
    // The 13 parameters match the placeholders and are filled in column order by
    // BindManga_syncFields. On an _id conflict, excluded holds the values offered for insert, so
    // the existing row takes all twelve non-key columns from them. The SELECTs pass the driver a
    // statement identifier, but this statement passes null.
    val result = driver.execute(null, """
        |INSERT INTO manga_sync(_id, manga_id, sync_id, library_id, title, last_chapter_read, total_chapters, status, score, remote_url, start_date, finish_date, private)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        |ON CONFLICT(_id) DO UPDATE SET (manga_id, sync_id, library_id, title, last_chapter_read, total_chapters, status, score, remote_url, start_date, finish_date, private) =
        |(excluded.manga_id, excluded.sync_id, excluded.library_id, excluded.title, excluded.last_chapter_read, excluded.total_chapters, excluded.status, excluded.score, excluded.remote_url, excluded.start_date, excluded.finish_date, excluded.private)
        """.trimMargin(), 13, BindManga_syncFields(_id, manga_id, sync_id, library_id, title,
        last_chapter_read, total_chapters, status, score, remote_url, start_date, finish_date,
        private).binder())
    // Notifying the manga_sync table after the write tells listeners registered by either query
    // that the table changed; -5 is passed as the identifier of this notification.
    notifyQueries(-5) { emit -> emit("manga_sync") }
    return result
  }
}
