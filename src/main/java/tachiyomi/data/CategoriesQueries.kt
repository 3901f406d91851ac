/*
 * Reads and inserts rows of the categories table through an Android SQLite driver. Each read
 * returns a Query whose mapper turns cursor columns 0 to 3 (id, name, order, flags) into a row,
 * either of the caller's type or of a default row class. insert writes a row and then notifies
 * listeners on categories, so live queries over that table re-run.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class CategoriesQueries(
  driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
  /**
   * Rows come back ordered by sort. The mapper reads columns by position, and each !! throws if
   * the database returns null for that column. Listeners are keyed on the categories table only.
   */
  public fun <T : Any> getCategories(mapper: (
    id: Long,
    name: String,
    order: Long,
    flags: Long,
  ) -> T): Query<T> = Query(120891965, arrayOf("categories"), driver, "categories.sq",
      "getCategories", "SELECT\n_id AS id,\nname,\nsort AS `order`,\nflags\nFROM categories\nORDER BY sort") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * Default overload that builds GetCategories rows from the same four columns.
   */
  public fun getCategories(): Query<GetCategories> = getCategories(GetCategoriesConstructorReference())

  /**
   * Same column mapping as getCategories, but the query runs through GetCategoriesByMangaIdQuery,
   * which binds mangaId.
   */
  public fun <T : Any> getCategoriesByMangaId(mangaId: Long, mapper: (
    id: Long,
    name: String,
    order: Long,
    flags: Long,
  ) -> T): Query<T> = GetCategoriesByMangaIdQuery(mangaId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun getCategoriesByMangaId(mangaId: Long): Query<GetCategoriesByMangaId> =
      getCategoriesByMangaId(mangaId, GetCategoriesByMangaIdConstructorReference())

  /**
   * An id that matches no row gives an empty result, and LIMIT 1 caps the result at one row.
   */
  public fun <T : Any> getCategory(id: Long, mapper: (
    id: Long,
    name: String,
    order: Long,
    flags: Long,
  ) -> T): Query<T> = GetCategoryQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun getCategory(id: Long): Query<Categories> = getCategory(id, CategoryConstructorReference())

  /**
   * The parameters arrive as sort, flags, name, but they are bound in the column order of the
   * INSERT: name at index 0, sort at 1, flags at 2.
   */
  public fun insert(
    sort: Long,
    flags: Long,
    name: String,
  ): QueryResult.Value<Long> {
    val result = (driver as AndroidSqliteDriver).execute(65839342, """
        |INSERT INTO categories(name, sort, flags)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, name)
          bindLong(1, sort)
          bindLong(2, flags)
        }
    // Runs after the insert so that listeners on categories re-run against the new row. Those
    // listeners include all three read queries.
    notifyQueries(65839342, { emit ->
          emit("categories")
        })
    return result
  }

  public inner class GetCategoriesByMangaIdQuery<out T : Any>(
    public val mangaId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on both tables because the join reads both, so a change to either categories or
     * mangas_categories notifies the listener.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("categories", "mangas_categories", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("categories", "mangas_categories", listener = listener)
    }

    /**
     * The SQL has no ORDER BY, so the row order is whatever SQLite returns.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1241405989,
        """
        |SELECT
        |C._id AS id,
        |C.name,
        |C.sort AS `order`,
        |C.flags
        |FROM categories C
        |JOIN mangas_categories MC
        |ON C._id = MC.category_id
        |WHERE MC.manga_id = ?
        """.trimMargin(), mapper, 1) {
      bindLong(0, mangaId)
    }

    override fun toString(): String = "categories.sq:getCategoriesByMangaId"
  }

  public inner class GetCategoryQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("categories", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("categories", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1215515297,
        """
        |SELECT categories._id, categories.name, categories.sort, categories.flags
        |FROM categories
        |WHERE _id = ?
        |LIMIT 1
        """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "categories.sq:getCategory"
  }
}
