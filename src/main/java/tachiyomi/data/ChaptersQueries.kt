/*
 * Reads and writes the chapters table. Reads come back as BoundQuery objects, which run their SQL
 * only when executed and listen on the tables they name. Writes go through write, which runs the
 * statement and then notifies the listeners of "chapters", so open queries on that table learn of
 * the change.
 */
package tachiyomi.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class ChaptersQueries(driver: AndroidSqliteDriver) : TransacterImpl(driver) {
  private val byId = ChaptersQueriesGetChapterById2.INSTANCE

  fun getChapterById(id: Long) = GetChapterByIdQuery(id)

  fun getChapterByUrl(chapterUrl: String) = GetChapterByUrlQuery(chapterUrl)

  fun getChapterByUrlAndMangaId(chapterUrl: String, mangaId: Long) = GetChapterByUrlAndMangaIdQuery(chapterUrl, mangaId)

  /** A nonzero [applyScanlatorFilter] drops the chapters whose scanlator is excluded for the manga. */
  fun getChaptersByMangaId(mangaId: Long, applyScanlatorFilter: Long) = GetChaptersByMangaIdQuery(mangaId, applyScanlatorFilter)

  fun getBookmarkedChaptersByMangaId(mangaId: Long) = GetBookmarkedChaptersByMangaIdQuery(mangaId)

  /** The distinct named scanlators of a manga's chapters. */
  fun getScanlatorsByMangaId(mangaId: Long) = GetScanlatorsByMangaIdQuery(mangaId)

  /**
   * The twelve values fill the twelve ? marks in column order. _id, last_modified_at and
   * is_syncing are left for the table to fill.
   */
  fun insert(mangaId: Long, url: String, name: String, scanlator: String?, read: Boolean, bookmark: Boolean, lastPageRead: Long, chapterNumber: Double, sourceOrder: Long, dateFetch: Long, dateUpload: Long, version: Long) =
    write("INSERT INTO chapters(manga_id, url, name, scanlator, read, bookmark, last_page_read, chapter_number, source_order, date_fetch, date_upload, version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
      ChaptersQueriesExternalSyntheticLambda5(mangaId, url, name, scanlator, read, bookmark, lastPageRead, chapterNumber, sourceOrder, dateFetch, dateUpload, version))

  /**
   * The bookmark column is an INTEGER, so true is stored as 1 and false as 0.
   */
  fun setBookmark(chapterId: Long, bookmark: Boolean) =
    write("UPDATE chapters SET bookmark = ? WHERE _id = ?", BindLongPair(if (bookmark) 1 else 0, chapterId))

  /** Clears every bookmark of a manga; a null id matches no chapter. */
  fun removeBookmarks(mangaId: Long?) =
    write("UPDATE chapters SET bookmark = 0 WHERE manga_id = ?", ChaptersQueriesExternalSyntheticLambda7(mangaId, 23))

  /** Marks the chapters with this url read; a null url matches none. */
  fun markReadByUrl(chapterUrl: String?) =
    write("UPDATE chapters SET read = 1 WHERE url = ?", ChaptersQueriesExternalSyntheticLambda7(chapterUrl, 25))

  private fun write(sql: String, binder: Any): QueryResult<Long> {
    // The argument count is the number of ? marks in the SQL; for setBookmark's statement that is
    // 2.
    val result = driver.execute(null, sql, sql.count { it == '?' }, binder.binder())
    // Runs only after the statement has finished, and tells every listener of the chapters table;
    // the SQL's hash is the identifier this notification carries.
    notifyQueries(sql.hashCode()) { it("chapters") }
    return result
  }

  inner class GetChapterByIdQuery(val id: Long) : BoundQuery<Chapters>(driver, "chapters", 4,
    ChaptersQueriesExternalSyntheticLambda9(byId, 1).rows(), "SELECT * FROM chapters WHERE _id = ?")

  inner class GetChapterByUrlQuery(val chapterUrl: String) : BoundQuery<Chapters>(driver, "chapters", 6,
    ChaptersQueriesExternalSyntheticLambda9().rows(), "SELECT * FROM chapters WHERE url = ?")

  inner class GetChapterByUrlAndMangaIdQuery(val chapterUrl: String, val mangaId: Long) : BoundQuery<Chapters>(driver, "chapters", 5,
    ChaptersQueriesExternalSyntheticLambda9(byId, 3).rows(), "SELECT * FROM chapters WHERE url = ? AND manga_id = ?")

  /**
   * The LEFT JOIN leaves E.scanlator null for any chapter whose scanlator is not excluded. A
   * chapter with no scanlator never matches, so it is always kept. With a filter of 0 the first
   * test passes for every row, so no chapter is dropped. The query listens on both tables, so a
   * change to excluded_scanlators also reaches it.
   */
  inner class GetChaptersByMangaIdQuery(val mangaId: Long, val applyScanlatorFilter: Long) : BoundQuery<Chapters>(driver, "chapters excluded_scanlators", 7,
    ChaptersQueriesExternalSyntheticLambda9(byId, 3).rows(),
    "SELECT C.* FROM chapters C LEFT JOIN excluded_scanlators E ON C.manga_id = E.manga_id AND C.scanlator = E.scanlator WHERE C.manga_id = ? AND (? = 0 OR E.scanlator IS NULL)")

  inner class GetBookmarkedChaptersByMangaIdQuery(val mangaId: Long) : BoundQuery<Chapters>(driver, "chapters", 3,
    ChaptersQueriesExternalSyntheticLambda9(ChaptersQueriesGetBookmarkedChaptersByMangaId2(), 2).rows(),
    "SELECT * FROM chapters WHERE manga_id = ? AND bookmark = 1")

  /**
   * The IS NOT NULL test keeps nulls out, so the mapper's non-null assertion holds for each row.
   */
  inner class GetScanlatorsByMangaIdQuery(val mangaId: Long) : BoundQuery<String>(driver, "chapters", 8,
    ChaptersQueriesExternalSyntheticLambda7({ s: String? -> s!! }, 24).rows(),
    "SELECT DISTINCT scanlator FROM chapters WHERE manga_id = ? AND scanlator IS NOT NULL")
}
