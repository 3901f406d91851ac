/*
 * Binds two Long values into parameter slots 0 and 1 of an AndroidStatement when invoked.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement

internal class BindLongPair(
  private val first: Long,
  private val second: Long,
) : ((AndroidStatement) -> Unit) {
  override operator fun invoke(statement: AndroidStatement) {
    statement.bindLong(0, first)
    statement.bindLong(1, second)
  }
}
