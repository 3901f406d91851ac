package eu.kanade.tachiyomi.data.track.suwayomi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "manga" is mapped to the property entry, so renaming the property leaves decoding
 * unchanged.
 */
@Serializable
data class GetMangaData(
    @SerialName("manga") val entry: MangaFragment,
)
