// Stand-in for androidx.compose.ui.unit.IntSize and IntOffset: two ints packed into one Long,
// the first in the high 32 bits.
package androidx.compose.ui.unit

@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
}

fun IntSize(width: Int, height: Int) = IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

@JvmInline
value class IntOffset(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()
}

fun IntOffset(x: Int, y: Int) = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
