// Stand-in for androidx.compose.material.icons.Icons: the icon sets the app names.
package androidx.compose.material.icons

object Icons {
    object Outlined
}
