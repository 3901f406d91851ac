package eu.kanade.tachiyomi.data.track.suwayomi

import kotlinx.serialization.Serializable

/** How many unread chapters the server counts for a manga. */
@Serializable
data class GetMangaUnreadChaptersEntry(
    val totalCount: Long,
)
