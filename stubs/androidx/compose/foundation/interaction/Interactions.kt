// Stand-in for androidx.compose.foundation.interaction: the press and focus interactions and the
// interaction source (only passed along here).
package androidx.compose.foundation.interaction

interface Interaction

interface PressInteraction : Interaction {
    class Press : PressInteraction
    class Release(val press: Press) : PressInteraction
    class Cancel(val press: Press) : PressInteraction
}

interface FocusInteraction : Interaction {
    class Focus : FocusInteraction
    class Unfocus(val focus: Focus) : FocusInteraction
}

class MutableInteractionSourceImpl
