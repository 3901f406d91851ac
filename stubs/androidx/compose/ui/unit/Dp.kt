// Stand-in for androidx.compose.ui.unit.Dp.
package androidx.compose.ui.unit

data class Dp(val value: Float) {
    operator fun plus(other: Dp) = Dp(value + other.value)
    override fun toString() = "$value.dp"
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
