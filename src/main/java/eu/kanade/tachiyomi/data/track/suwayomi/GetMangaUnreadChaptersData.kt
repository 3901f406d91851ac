package eu.kanade.tachiyomi.data.track.suwayomi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "chapters" is mapped to entry, so renaming the property leaves decoding unchanged.
 */
@Serializable
data class GetMangaUnreadChaptersData(
    @SerialName("chapters") val entry: GetMangaUnreadChaptersEntry,
)
