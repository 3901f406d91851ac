/*
 * Names the app's themes; DEFAULT is the only value.
 */
package eu.kanade.domain.ui.model

enum class AppTheme {
    DEFAULT,
}
