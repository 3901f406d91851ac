// Stand-in for androidx.compose.material3.Shapes: the default shape set.
package androidx.compose.material3

/**
 * Holds no shapes here, unlike Material3.
 */
class Shapes
