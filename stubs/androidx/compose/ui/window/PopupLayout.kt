// Stand-in for androidx.compose.ui.window.PopupLayout: the parent's coordinates and the content
// size, as states.
package androidx.compose.ui.window

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class PopupLayout {
    val `parentLayoutCoordinates$delegate` = mutableStateOf<LayoutCoordinates?>(null)
    val `popupContentSize$delegate` = mutableStateOf<IntSize?>(null)
}
