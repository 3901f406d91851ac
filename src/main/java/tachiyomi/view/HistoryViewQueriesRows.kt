package tachiyomi.view

import app.cash.sqldelight.Query
import java.util.Date

/**
 * Unchecked cast: the mapper must take these eleven arguments in this order, or the call fails
 * with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> rowsOf(mapper: Any) = mapper as (Long, Long, Long, String, String?, Long, Boolean, Long, Double, Date?, Long) -> T

/** History rows whose manga title contains [search], one per manga, newest first. */
fun HistoryViewQueries.history(search: String?): Query<History> = history(search, rowsOf<History>(HistoryRowMapper()))

/** The history row of the chapter read last, or null when nothing has been read. */
fun HistoryViewQueries.getLatestHistory(): GetLatestHistory? =
    history("", rowsOf<GetLatestHistory>(GetLatestHistoryRowMapper())).executeAsList().firstOrNull()
