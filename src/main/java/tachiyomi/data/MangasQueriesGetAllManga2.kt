package tachiyomi.data

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Builds Mangas from 25 loosely typed values; the descriptor lists the constructor parameters in
 * column order.
 */
internal class MangasQueriesGetAllManga2() : FunctionReferenceImpl(25, Mangas::class.java, "<init>", "<init>(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;)V", 0), FunctionN<Any?> {
  override fun invoke(vararg p0: Any?): Any? {
  // Any other count is rejected before indexing, so a short array never throws
  // ArrayIndexOutOfBounds.
  if (p0.size != 25) {
    throw IllegalArgumentException("Expected 25 arguments")
  }
  val arg0 = p0[0];
  val arg1 = p0[1];
  val arg2 = p0[2];
  val arg3 = p0[3];
  val arg4 = p0[4];
  val arg5 = p0[5];
  val arg6 = p0[6];
  val arg7 = p0[7];
  val arg8 = p0[8];
  val arg9 = p0[9];
  val arg10 = p0[10];
  val arg11 = p0[11];
  val arg12 = p0[12];
  val arg13 = p0[13];
  val arg14 = p0[14];
  val arg15 = p0[15];
  val arg16 = p0[16];
  val arg17 = p0[17];
  val arg18 = p0[18];
  val arg19 = p0[19];
  val arg20 = p0[20];
  val arg21 = p0[21];
  val arg22 = p0[22];
  val arg23 = p0[23];
  val arg24 = p0[24];
  // Number.toLong() accepts any numeric box for the non-null longs, but the nullable fields 11, 12
  // and 21 must already be Long or null, or the cast throws.
  return Mangas(
  (arg0 as Number).toLong(),
  (arg1 as Number).toLong(),
  arg2 as String,
  arg3 as String?,
  arg4 as String?,
  arg5 as String?,
  arg6 as List<String>?,
  arg7 as String,
  (arg8 as Number).toLong(),
  arg9 as String?,
  arg10 as Boolean,
  arg11 as Long?,
  arg12 as Long?,
  arg13 as Boolean,
  (arg14 as Number).toLong(),
  (arg15 as Number).toLong(),
  (arg16 as Number).toLong(),
  (arg17 as Number).toLong(),
  arg18 as UpdateStrategy,
  (arg19 as Number).toLong(),
  (arg20 as Number).toLong(),
  arg21 as Long?,
  (arg22 as Number).toLong(),
  (arg23 as Number).toLong(),
  arg24 as String);
  }
}
