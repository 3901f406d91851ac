/*
 * Builds a History from eleven untyped column values by casting each one in constructor order.
 */
package tachiyomi.view

internal class HistoryRowMapper : kotlin.jvm.functions.Function11<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?> {
  /**
   * Parameters are positional, so swapping two of the same type, such as the ids, goes unnoticed.
   */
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
  ): History {
    // Null is accepted only for thumbnailUrl and readAt; any other null or mistyped value fails
    // its cast.
    return History(id as Long, mangaId as Long, chapterId as Long, title as String, thumbnailUrl as String?, source as Long, favorite as Boolean, cover_last_modified as Long, chapterNumber as Double, readAt as java.util.Date?, readDuration as Long)
  }
}
