/*
 * Opens the app's SQLite database and holds one query object per table or view. All of them share
 * one driver, so a write through any of them notifies listeners registered through the others.
 * Schema creates every table and view on a new file. The column adapters turn stored numbers and
 * text into dates, lists and update strategies. BoundQuery runs a fixed SQL string, fills its ?
 * marks through a numbered binder and listens on the tables it names.
 */
package tachiyomi.data

import android.content.Context
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import java.util.Date
import tachiyomi.view.HistoryViewQueries
import tachiyomi.view.UpdatesViewQueries

/** The app's database: one SQLite file (in memory for a null [name]) and the query objects over it. */
class Database(context: Context, name: String? = "tachiyomi.db") {
  /**
   * Given Schema, AndroidSqliteDriver runs Schema.create on a file that has no tables yet, and
   * calls migrate when the file's version is lower than Schema.version.
   */
  val driver = AndroidSqliteDriver(Schema, context, name)
  /**
   * One adapter serves both the history queries and historyView, so both decode their date columns
   * the same way.
   */
  private val historyAdapter = History.Adapter(DateColumnAdapter, DateColumnAdapter)
  /**
   * The two adapters convert the genre text and the update_strategy number on every read and write
   * of a manga.
   */
  val mangasQueries = MangasQueries(driver, Mangas.Adapter(StringListColumnAdapter, UpdateStrategyColumnAdapter))
  val chaptersQueries = ChaptersQueries(driver)
  val categoriesQueries = CategoriesQueries(driver)
  val mangas_categoriesQueries = Mangas_categoriesQueries(driver)
  val historyQueries = HistoryQueries(driver, historyAdapter)
  val manga_syncQueries = Manga_syncQueries(driver)
  val excluded_scanlatorsQueries = Excluded_scanlatorsQueries(driver)
  val extension_reposQueries = Extension_reposQueries(driver)
  val sourcesQueries = SourcesQueries(driver)
  val historyViewQueries = HistoryViewQueries(driver, historyAdapter)
  val updatesViewQueries = UpdatesViewQueries(driver)

  /** Creates the tables and views on a new database. */
  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Stored as the file's version; raising it makes the driver call migrate on files made at a
    // lower version.
    override val version = 1L

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Each statement runs with no bound arguments, so none may contain a ? mark. In historyView,
      // the subquery L pairs each manga with its greatest last_read, and SQLite takes the bare
      // C2._id from the row holding that maximum. In updatesView, excludedScanlator is null unless
      // the chapter's scanlator is excluded for its manga.
      listOf(
        "CREATE TABLE mangas(_id INTEGER NOT NULL PRIMARY KEY, source INTEGER NOT NULL, url TEXT NOT NULL, artist TEXT, author TEXT, description TEXT, genre TEXT, title TEXT NOT NULL, status INTEGER NOT NULL, thumbnail_url TEXT, favorite INTEGER NOT NULL, last_update INTEGER, next_update INTEGER, initialized INTEGER NOT NULL, viewer INTEGER NOT NULL, chapter_flags INTEGER NOT NULL, cover_last_modified INTEGER NOT NULL DEFAULT 0, date_added INTEGER NOT NULL DEFAULT 0, update_strategy INTEGER NOT NULL DEFAULT 0, calculate_interval INTEGER NOT NULL DEFAULT 0, last_modified_at INTEGER NOT NULL DEFAULT 0, favorite_modified_at INTEGER, version INTEGER NOT NULL DEFAULT 0, is_syncing INTEGER NOT NULL DEFAULT 0, notes TEXT NOT NULL DEFAULT '')",
        "CREATE TABLE chapters(_id INTEGER NOT NULL PRIMARY KEY, manga_id INTEGER NOT NULL, url TEXT NOT NULL, name TEXT NOT NULL, scanlator TEXT, read INTEGER NOT NULL, bookmark INTEGER NOT NULL, last_page_read INTEGER NOT NULL, chapter_number REAL NOT NULL, source_order INTEGER NOT NULL, date_fetch INTEGER NOT NULL, date_upload INTEGER NOT NULL, last_modified_at INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, is_syncing INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE categories(_id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, sort INTEGER NOT NULL, flags INTEGER NOT NULL)",
        "CREATE TABLE mangas_categories(_id INTEGER NOT NULL PRIMARY KEY, manga_id INTEGER NOT NULL, category_id INTEGER NOT NULL)",
        "CREATE TABLE history(_id INTEGER NOT NULL PRIMARY KEY, chapter_id INTEGER NOT NULL UNIQUE, last_read INTEGER, time_read INTEGER NOT NULL)",
        "CREATE TABLE manga_sync(_id INTEGER NOT NULL PRIMARY KEY, manga_id INTEGER NOT NULL, sync_id INTEGER NOT NULL, remote_id INTEGER NOT NULL DEFAULT 0, library_id INTEGER, title TEXT NOT NULL, last_chapter_read REAL NOT NULL, total_chapters INTEGER NOT NULL, status INTEGER NOT NULL, score REAL NOT NULL, remote_url TEXT NOT NULL, start_date INTEGER NOT NULL, finish_date INTEGER NOT NULL, private INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE excluded_scanlators(manga_id INTEGER NOT NULL, scanlator TEXT NOT NULL)",
        "CREATE TABLE extension_repos(base_url TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, short_name TEXT, website TEXT NOT NULL, signing_key_fingerprint TEXT UNIQUE NOT NULL)",
        "CREATE TABLE sources(_id INTEGER NOT NULL PRIMARY KEY, lang TEXT NOT NULL, name TEXT NOT NULL)",
        // One row per history entry; maxReadAt/maxReadAtChapterId name the latest read chapter of its manga.
        "CREATE VIEW historyView AS SELECT H._id AS id, M._id AS mangaId, C._id AS chapterId, M.title, M.thumbnail_url AS thumbnailUrl, M.source, M.favorite, M.cover_last_modified, C.chapter_number AS chapterNumber, H.last_read AS readAt, H.time_read AS readDuration, L.maxReadAt, L.maxReadAtChapterId " +
          "FROM mangas M JOIN chapters C ON M._id = C.manga_id JOIN history H ON C._id = H.chapter_id " +
          "JOIN (SELECT C2.manga_id, C2._id AS maxReadAtChapterId, max(H2.last_read) AS maxReadAt FROM chapters C2 JOIN history H2 ON C2._id = H2.chapter_id GROUP BY C2.manga_id) L ON M._id = L.manga_id",
        // Newest upload first, so that the 500-row cap of the queries over it drops the oldest.
        "CREATE VIEW updatesView AS SELECT M._id AS mangaId, M.title AS mangaTitle, C._id AS chapterId, C.name AS chapterName, C.scanlator, C.url AS chapterUrl, C.read, C.bookmark, C.last_page_read, M.source, M.favorite, M.thumbnail_url AS thumbnailUrl, M.cover_last_modified AS coverLastModified, C.date_upload AS dateUpload, C.date_fetch AS datefetch, E.scanlator AS excludedScanlator " +
          "FROM mangas M JOIN chapters C ON M._id = C.manga_id LEFT JOIN excluded_scanlators E ON C.manga_id = E.manga_id AND C.scanlator = E.scanlator ORDER BY C.date_upload DESC",
      ).forEach { driver.execute(null, it, 0) }
      return QueryResult.Unit
    }

    // With one schema version there is nothing to step through, so no statement runs and no
    // callback is called.
    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) = QueryResult.Unit
  }
}

