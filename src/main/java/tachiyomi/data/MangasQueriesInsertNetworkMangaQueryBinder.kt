/*
 * Fills an AndroidStatement's parameter slots from an InsertNetworkMangaQuery, selected by id.
 * Branch 0 binds the full manga record into slots 0 to 19 and then binds source and url again into
 * slots 20 and 21, so that statement has 22 parameters. The other branch binds update flags, each
 * followed by the value it gates, and ends with source and url in slots 17 and 18. In both
 * branches the genre list is encoded to text and the update strategy to a Long before binding.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement

class MangasQueriesInsertNetworkMangaQueryBinder constructor(
  private val query: MangasQueries.InsertNetworkMangaQuery,
  private val queries: MangasQueries,
  private val id: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when(id) {
    0 -> {
      val statement = p1 as AndroidStatement
      // Slots are zero-based here, and their order must match the parameter order of the SQL that
      // the statement was prepared from.
      statement.bindLong(0, query.source)
      statement.bindString(1, query.url)
      statement.bindString(2, query.artist)
      statement.bindString(3, query.author)
      statement.bindString(4, query.description)
      // A null genre binds SQL NULL instead of an encoded empty list.
      statement.bindString(5, query.genre?.let {
        StringListColumnAdapter.encode(it)
      })
      statement.bindString(6, query.title)
      statement.bindLong(7, query.status)
      statement.bindString(8, query.thumbnailUrl)
      statement.bindBoolean(9, query.favorite)
      statement.bindLong(10, query.lastUpdate)
      statement.bindLong(11, query.nextUpdate)
      statement.bindBoolean(12, query.initialized)
      statement.bindLong(13, query.viewerFlags)
      statement.bindLong(14, query.chapterFlags)
      statement.bindLong(15, query.coverLastModified)
      statement.bindLong(16, query.dateAdded)
      // The enum is stored as its encoded Long, which the cursor mapper decodes with the same
      // adapter.
      statement.bindLong(17, UpdateStrategyColumnAdapter.encode(query.updateStrategy))
      statement.bindLong(18, query.calculateInterval)
      statement.bindLong(19, query.version)
      // The same source and url values fill a second pair of slots after the 20 record columns.
      statement.bindLong(20, query.source)
      statement.bindString(21, query.url)
      Unit
    }
    else -> {
      val statement = p1 as AndroidStatement
      // Each flag sits right before the value it gates; updateDetails is bound seven times, once
      // for each detail column.
      statement.bindBoolean(0, query.updateTitle)
      statement.bindString(1, query.title)
      statement.bindBoolean(2, query.updateCover)
      statement.bindString(3, query.thumbnailUrl)
      statement.bindBoolean(4, query.updateDetails)
      statement.bindString(5, query.author)
      statement.bindBoolean(6, query.updateDetails)
      statement.bindString(7, query.artist)
      statement.bindBoolean(8, query.updateDetails)
      statement.bindString(9, query.description)
      statement.bindBoolean(10, query.updateDetails)
      statement.bindString(11, query.genre?.let {
        StringListColumnAdapter.encode(it)
      })
      statement.bindBoolean(12, query.updateDetails)
      statement.bindLong(13, query.status)
      statement.bindBoolean(14, query.updateDetails)
      statement.bindLong(15, UpdateStrategyColumnAdapter.encode(query.updateStrategy))
      statement.bindBoolean(16, query.updateDetails)
      // Source and url come after the nine flag and value pairs, which start at slot 0, so they
      // take slots 17 and 18.
      statement.bindLong(17, query.source)
      statement.bindString(18, query.url)
      Unit
    }
  }
}
