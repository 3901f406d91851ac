package eu.kanade.tachiyomi.data.track.suwayomi

import kotlinx.serialization.Serializable

/** The manga fields the tracker reads from the server. */
@Serializable
data class MangaFragment(
    val id: Long,
    val title: String,
)
