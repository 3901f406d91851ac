// Stand-in for androidx.compose.ui.window.PopupPositionProvider: only passed along here.
package androidx.compose.ui.window

interface PopupPositionProvider
