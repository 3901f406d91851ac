package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement

// Variant 0 binds the values first and the source id last; variant 1 binds the source id first and the strings after it.
class MangasQueriesStatementBinder private constructor(
  private val variant: Int,
  private val sourceId: Long,
  private val values: Collection<*>,
) : Function1<Any?, Any?> {
  constructor(sourceId: Long, values: Collection<*>) : this(1, sourceId, values)

  constructor(values: List<*>, sourceId: Long) : this(0, sourceId, values)

  /**
   * Both variants bind len(values) + 1 parameters, so the SQL must have exactly that many
   * placeholders.
   */
  override fun invoke(p1: Any?): Any? {
    val statement = p1 as AndroidStatement
    when (variant) {
      0 -> {
        var index = 0
        for (value in values) {
          // Values must be numbers here; a String throws ClassCastException.
          statement.bindLong(index, (value as Number).toLong())
          index++
        }
        statement.bindLong(index, sourceId)
        return Unit
      }
      else -> {
        // The source id takes slot 0, so the strings start at slot 1, e.g. two strings go to slots 1
        // and 2.
        statement.bindLong(0, sourceId)
        var index = 1
        for (value in values) {
          statement.bindString(index, value as String)
          index++
        }
        return Unit
      }
    }
  }
}
