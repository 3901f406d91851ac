/*
 * Tests the manga header's tag chips, tag menu, titles, scanlator dialog buttons and notes effect
 * by running their lambdas on a GapComposer and inspecting the nodes it records. The draw helper
 * runs a body once on a fresh composer. Tests that need recomposition use compose and recompose
 * instead, so that remembered click handlers can be compared by identity. The fields selected,
 * expanded and searches are shared state: chips write the tag and open the menu, and the menu and
 * title lambdas read the tag and append (text, global) pairs to searches.
 */
package eu.kanade.presentation.manga.components

import android.os.Looper
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tachiyomi.domain.manga.model.Manga
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MangaInfoHeaderTest {
    private val selected = mutableStateOf("")
    private val expanded = mutableStateOf(false)
    private val searches = mutableListOf<Pair<Any?, Any?>>()
    /**
     * Records every title or source search as a (text, global) pair, in call order.
     */
    private val doSearch = { text: String, global: Boolean -> searches += text to global; Unit }

    /** The node drawn around the text [label]: a chip, menu item or button. */
    private fun GapComposer.item(label: String): GapNode = all().first { n -> n.children.any { it.text == label } }

    /**
     * Reduces a whole drawing to (kind, text) pairs, so two drawings compare as plain lists.
     */
    private fun GapComposer.shown() = all().map { it.kind to it.text }

    private fun draw(body: (GapComposer) -> Any?) = GapComposer().also { body(it) }

    @Test
    fun job6_tagChipsSelectATagAndTheMenuSearchesWithIt() {
        // Changed flags of 0 force the row to draw, giving one chip per tag in list order.
        val row = draw { MangaInfoHeaderLambda11(listOf("Action", "Drama"), selected, expanded)(null, it, 0) }
        assertEquals(listOf("Action", "Drama"), row.nodes.map { it.children.single().text })
        // Clicking a chip both stores its tag and opens the menu, which is the state the menu
        // lambda below depends on.
        row.item("Drama").click()
        assertEquals("Drama", selected.value)
        assertTrue(expanded.value)

        val menu = draw {
            MangaInfoHeaderLambda10({ t: String -> searches += t to false }, { t: String -> searches += t to true }, selected, expanded)(null, it, 0)
        }
        // Global search passes the selected tag to the second callback with global true, and the
        // click closes the menu.
        menu.item("Global search").click()
        assertEquals(listOf<Pair<Any?, Any?>>("Drama" to true), searches)
        assertEquals(false, expanded.value)
        // The menu is reopened by hand because the previous click closed it; Search then searches
        // non-globally and closes it again.
        expanded.value = true
        menu.item("Search").click()
        assertEquals("Drama" to false, searches.last())
        assertEquals(false, expanded.value)
    }

    @Test
    fun tagsChipDrawsThroughLambda0AndRestartsThroughKind1() {
        var clicks = 0
        // Flags of 48 make the chip draw; its minSize is 0.dp, and a click reaches the callback
        // once.
        val chip = draw { TagsChip("Isekai", DefaultTagChipModifier, { clicks++ }, it, 48) }
        val node = chip.nodes.single()
        assertEquals("SuggestionChip" to "Isekai", node.kind to node.children.single().text)
        assertEquals(0.dp, node["minSize"])
        node.click()
        assertEquals(1, clicks)
        val restart = chip.restartScopes.single() as MangaInfoHeaderLambda0
        assertEquals(1, restart.kind)
        // Replaying the restart scope with flags 2 still redraws the chip, unlike the direct call
        // with flags 2 in the skip test below.
        assertEquals("Isekai", draw { restart(it, 2) }.nodes.single().children.single().text)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun lazyTagsRowGivesPositionalChipsWithoutContentType() {
        val content = LazyListIntervalContent()
        // The lazy row adds a single interval of two items with no key and a null content type, so
        // items are identified only by position.
        MangaInfoHeaderLambda12(listOf("Action", "Drama"), selected, expanded, 0)(content)
        val interval = content.intervals.single()
        assertEquals(2, interval.count)
        assertNull(interval.key)
        assertNull((interval.contentType as (Int) -> Any?)(1))
        // Drawing item index 1 yields the "Drama" chip, which selects and expands like the plain
        // row.
        val item = draw { (interval.item as ComposableLambdaImpl)(null, 1, it, 0) }
        item.item("Drama").click()
        assertEquals("Drama" to true, selected.value to expanded.value)
    }

    @Test
    fun searchLambdasFollowTheirNullAndBlankRules() {
        val search: Function2<Any?, Any?, Any?> = { t, g -> searches += t to g }
        // Traced case by case: kind 0 always searches non-globally; kind 1 skips blank text,
        // searches globally and throws on null; kind 2 skips null and blank text and searches
        // globally; kind 3, with its arguments swapped, searches null globally.
        MangaInfoHeaderLambda2("Src", search, 0)()
        MangaInfoHeaderLambda2(" ", search, 1)()
        MangaInfoHeaderLambda2("Title", search, 1)()
        MangaInfoHeaderLambda2(null as String?, search, 2)()
        MangaInfoHeaderLambda2(" ", search, 2)()
        MangaInfoHeaderLambda2("Author", search, 2)()
        MangaInfoHeaderLambda2(search, null, 3)()
        assertEquals(listOf("Src" to false, "Title" to true, "Author" to true, null to true), searches)
        assertTrue(runCatching { MangaInfoHeaderLambda2(null as String?, search, 1)() }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun menuClickReadsTheTagAtClickTimeWhileTheMenuIsStillOpen() {
        val seen = mutableListOf<Pair<String, Boolean>>()
        val onTag = { t: String -> seen += t to expanded.value }
        val lambda = MangaInfoHeaderLambda10(onTag, onTag, selected, expanded)
        // compose keeps the composition alive, so recompose can show whether the remembered
        // onClick survives.
        val menu = GapComposer().compose { lambda(null, currentComposer, 0) }
        val first = menu.item("Search")["onClick"]
        selected.value = "Later"
        expanded.value = true
        menu.recompose()
        // The handler keeps its identity across recomposition yet reads the tag and menu state at
        // click time, giving "Later" with the menu still open.
        assertSame(first, menu.item("Search")["onClick"])
        menu.item("Search").click()
        assertEquals(listOf("Later" to true), seen)
    }

    @Test
    fun job7_titlesDrawTheLargeOrSmallFormAndRestart() {
        val manga = Manga(1, "One Piece", author = "Oda", artist = "Oda")
        var covers = 0
        // The large form draws a Column of cover, title, author and source; the small form draws a
        // Row.
        fun titles(large: Boolean, stub: Boolean) =
            draw { MangaInfoHeaderLambda15(large, 8.dp, manga, "Local", stub, { covers++ }, doSearch)(it, 0) }

        val large = titles(true, false)
        val box = large.nodes.single()
        assertEquals("Column", box.kind)
        assertEquals(listOf(null, "One Piece", "Oda", "Local"), box.children.map { it.text })
        // The cover click counts once; the title searches globally and the source searches
        // non-globally, while the author is not clicked here.
        box.children[0].click()
        large.find("One Piece")!!.click()
        large.find("Local")!!.click()
        assertEquals(1, covers)
        assertEquals(listOf<Pair<Any?, Any?>>("One Piece" to true, "Local" to false), searches)

        val small = titles(false, true)
        assertEquals("Row", small.nodes.single().kind)
        // With the stub flag set, the source text is drawn in a fixed color value.
        assertEquals(0xFFBA1A1AL, small.find("Local")!!["color"])

        for ((composer, kind) in listOf(large to 0, small to 1)) {
            val restart = composer.restartScopes.single() as MangaInfoHeaderLambda23
            assertEquals(kind, restart.kind)
            // Each restart scope records which form it belongs to (0 large, 1 small) and redraws
            // an identical node list.
            assertEquals(composer.shown(), draw { restart(it, 2) }.shown())
        }
    }

    @Test
    fun job8_scanlatorButtonsSelectAllClearCancelAndConfirm() {
        val list = mutableStateListOf<String>()
        val set = setOf("Team A", "Team B")
        var dismissed = 0
        var confirmed: Any? = null
        val lambda = MangaInfoHeaderLambda10(list, set, { dismissed++ }, { v: Any? -> confirmed = v })
        val scope = object : FlowRowScope {}
        val dialog = GapComposer().compose { lambda(scope, currentComposer, 0) }
        // The dialog lays out three buttons with one spacer, while the clicks below reach five
        // labels through their containing nodes.
        assertEquals(listOf("Button", "Spacer", "Button", "Button"), dialog.nodes.map { it.kind })

        // Select all fills the list in the set's iteration order.
        dialog.item("Select all").click()
        assertEquals(listOf("Team A", "Team B"), list)
        // OK hands the list to confirm and also dismisses, so dismissed goes to 1.
        dialog.item("OK").click()
        assertEquals(listOf("Team A", "Team B"), confirmed)
        assertEquals(1, dismissed)
        // Clear empties the list, while the value confirm received stays two names, so that value
        // does not follow later edits and Clear does not confirm again.
        dialog.item("Clear").click()
        assertTrue(list.isEmpty())
        assertEquals(listOf("Team A", "Team B"), confirmed)
        // Cancel only dismisses, adding a second dismissal.
        dialog.item("Cancel").click()
        assertEquals(2, dismissed)
    }

    @Test
    fun selectAllIsRebuiltForANewSetInstanceEvenWhenEqual() {
        val list = mutableStateListOf<String>()
        var set = setOf("A")
        val scope = object : FlowRowScope {}
        val dialog = GapComposer().compose {
            MangaInfoHeaderLambda10(list, set, {}, { _: Any? -> })(scope, currentComposer, 0)
        }
        val first = dialog.item("Select all")["onClick"]
        // With the same set instance, recomposition keeps the remembered handler.
        dialog.recompose()
        assertSame(first, dialog.item("Select all")["onClick"])
        // An equal but new set instance still rebuilds the handler, so the remembered value is
        // keyed by instance identity rather than equality.
        set = setOf("A")
        dialog.recompose()
        assertNotSame(first, dialog.item("Select all")["onClick"])
    }

    @Test
    fun bodiesSkipWhenTheirFlagsSayUnchanged() {
        val manga = Manga(1, "T")
        // Flags 2, or 16 for the three-parameter bodies, mark the inputs unchanged, so each body
        // skips and records no nodes.
        val skipped = listOf(
            draw { MangaInfoHeaderLambda0({}, DefaultTagChipModifier, "x")(it, 2) },
            draw { MangaInfoHeaderLambda11(listOf("x"), selected, expanded)(null, it, 16) },
            draw { MangaInfoHeaderLambda10({ _: String -> }, { _: String -> }, selected, expanded)(null, it, 16) },
            draw { MangaInfoHeaderLambda15(true, 0.dp, manga, "S", false, {}, doSearch)(it, 2) },
        )
        assertTrue(skipped.all { it.nodes.isEmpty() })
        // Flags 3 on the same chip body force a draw, showing that the skip above came from the
        // flags alone.
        assertEquals(1, draw { MangaInfoHeaderLambda0({}, DefaultTagChipModifier, "x")(it, 3) }.nodes.size)
    }

    @Test
    fun job9_notesReachOnUpdateAfterEditsStopAndOnceMoreOnLeaving() {
        val looper = shadowOf(Looper.getMainLooper())
        val state = RichTextState()
        val updates = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        val effect = MangaInfoHeaderLambda12(scope, state, { s: String -> updates += s }, 1)
        // The effect starts collecting edits on the main dispatcher, so the looper has to be idled
        // before any edit is seen.
        val result = effect(DisposableEffectScope()) as DisposableEffectResult
        looper.idle()
        state.setText("a")
        // Timeline: "a", then 200 ms, then "ab", then 200 ms gives no update; 100 ms more (300 ms
        // after the last edit) delivers "ab" once.
        looper.idleFor(Duration.ofMillis(200))
        state.setText("ab")
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(emptyList<String>(), updates)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(listOf("ab"), updates)
        // Editing to "abc" and back to "ab" settles on the already-delivered text, so no second
        // update follows the wait.
        state.setText("abc")
        state.setText("ab")
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(listOf("ab"), updates)
        // Disposing sends the current text once more even though it equals the last update.
        result.dispose()
        assertEquals(listOf("ab", "ab"), updates)
        scope.cancel()
    }
}
