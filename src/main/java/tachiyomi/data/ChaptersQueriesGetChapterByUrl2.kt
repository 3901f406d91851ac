/*
 * Builds a Chapters row from its fifteen column values, given in the table's column order. The
 * function holds no state, so INSTANCE is one copy shared by every caller.
 */
package tachiyomi.data

/** The Chapters constructor as the typed row function of getChapterByUrl. */
internal class ChaptersQueriesGetChapterByUrl2 :
  (Long, Long, String, String, String?, Boolean, Boolean, Long, Double, Long, Long, Long, Long, Long, Long) -> Chapters {
  override fun invoke(p1: Long, p2: Long, p3: String, p4: String, p5: String?, p6: Boolean, p7: Boolean, p8: Long, p9: Double, p10: Long, p11: Long, p12: Long, p13: Long, p14: Long, p15: Long) =
    Chapters(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15)

  companion object {
    @JvmField
    val INSTANCE = ChaptersQueriesGetChapterByUrl2()
  }
}
