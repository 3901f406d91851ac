/*
 * Writes one manga's values into a prepared statement as parameters 0 to 20, in the order the
 * statement's SQL lists them. Genres and update strategy go through the same MangasQueries
 * adapters that the cursor mapper uses to read them back.
 */
package tachiyomi.data

import app.cash.sqldelight.db.SqlPreparedStatement
import eu.kanade.tachiyomi.source.model.UpdateStrategy

internal class MangasStatementBinder(
  private val source: Long,
  private val url: String,
  private val artist: String?,
  private val author: String?,
  private val description: String?,
  private val genres: List<String>?,
  private val title: String,
  private val status: Long,
  private val thumbnailUrl: String?,
  private val favorite: Boolean,
  private val lastUpdate: Long?,
  private val nextUpdate: Long?,
  private val initialized: Boolean,
  private val viewer: Long,
  private val chapterFlags: Long,
  private val coverLastModified: Long,
  private val dateAdded: Long,
  private val queries: MangasQueries,
  private val updateStrategy: UpdateStrategy,
  private val version: Long,
  private val notes: String?,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Indexes run 0 to 20 with no gaps, so inserting or removing a field means renumbering every
   * bind after it.
   */
  public override operator fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindLong(0, source)
    statement.bindString(1, url)
    statement.bindString(2, artist)
    statement.bindString(3, author)
    statement.bindString(4, description)
    // Null genres bind as SQL NULL without calling the encoder.
    statement.bindString(5, genres?.let {
        queries.mangasAdapter.genreAdapter.encode(it) })
    statement.bindString(6, title)
    statement.bindLong(7, status)
    statement.bindString(8, thumbnailUrl)
    statement.bindBoolean(9, favorite)
    statement.bindLong(10, lastUpdate)
    statement.bindLong(11, nextUpdate)
    statement.bindBoolean(12, initialized)
    statement.bindLong(13, viewer)
    statement.bindLong(14, chapterFlags)
    statement.bindLong(15, coverLastModified)
    statement.bindLong(16, dateAdded)
    statement.bindLong(17, queries.mangasAdapter.update_strategyAdapter.encode(updateStrategy))
    // Parameter 18 always gets 0, independent of any constructor value.
    statement.bindLong(18, 0L)
    statement.bindLong(19, version)
    statement.bindString(20, notes)
  }
}