/**
 * A date is kept as milliseconds since the epoch, the value Date.time returns; a stored 0 reads
 * back as the epoch itself.
 */
object DateColumnAdapter : ColumnAdapter<Date, Long> {
  override fun decode(databaseValue: Long) = Date(databaseValue)
  override fun encode(value: Date) = value.time
}

/** Genres as one text, joined by ", "; an empty text is an empty list. */
object StringListColumnAdapter : ColumnAdapter<List<String>, String> {
  /**
   * Example: "Action, Drama" reads as [Action, Drama]. The separator is not escaped, so a genre
   * that itself contains ", " comes back as two genres.
   */
  override fun decode(databaseValue: String) = if (databaseValue.isEmpty()) emptyList() else databaseValue.split(", ")
  override fun encode(value: List<String>) = value.joinToString(", ")
}

/** The strategy's ordinal; an unknown number reads as ALWAYS_UPDATE. */
object UpdateStrategyColumnAdapter : ColumnAdapter<UpdateStrategy, Long> {
  /**
   * Decoding by position ties each stored number to the declaration order of UpdateStrategy, so
   * reordering its entries changes what existing rows mean.
   */
  override fun decode(databaseValue: Long) = UpdateStrategy.entries.getOrElse(databaseValue.toInt()) { UpdateStrategy.ALWAYS_UPDATE }
  override fun encode(value: UpdateStrategy) = value.ordinal.toLong()
}

/** A merged binder/reader lambda of the files, used as a statement binder or row mapper. */
@Suppress("UNCHECKED_CAST")
internal fun Any.binder() = this as SqlPreparedStatement.() -> Unit

/**
 * Casts to a one-argument function; its argument and result types are erased, so they are only
 * checked when the mapper runs on a cursor.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.rows() = this as (SqlCursor) -> T

/** A query on [tables] whose `?`s are filled by ChaptersQueriesExternalSyntheticLambda7 branch [bind]. */
abstract class BoundQuery<out T : Any>(
  private val driver: SqlDriver,
  private val tables: String,
  private val bind: Int,
  mapper: (SqlCursor) -> T,
  private val sql: String,
) : Query<T>(mapper) {
  /**
   * tables holds names separated by spaces, such as "chapters excluded_scanlators", and a listener
   * is added for each name, so a write to any of those tables reaches this query.
   */
  override fun addListener(listener: Listener) = driver.addListener(*tables.split(' ').toTypedArray(), listener = listener)
  /**
   * Splits the names the same way, so the listener comes off every table it was added to.
   */
  override fun removeListener(listener: Listener) = driver.removeListener(*tables.split(' ').toTypedArray(), listener = listener)
  /**
   * The SQL runs again on each call. The argument count is taken from its ? marks; for
   * GetChaptersByMangaIdQuery that count is 2.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
    driver.executeQuery(null, sql, mapper, sql.count { it == '?' }, ChaptersQueriesExternalSyntheticLambda7(this, bind).binder())
  /**
   * Returns the SQL text, so a logged query shows its statement.
   */
  override fun toString() = sql
}
