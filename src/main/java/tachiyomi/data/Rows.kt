/*
 * Declares the row types the SQL maps into, with one field per selected column in SELECT order. It
 * also declares the column adapters that convert stored values for Mangas and History. Most fields
 * keep the table's column names, such as _id and thumbnail_url, so they line up with the SQL.
 */
package tachiyomi.data

import app.cash.sqldelight.ColumnAdapter
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import java.util.Date

data class Categories(val _id: Long, val name: String, val sort: Long, val flags: Long)

data class GetCategories(val id: Long, val name: String, val order: Long, val flags: Long)

data class GetCategoriesByMangaId(val id: Long, val name: String, val order: Long, val flags: Long)

/**
 * last_read may be null. The adapters convert between Date and the Long stored in the table.
 */
data class History(val _id: Long, val chapter_id: Long, val last_read: Date?, val time_read: Long) {
  class Adapter(val last_readAdapter: ColumnAdapter<Date, Long>, val readAdapter: ColumnAdapter<Date, Long>)
}

data class Chapters(
  val _id: Long,
  val manga_id: Long,
  val url: String,
  val name: String,
  val scanlator: String?,
  val read: Boolean,
  val bookmark: Boolean,
  val last_page_read: Long,
  val chapter_number: Double,
  val source_order: Long,
  val date_fetch: Long,
  val date_upload: Long,
  val last_modified_at: Long,
  val version: Long,
  val is_syncing: Long,
)

/**
 * notes is non-null, and insert keeps it that way by storing a null note as an empty text. genre
 * and update_strategy reach this type through Mangas.Adapter.
 */
data class Mangas(
  val _id: Long,
  val source: Long,
  val url: String,
  val artist: String?,
  val author: String?,
  val description: String?,
  val genre: List<String>?,
  val title: String,
  val status: Long,
  val thumbnail_url: String?,
  val favorite: Boolean,
  val last_update: Long?,
  val next_update: Long?,
  val initialized: Boolean,
  val viewer: Long,
  val chapter_flags: Long,
  val cover_last_modified: Long,
  val date_added: Long,
  val update_strategy: UpdateStrategy,
  val calculate_interval: Long,
  val last_modified_at: Long,
  val favorite_modified_at: Long?,
  val version: Long,
  val is_syncing: Long,
  val notes: String,
) {
  /**
   * genre is stored as a single text column and update_strategy as a Long; these adapters convert
   * each one in both directions.
   */
  class Adapter(val genreAdapter: ColumnAdapter<List<String>, String>, val update_strategyAdapter: ColumnAdapter<UpdateStrategy, Long>)
}

/** A favourite with the same title as a given manga, and how many chapters it has. */
data class GetDuplicateLibraryManga(
  val _id: Long,
  val source: Long,
  val url: String,
  val artist: String?,
  val author: String?,
  val description: String?,
  val genre: List<String>?,
  val title: String,
  val status: Long,
  val thumbnail_url: String?,
  val favorite: Boolean,
  val last_update: Long?,
  val next_update: Long?,
  val initialized: Boolean,
  val viewer: Long,
  val chapter_flags: Long,
  val cover_last_modified: Long,
  val date_added: Long,
  val update_strategy: UpdateStrategy,
  val calculate_interval: Long,
  val last_modified_at: Long,
  val favorite_modified_at: Long?,
  val version: Long,
  val is_syncing: Long,
  val notes: String,
  val chapterCount: Long,
)

data class GetAllMangaSourceAndUrl(val source: Long, val url: String)

/**
 * Only short_name may be null. The repo mapper reads these five columns by position in this order.
 */
data class Extension_repos(
  val base_url: String,
  val name: String,
  val short_name: String?,
  val website: String,
  val signing_key_fingerprint: String,
)

data class Sources(val _id: Long, val lang: String, val name: String)
