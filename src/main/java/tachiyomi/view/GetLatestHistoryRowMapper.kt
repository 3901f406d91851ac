/*
 * Builds a GetLatestHistory from eleven untyped column values by casting each one in constructor
 * order.
 */
package tachiyomi.view

/**
 * Function11 takes eleven inputs, and its twelfth type argument is the return type.
 */
internal class GetLatestHistoryRowMapper : kotlin.jvm.functions.Function11<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?> {
  override fun invoke(
    id: kotlin.Any?,
    mangaId: kotlin.Any?,
    chapterId: kotlin.Any?,
    title: kotlin.Any?,
    thumbnailUrl: kotlin.Any?,
    source: kotlin.Any?,
    favorite: kotlin.Any?,
    cover_last_modified: kotlin.Any?,
    chapterNumber: kotlin.Any?,
    readAt: kotlin.Any?,
    readDuration: kotlin.Any?,
  ): GetLatestHistory {
    // Only thumbnailUrl and readAt accept null; a null or wrongly typed value in any other
    // position fails its cast.
    return GetLatestHistory(id as Long, mangaId as Long, chapterId as Long, title as String, thumbnailUrl as String?, source as Long, favorite as Boolean, cover_last_modified as Long, chapterNumber as Double, readAt as java.util.Date?, readDuration as Long)
  }
}
