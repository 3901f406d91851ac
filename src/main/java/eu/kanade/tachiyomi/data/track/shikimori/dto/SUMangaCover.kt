package eu.kanade.tachiyomi.data.track.shikimori.dto

import kotlinx.serialization.Serializable

/**
 * Only the preview field is declared, so the JSON decoder must be configured to ignore unknown
 * keys if other cover fields arrive.
 */
@Serializable
data class SUMangaCover(
    val preview: String,
)
