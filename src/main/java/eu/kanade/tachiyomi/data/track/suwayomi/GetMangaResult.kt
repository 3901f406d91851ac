package eu.kanade.tachiyomi.data.track.suwayomi

import kotlinx.serialization.Serializable

/**
 * Wraps the top-level data object of the response, so decoding fails when data is absent.
 */
@Serializable
data class GetMangaResult(
    val data: GetMangaData,
)
