// Stand-in for androidx.compose.runtime (Composer and GapComposer): a plain slot list with groups,
// no compiler plugin and no renderer. It also records what a composition shows as GapNodes, so a
// run or a test reads a screen as text and calls its callbacks.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface Composer {
    companion object {
        /** The value of a slot that was never written. */
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

fun interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

/** One thing a composition shows: its kind, its words, its state and its callbacks. */
class GapNode(val kind: String, val text: String?, val props: Map<String, Any?>) {
    val children = mutableListOf<GapNode>()

    operator fun get(name: String): Any? = props[name]

    @Suppress("UNCHECKED_CAST")
    fun click(): Any? = (props["onClick"] as () -> Any?)()

    @Suppress("UNCHECKED_CAST")
    fun call(name: String, arg: Any?): Any? = (props[name] as (Any?) -> Any?)(arg)

    fun all(): List<GapNode> = listOf(this) + children.flatMap { it.all() }

    fun dump(indent: String = ""): String = buildString {
        append(indent).append(kind)
        if (text != null) append(" \"").append(text).append('"')
        props.filterValues { it !is Function<*> }.forEach { (k, v) -> append(' ').append(k).append('=').append(v) }
        append('\n')
        children.forEach { append(it.dump("$indent  ")) }
    }
}

private class Group {
    val slots = ArrayList<Any?>()
    val children = HashMap<Long, Group>()
    val seen = HashMap<Int, Int>()
    var cursor = 0

    fun enter(): Group = apply { cursor = 0; seen.clear() }

    fun child(key: Int): Group {
        val n = seen.merge(key, 1, Int::plus)!!
        return children.getOrPut((key.toLong() shl 32) or n.toLong()) { Group() }.enter()
    }
}

class GapComposer : Composer {
    private val root = Group()
    private val groups = ArrayList<Group>().apply { add(root) }
    private val parents = ArrayList<GapNode>()
    private val provided = ArrayList<Pair<CompositionLocal<*>, Any?>>()
    private var content: (() -> Unit)? = null
    private var dirty = false
    internal val disposables = ArrayList<() -> Unit>()

    /** True while this composer runs its content. */
    var composing = false
        private set

    /** The top-level nodes of the last run. */
    val nodes = mutableListOf<GapNode>()

    /** Restart lambdas registered through endRestartGroup().updateScope since the last run began. */
    val restartScopes = mutableListOf<(Composer, Int) -> Unit>()

    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    private val group get() = groups.last()

    fun rememberedValue(): Any? {
        val g = group
        val v = if (g.cursor < g.slots.size) g.slots[g.cursor] else Composer.Empty
        g.cursor++
        return v
    }

    fun updateRememberedValue(value: Any?) {
        val g = group
        while (g.slots.size < g.cursor) g.slots.add(Composer.Empty)
        g.slots[g.cursor - 1] = value
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == value && old !== Composer.Empty) return false
        updateRememberedValue(value)
        return true
    }

    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Boolean): Boolean = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === value) return false
        updateRememberedValue(value)
        return true
    }

    fun startReplaceGroup(key: Int) {
        groups.add(group.child(key))
    }

    fun end(isNode: Boolean) {
        if (groups.size > 1) groups.removeAt(groups.size - 1)
    }

    fun startRestartGroup(key: Int): GapComposer = apply { startReplaceGroup(key) }

    /**
     * This always returns a scope, and its lambda is only recorded, never run on invalidation.
     * Compose returns null when the group read no state and restarts only the invalid scopes.
     */
    fun endRestartGroup(): ScopeUpdateScope? {
        end(false)
        return ScopeUpdateScope { restartScopes.add(it) }
    }

    /** Bit 0 of the flags forces the body; otherwise it runs when its parameters changed. */
    fun shouldExecute(force: Int, parametersChanged: Boolean): Boolean = force != 0 || parametersChanged

    fun skipToGroupEnd() {
        group.cursor = group.slots.size
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> consume(key: CompositionLocal<T>): T {
        for (i in provided.indices.reversed()) if (provided[i].first === key) return provided[i].second as T
        return key.defaultValue()
    }

    fun <R> provide(values: Array<out ProvidedValue<*>>, content: () -> R): R {
        values.forEach { provided.add(it.local to it.value) }
        try {
            return content()
        } finally {
            repeat(values.size) { provided.removeAt(provided.size - 1) }
        }
    }

    /** Records a node shown by the composition; [content] draws its children. */
    fun emit(kind: String, text: String? = null, vararg props: Pair<String, Any?>, content: (() -> Unit)? = null): GapNode {
        val node = GapNode(kind, text, props.toMap())
        (parents.lastOrNull()?.children ?: nodes).add(node)
        if (content != null) {
            parents.add(node)
            try {
                content()
            } finally {
                parents.removeAt(parents.size - 1)
            }
        }
        return node
    }

    fun all(): List<GapNode> = nodes.flatMap { it.all() }

    /** The first node whose text contains [text]. */
    fun find(text: String): GapNode? = all().firstOrNull { it.text?.contains(text) == true }

    fun dump(): String = nodes.joinToString("") { it.dump() }

    /** Runs [block] as this composer's root content; a state it reads runs it again when set. */
    fun compose(block: () -> Unit): GapComposer {
        content = block
        recompose()
        return this
    }

    fun recompose() {
        val block = content ?: return
        do {
            dirty = false
            nodes.clear()
            restartScopes.clear()
            root.enter()
            groups.clear()
            groups.add(root)
            val previous = currentComposer
            currentComposer = this
            composing = true
            try {
                block()
            } finally {
                composing = false
                currentComposer = previous
            }
        } while (dirty)
    }

    /**
     * A write outside composition recomposes right away here, and always reruns the whole root.
     * Compose schedules recomposition for the next frame and reruns only invalid scopes.
     */
    fun invalidate() {
        if (composing) dirty = true else recompose()
    }

    /** Leaves the composition: disposes its effects and stops its coroutines. */
    fun dispose() {
        content = null
        disposables.toList().forEach { it() }
        disposables.clear()
        scope.cancel()
    }
}

/** The composer that source-form composables draw into. */
var currentComposer: GapComposer = GapComposer()

@Suppress("UNCHECKED_CAST")
inline fun <T> GapComposer.cache(invalid: Boolean, block: () -> T): T {
    val v = rememberedValue()
    if (invalid || v === Composer.Empty) return block().also { updateRememberedValue(it) }
    return v as T
}

inline fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

inline fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.run { cache(changed(key1), calculation) }

inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.run { cache(changed(key1) or changed(key2), calculation) }

inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    currentComposer.run { cache(keys.fold(false) { c, k -> changed(k) or c }, calculation) }

/** The changed flags a restart lambda hands on: the forced bit kept, the rest as given. */
fun updateChangedFlags(flags: Int): Int = flags

object Updater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @Suppress("UNCHECKED_CAST")
    fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any?, composer: Composer, changed: Int) {
        (composer as GapComposer).provide(arrayOf(value)) { (content as (Any?, Any?) -> Any?)(composer, changed and 14 or 1) }
    }
}
