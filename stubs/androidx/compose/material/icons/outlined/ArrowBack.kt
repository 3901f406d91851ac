// Stand-in for androidx.compose.material.icons.outlined.ArrowBack.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val arrowBack = ImageVector("Outlined.ArrowBack")

val Icons.Outlined.ArrowBack: ImageVector get() = arrowBack
