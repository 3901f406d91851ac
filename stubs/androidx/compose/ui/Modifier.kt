// Stand-in for androidx.compose.ui.Modifier: an ordered chain of elements, nothing laid out.
package androidx.compose.ui

interface Modifier {
    fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier

    companion object : Modifier {
        override fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier

/** A modifier element known by its name and arguments. */
data class NamedModifier(val name: String, val args: List<Any?> = emptyList()) : Modifier.Element
