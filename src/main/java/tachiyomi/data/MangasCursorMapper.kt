/*
 * Turns one row of an Android SQLite cursor into a caller-chosen result R by reading its columns
 * in a fixed order and passing them to the block. MangasQueries supplies the adapters: column 6 is
 * turned from text into a list by genreAdapter, and column 18 from a long into an update strategy
 * by update_strategyAdapter. The callback index picks the row shape, and every shape passes
 * columns 0 to 24 alike, so a change to the column order has to be made in each branch and must
 * match the parameter order the block expects.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidCursor
import kotlin.jvm.functions.FunctionN

/**
 * Acts as a Function1 so it can be handed to a query as its row mapper; block takes its arguments
 * as a vararg, so nothing checks their count or types until block runs.
 */
internal class MangasCursorMapper<R>(
  private val block: FunctionN<R>,
  private val queries: MangasQueries,
  // Selects the query whose row layout is mapped; index 1 reads one extra trailing column.
  private val generatedCallbackIndex: Int,
) : Function1<Any, R> {
  /**
   * Called once per row; the cursor must already sit on the row to read.
   */
  public override operator fun invoke(cursor: Any): R {
    // Indexes 0, 2, 3, 4 and any other value read the same 25 columns; only 1 differs.
    return when(generatedCallbackIndex) {
      0 -> {
          // The adapters are fetched from queries on each call rather than held by the mapper.
          val _mangasAdapter = queries.mangasAdapter
          // The cast throws ClassCastException for any cursor that is not an AndroidCursor, so
          // this mapper works only with the Android driver.
          cursor as AndroidCursor
          // Each !! throws NullPointerException when that column holds SQL NULL, so columns 0, 2,
          // 7, 8, 10, 13, 14, 15, 17, 18, 19, 22 and 24 must be non-null in every row; the other
          // columns reach block as null.
          block.invoke(cursor.getLong(0)!!, cursor.getLong(1),
              cursor.getString(2)!!, cursor.getString(3), cursor.getString(4),
              cursor.getString(5), cursor.getString(6)?.let {
              // A null genre column skips the adapter and passes null, so decode only ever sees a
              // non-null string.
              _mangasAdapter.genreAdapter.decode(it) }, cursor.getString(7)!!,
              cursor.getLong(8)!!, cursor.getString(9), cursor.getBoolean(10)!!,
              cursor.getLong(11), cursor.getLong(12), cursor.getBoolean(13)!!,
              cursor.getLong(14)!!, cursor.getLong(15)!!, cursor.getLong(16),
              cursor.getLong(17)!!, _mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!),
              cursor.getLong(19)!!, cursor.getLong(20), cursor.getLong(21),
              cursor.getLong(22)!!, cursor.getLong(23), cursor.getString(24)!!)
        }
      // Example: with index 1 the block receives 26 arguments, the last from column 25, which must
      // be non-null, so the block given with this index must accept 26 parameters.
      1 -> {
          val _mangasAdapter = queries.mangasAdapter
          cursor as AndroidCursor
          block.invoke(cursor.getLong(0)!!, cursor.getLong(1),
              cursor.getString(2)!!, cursor.getString(3), cursor.getString(4),
              cursor.getString(5), cursor.getString(6)?.let {
              _mangasAdapter.genreAdapter.decode(it) }, cursor.getString(7)!!,
              cursor.getLong(8)!!, cursor.getString(9), cursor.getBoolean(10)!!,
              cursor.getLong(11), cursor.getLong(12), cursor.getBoolean(13)!!,
              cursor.getLong(14)!!, cursor.getLong(15)!!, cursor.getLong(16),
              cursor.getLong(17)!!, _mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!),
              cursor.getLong(19)!!, cursor.getLong(20), cursor.getLong(21),
              cursor.getLong(22)!!, cursor.getLong(23), cursor.getString(24)!!,
              cursor.getLong(25)!!)
        }
      2 -> {
          val _mangasAdapter = queries.mangasAdapter
          cursor as AndroidCursor
          block.invoke(cursor.getLong(0)!!, cursor.getLong(1),
              cursor.getString(2)!!, cursor.getString(3), cursor.getString(4),
              cursor.getString(5), cursor.getString(6)?.let {
              _mangasAdapter.genreAdapter.decode(it) }, cursor.getString(7)!!,
              cursor.getLong(8)!!, cursor.getString(9), cursor.getBoolean(10)!!,
              cursor.getLong(11), cursor.getLong(12), cursor.getBoolean(13)!!,
              cursor.getLong(14)!!, cursor.getLong(15)!!, cursor.getLong(16),
              cursor.getLong(17)!!, _mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!),
              cursor.getLong(19)!!, cursor.getLong(20), cursor.getLong(21),
              cursor.getLong(22)!!, cursor.getLong(23), cursor.getString(24)!!)
        }
      3 -> {
          val _mangasAdapter = queries.mangasAdapter
          cursor as AndroidCursor
          block.invoke(cursor.getLong(0)!!, cursor.getLong(1),
              cursor.getString(2)!!, cursor.getString(3), cursor.getString(4),
              cursor.getString(5), cursor.getString(6)?.let {
              _mangasAdapter.genreAdapter.decode(it) }, cursor.getString(7)!!,
              cursor.getLong(8)!!, cursor.getString(9), cursor.getBoolean(10)!!,
              cursor.getLong(11), cursor.getLong(12), cursor.getBoolean(13)!!,
              cursor.getLong(14)!!, cursor.getLong(15)!!, cursor.getLong(16),
              cursor.getLong(17)!!, _mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!),
              cursor.getLong(19)!!, cursor.getLong(20), cursor.getLong(21),
              cursor.getLong(22)!!, cursor.getLong(23), cursor.getString(24)!!)
        }
      4 -> {
          val _mangasAdapter = queries.mangasAdapter
          cursor as AndroidCursor
          block.invoke(cursor.getLong(0)!!, cursor.getLong(1),
              cursor.getString(2)!!, cursor.getString(3), cursor.getString(4),
              cursor.getString(5), cursor.getString(6)?.let {
              _mangasAdapter.genreAdapter.decode(it) }, cursor.getString(7)!!,
              cursor.getLong(8)!!, cursor.getString(9), cursor.getBoolean(10)!!,
              cursor.getLong(11), cursor.getLong(12), cursor.getBoolean(13)!!,
              cursor.getLong(14)!!, cursor.getLong(15)!!, cursor.getLong(16),
              cursor.getLong(17)!!, _mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!),
              cursor.getLong(19)!!, cursor.getLong(20), cursor.getLong(21),
              cursor.getLong(22)!!, cursor.getLong(23), cursor.getString(24)!!)
        }
      else -> {
          val _mangasAdapter = queries.mangasAdapter
          cursor as AndroidCursor
          block.invoke(cursor.getLong(0)!!, cursor.getLong(1),
              cursor.getString(2)!!, cursor.getString(3), cursor.getString(4),
              cursor.getString(5), cursor.getString(6)?.let {
              _mangasAdapter.genreAdapter.decode(it) }, cursor.getString(7)!!,
              cursor.getLong(8)!!, cursor.getString(9), cursor.getBoolean(10)!!,
              cursor.getLong(11), cursor.getLong(12), cursor.getBoolean(13)!!,
              cursor.getLong(14)!!, cursor.getLong(15)!!, cursor.getLong(16),
              cursor.getLong(17)!!, _mangasAdapter.update_strategyAdapter.decode(cursor.getLong(18)!!),
              cursor.getLong(19)!!, cursor.getLong(20), cursor.getLong(21),
              cursor.getLong(22)!!, cursor.getLong(23), cursor.getString(24)!!)
        }
    }
  }
}
