// Stand-in for androidx.compose.material3.MaterialTheme: the baseline light colors and type styles
// the screens read.
package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object MaterialTheme {
    /**
     * Fixed here, not read from a provided theme.
     */
    val colorScheme = ColorScheme()
    val typography = Typography()
}

class ColorScheme(
    val onPrimaryContainer: Color = Color(0xFF21005DL),
    val onSurfaceVariant: Color = Color(0xFF49454FL),
)

class Typography(
    val bodyMedium: TextStyle = TextStyle("bodyMedium"),
    val bodySmall: TextStyle = TextStyle("bodySmall"),
)
