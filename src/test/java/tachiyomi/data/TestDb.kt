/*
 * Builds databases for the query tests and adds helpers that insert a manga or a chapter with
 * defaults and return the new row's id.
 */
package tachiyomi.data

import app.cash.sqldelight.db.QueryResult
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import org.robolectric.RuntimeEnvironment

/** A fresh in-memory database. */
internal fun newDb() = Database(RuntimeEnvironment.getApplication(), null)

/**
 * SQLite's last_insert_rowid is per connection, so this reads the id of the row the helper just
 * inserted on this driver.
 */
internal fun Database.lastInsertedRowId(): Long =
  driver.executeQuery(null, "SELECT last_insert_rowid()", { it.next(); QueryResult.Value(it.getLong(0)!!) }, 0).value

/**
 * The default url comes from the title, so manga with different titles get different urls.
 */
internal fun Database.manga(
  title: String = "Title",
  source: Long = 1,
  url: String = "/m/$title",
  favorite: Boolean = true,
  status: Long = 1,
  nextUpdate: Long? = null,
  genre: List<String>? = null,
  strategy: UpdateStrategy = UpdateStrategy.ALWAYS_UPDATE,
): Long {
  mangasQueries.insert(source, url, null, null, null, genre, title, status, null, favorite, null, nextUpdate, false, 0, 0, 0, 0, strategy, 0, null)
  return lastInsertedRowId()
}

internal fun Database.chapter(
  mangaId: Long,
  url: String,
  scanlator: String? = null,
  read: Boolean = false,
  bookmark: Boolean = false,
  lastPageRead: Long = 0,
  dateUpload: Long = 0,
  number: Double = 1.0,
): Long {
  // The chapter's name is built from its url, and the columns not offered as parameters get 0.
  chaptersQueries.insert(mangaId, url, "Chapter $url", scanlator, read, bookmark, lastPageRead, number, 0, 0, dateUpload, 0)
  return lastInsertedRowId()
}
