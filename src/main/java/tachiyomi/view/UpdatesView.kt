package tachiyomi.view

/** One chapter row of updatesView with its manga's details. */
data class UpdatesView(
    val mangaId: Long,
    val mangaTitle: String,
    val chapterId: Long,
    val chapterName: String,
    val scanlator: String?,
    val chapterUrl: String,
    val read: Boolean,
    val bookmark: Boolean,
    val last_page_read: Long,
    val source: Long,
    val favorite: Boolean,
    val thumbnailUrl: String?,
    val coverLastModified: Long,
    val dateUpload: Long,
    val datefetch: Long,
    val excludedScanlator: String?,
)
