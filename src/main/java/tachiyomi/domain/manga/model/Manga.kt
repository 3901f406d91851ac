/*
 * Holds a manga's id and title, with author and artist defaulting to null.
 */
package tachiyomi.domain.manga.model

data class Manga(val id: Long, val title: String, val author: String? = null, val artist: String? = null)
