/*
 * Pairs a manga's id with its cover url, which may be null.
 */
package tachiyomi.domain.manga.model

data class MangaCover(val mangaId: Long, val url: String?)
