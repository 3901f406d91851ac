// Stand-in for androidx.compose.ui.platform.LocalView: the view that hosts a composition.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
