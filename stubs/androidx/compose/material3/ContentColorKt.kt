// Stand-in for androidx.compose.material3.ContentColorKt: the content color provided down a composition.
package androidx.compose.material3

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object ContentColorKt {
    val LocalContentColor = compositionLocalOf { Color.Black }
}
