/*
 * Builds a GetAllMangaSourceAndUrl from two values, turning the first from any Number into a Long
 * and casting the second to String.
 */
package tachiyomi.data

import kotlin.jvm.internal.FunctionReferenceImpl

internal object MangasQueriesGetAllMangaSourceAndUrl2 : FunctionReferenceImpl(2, GetAllMangaSourceAndUrl::class.java, "<init>", "<init>(JLjava/lang/String;)V", 0), Function2<Any?,Any?,Any?> {
  override operator fun invoke(p0: Any?, p1: Any?): Any = GetAllMangaSourceAndUrl(
  (p0 as Number).toLong(),
  p1 as String);
}
