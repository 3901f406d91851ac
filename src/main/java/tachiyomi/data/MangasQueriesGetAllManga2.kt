/*
 * Builds a Mangas from 25 positional values that a cursor mapper passes as one vararg array. Each
 * slot is cast back to the constructor's parameter type at that position.
 */
package tachiyomi.data

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MangasQueriesGetAllManga2() : FunctionReferenceImpl(25, Mangas::class.java, "<init>", "<init>(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;)V", 0), FunctionN<Any?> {
  override fun invoke(vararg p0: Any?): Any? {
  // The arity is fixed, so a short or long array fails here rather than with an index error
  // partway through.
  if (p0.size != 25) {
    throw IllegalArgumentException("Expected 25 arguments")
  }
  // The `Number`-then-`toLong` casts accept any boxed numeric value. Casting null to a non-null
  // type throws NullPointerException, and a value of the wrong type throws ClassCastException.
  return Mangas(
  (p0[0] as Number).toLong(),
  (p0[1] as Number).toLong(),
  p0[2] as String,
  p0[3] as String?,
  p0[4] as String?,
  p0[5] as String?,
  p0[6] as List<String>?,
  p0[7] as String,
  (p0[8] as Number).toLong(),
  p0[9] as String?,
  p0[10] as Boolean,
  p0[11] as Long?,
  p0[12] as Long?,
  p0[13] as Boolean,
  (p0[14] as Number).toLong(),
  (p0[15] as Number).toLong(),
  (p0[16] as Number).toLong(),
  (p0[17] as Number).toLong(),
  p0[18] as UpdateStrategy,
  (p0[19] as Number).toLong(),
  (p0[20] as Number).toLong(),
  p0[21] as Long?,
  (p0[22] as Number).toLong(),
  (p0[23] as Number).toLong(),
  p0[24] as String);
  }
}
