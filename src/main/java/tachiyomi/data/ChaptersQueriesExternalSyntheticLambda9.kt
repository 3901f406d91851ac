/*
 * Turns each cursor row of a fifteen-column chapter result into a mapped object: invoke reads the
 * columns by position with fixed types and passes them, in order, to a mapper. The no-argument
 * constructor fixes both the mapper and classId 0. Branch 0 calls
 * ChaptersQueriesGetChapterByUrl2.INSTANCE directly instead of reading the field.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidCursor

// Reads a chapter row from the cursor and hands its columns to the mapper; column 4 may be null
class ChaptersQueriesExternalSyntheticLambda9(
    val mapper: (Long, Long, String, String, String?, Boolean, Boolean, Long, Double, Long, Long, Long, Long, Long, Long) -> Any?,
    val classId: Int,
) : (Any?) -> Any? {

    /**
     * Stores ChaptersQueriesGetChapterByUrl2.INSTANCE as mapper even though branch 0 does not read
     * the field.
     */
    constructor() : this(ChaptersQueriesGetChapterByUrl2.INSTANCE, 0)

    /**
     * Nothing is kept between calls, so invoke runs once per row, reading whatever row the cursor
     * currently points at.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val function = ChaptersQueriesGetChapterByUrl2.INSTANCE
                val cursor = p1 as AndroidCursor
                // The !! on every column except 4 throws NullPointerException when the row holds
                // NULL there, so only column 4 may be empty. Columns 0, 1, 7 and 9 to 14 are Long,
                // 2 to 4 are String, 5 and 6 are Boolean, and 8 is Double.
                return function.invoke(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getString(4),
                    cursor.getBoolean(5)!!,
                    cursor.getBoolean(6)!!,
                    cursor.getLong(7)!!,
                    cursor.getDouble(8)!!,
                    cursor.getLong(9)!!,
                    cursor.getLong(10)!!,
                    cursor.getLong(11)!!,
                    cursor.getLong(12)!!,
                    cursor.getLong(13)!!,
                    cursor.getLong(14)!!,
                )
            }
            // Branches 1, 2 and the fallback read the row identically through the stored mapper,
            // so any classId other than 0 gives the same result.
            1 -> {
                val cursor = p1 as AndroidCursor
                return mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getString(4),
                    cursor.getBoolean(5)!!,
                    cursor.getBoolean(6)!!,
                    cursor.getLong(7)!!,
                    cursor.getDouble(8)!!,
                    cursor.getLong(9)!!,
                    cursor.getLong(10)!!,
                    cursor.getLong(11)!!,
                    cursor.getLong(12)!!,
                    cursor.getLong(13)!!,
                    cursor.getLong(14)!!,
                )
            }
            2 -> {
                val cursor = p1 as AndroidCursor
                return mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getString(4),
                    cursor.getBoolean(5)!!,
                    cursor.getBoolean(6)!!,
                    cursor.getLong(7)!!,
                    cursor.getDouble(8)!!,
                    cursor.getLong(9)!!,
                    cursor.getLong(10)!!,
                    cursor.getLong(11)!!,
                    cursor.getLong(12)!!,
                    cursor.getLong(13)!!,
                    cursor.getLong(14)!!,
                )
            }
            else -> {
                val cursor = p1 as AndroidCursor
                return mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getString(4),
                    cursor.getBoolean(5)!!,
                    cursor.getBoolean(6)!!,
                    cursor.getLong(7)!!,
                    cursor.getDouble(8)!!,
                    cursor.getLong(9)!!,
                    cursor.getLong(10)!!,
                    cursor.getLong(11)!!,
                    cursor.getLong(12)!!,
                    cursor.getLong(13)!!,
                    cursor.getLong(14)!!,
                )
            }
        }
    }
}
