/*
 * Holds thirteen column values of a manga_sync track, every column but remote_id, and binds them
 * when invoked to parameter slots 0 to 12 of an AndroidStatement. The slot order must follow the
 * column order of the statement it is used with, and Manga_syncQueries.upsert passes its arguments
 * in that order. library_id is the only value that may be null.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement

internal class BindManga_syncFields(
  private val _id: Long,
  private val manga_id: Long,
  private val sync_id: Long,
  private val library_id: Long?,
  private val title: String,
  private val last_chapter_read: Double,
  private val total_chapters: Long,
  private val status: Long,
  private val score: Double,
  private val remote_url: String,
  private val start_date: Long,
  private val finish_date: Long,
  private val private: Boolean,
) : ((AndroidStatement) -> Unit) {
  override operator fun invoke(statement: AndroidStatement) {
    statement.bindLong(0, _id)
    statement.bindLong(1, manga_id)
    statement.bindLong(2, sync_id)
    statement.bindLong(3, library_id)
    statement.bindString(4, title)
    statement.bindDouble(5, last_chapter_read)
    statement.bindLong(6, total_chapters)
    statement.bindLong(7, status)
    statement.bindDouble(8, score)
    statement.bindString(9, remote_url)
    statement.bindLong(10, start_date)
    statement.bindLong(11, finish_date)
    statement.bindBoolean(12, private)
  }
}
