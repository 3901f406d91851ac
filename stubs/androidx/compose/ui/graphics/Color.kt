// Stand-in for androidx.compose.ui.graphics.Color: a packed ARGB value.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    companion object {
        /**
         * Here Unspecified equals transparent black; in Compose it is a value of its own.
         */
        val Unspecified = Color(0L)
        val Black = Color(0xFF000000L)
        val White = Color(0xFFFFFFFFL)
    }
}
