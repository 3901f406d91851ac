/*
 * Immutable row of one history entry joined with its manga's title, cover, source, chapter number
 * and reading times.
 */
package tachiyomi.view

import java.util.Date

data class GetLatestHistory(
    val id: Long,
    val mangaId: Long,
    val chapterId: Long,
    val title: String,
    val thumbnailUrl: String?,
    val source: Long,
    val favorite: Boolean,
    val cover_last_modified: Long,
    val chapterNumber: Double,
    val readAt: Date?,
    val readDuration: Long,
)
