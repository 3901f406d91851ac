/*
 * Wraps the fifteen-argument Chapters constructor as an untyped function value, so a row reader
 * that works with Any? arguments can build a Chapters object.
 */
package tachiyomi.data

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChaptersQueriesGetBookmarkedChaptersByMangaId2 : FunctionReferenceImpl(
    15,
    Chapters::class.java,
    "<init>",
    "<init>(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZJDJJJJJJ)V",
    0,
), (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?): Any? {
        return Chapters((p1 as Number).toLong(), (p2 as Number).toLong(), p3 as String, p4 as String, p5 as String?, p6 as Boolean, p7 as Boolean, (p8 as Number).toLong(), (p9 as Number).toDouble(), (p10 as Number).toLong(), (p11 as Number).toLong(), (p12 as Number).toLong(), (p13 as Number).toLong(), (p14 as Number).toLong(), (p15 as Number).toLong())
    }
}
