// Stand-in for androidx.compose.material3.PinnedScrollBehavior: an app bar that stays put on scroll.
package androidx.compose.material3

/**
 * Empty here; Material3's version holds the app bar state.
 */
class PinnedScrollBehavior
