/*
 * Gives the two spacing sizes, 16 and 8 dp, through MaterialTheme.padding, which builds a new
 * Padding on each read.
 */
package tachiyomi.presentation.core.components.material

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp

/** The app's spacing steps. */
class Padding {
    val medium = 16.dp
    val small = 8.dp
}

val MaterialTheme.padding: Padding
    get() = Padding()
