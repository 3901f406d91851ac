/*
 * Turns one cursor row into a result object by reading 25 columns in a fixed order and passing
 * them, in that order, to the wrapped constructor reference. Before the call, the genre text is
 * decoded into a list and the update-strategy number into an UpdateStrategy. The mapper's
 * parameter types must match these column positions one to one, because it casts each value by
 * index.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidCursor
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl

// Reads a full manga row from the cursor and hands its 25 columns to the mapper.
class MangasQueriesCursorMapper(
  mapper: FunctionN<*>,
  private val queries: MangasQueries,
  private val id: Int,
) : Function1<Any?, Any?> {
  /**
   * This cast runs at construction, so a mapper that is not a FunctionReferenceImpl fails with
   * ClassCastException before any row is read; invoke casts it back to FunctionN to make the call.
   */
  private val mapper: FunctionReferenceImpl = mapper as FunctionReferenceImpl

  /**
   * Both branches read the same 25 columns in the same order, so every id gives the same result.
   */
  override fun invoke(p1: Any?): Any? = when(id) {
    0 -> {
      val cursor = p1 as AndroidCursor
      // The `!!` throws NullPointerException if the column is SQL NULL; columns read without it (3
      // to 6, 9, 11, 12 and 21) may pass null through.
      val id = cursor.getLong(0)!!
      val source = cursor.getLong(1)!!
      val url = cursor.getString(2)!!
      val artist = cursor.getString(3)
      val author = cursor.getString(4)
      val description = cursor.getString(5)
      val genre = cursor.getString(6)
      (mapper as FunctionN<*>).invoke(
        id,
        source,
        url,
        artist,
        author,
        description,
        genre?.let {
          // A null genre column stays null rather than becoming an empty list.
          StringListColumnAdapter.decode(it)
        },
        cursor.getString(7)!!,
        cursor.getLong(8)!!,
        cursor.getString(9),
        cursor.getBoolean(10)!!,
        cursor.getLong(11),
        cursor.getLong(12),
        cursor.getBoolean(13)!!,
        cursor.getLong(14)!!,
        cursor.getLong(15)!!,
        cursor.getLong(16)!!,
        cursor.getLong(17)!!,
        UpdateStrategyColumnAdapter.decode(cursor.getLong(18)!!),
        cursor.getLong(19)!!,
        cursor.getLong(20)!!,
        cursor.getLong(21),
        cursor.getLong(22)!!,
        cursor.getLong(23)!!,
        cursor.getString(24)!!,
      )
    }
    else -> {
      // Same reads and conversions as branch 0.
      val cursor = p1 as AndroidCursor
      val id = cursor.getLong(0)!!
      val source = cursor.getLong(1)!!
      val url = cursor.getString(2)!!
      val artist = cursor.getString(3)
      val author = cursor.getString(4)
      val description = cursor.getString(5)
      val genre = cursor.getString(6)
      (mapper as FunctionN<*>).invoke(
        id,
        source,
        url,
        artist,
        author,
        description,
        genre?.let {
          StringListColumnAdapter.decode(it)
        },
        cursor.getString(7)!!,
        cursor.getLong(8)!!,
        cursor.getString(9),
        cursor.getBoolean(10)!!,
        cursor.getLong(11),
        cursor.getLong(12),
        cursor.getBoolean(13)!!,
        cursor.getLong(14)!!,
        cursor.getLong(15)!!,
        cursor.getLong(16)!!,
        cursor.getLong(17)!!,
        UpdateStrategyColumnAdapter.decode(cursor.getLong(18)!!),
        cursor.getLong(19)!!,
        cursor.getLong(20)!!,
        cursor.getLong(21),
        cursor.getLong(22)!!,
        cursor.getLong(23)!!,
        cursor.getString(24)!!,
      )
    }
  }
}
