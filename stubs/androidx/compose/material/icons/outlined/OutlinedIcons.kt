// Stand-in for androidx.compose.material.icons.outlined icons of the app bar and browse screens.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Reading any icon here creates all seven; Compose builds each on first read.
 */
private val close = ImageVector("Outlined.Close")
private val extension = ImageVector("Outlined.Extension")
private val viewModule = ImageVector("Outlined.ViewModule")
private val arrowForward = ImageVector("Outlined.ArrowForward")
private val pushPin = ImageVector("Outlined.PushPin")
private val doneAll = ImageVector("Outlined.DoneAll")
private val filterList = ImageVector("Outlined.FilterList")

val Icons.Outlined.Close: ImageVector get() = close
val Icons.Outlined.Extension: ImageVector get() = extension
val Icons.Outlined.ViewModule: ImageVector get() = viewModule
val Icons.Outlined.ArrowForward: ImageVector get() = arrowForward
val Icons.Outlined.PushPin: ImageVector get() = pushPin
val Icons.Outlined.DoneAll: ImageVector get() = doneAll
val Icons.Outlined.FilterList: ImageVector get() = filterList
