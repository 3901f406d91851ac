package tachiyomi.view

import java.util.Date

/**
 * A history that contains additional manga details.
 */
data class HistoryView(
    val id: Long,
    val mangaId: Long,
    val chapterId: Long,
    val title: String?,
    val thumbnailUrl: String?,
    val source: Long,
    val favorite: Boolean,
    val cover_last_modified: Long,
    val chapterNumber: Double,
    val readAt: Date?,
    val readDuration: Long,
    val maxReadAt: Date?,
    val maxReadAtChapterId: Long,
)
