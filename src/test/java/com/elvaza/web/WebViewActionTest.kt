/*
 * Exercises WebViewAction, a callable built from a target and an integer id that the helper act
 * invokes at once, then checks what it returns or does to the target. Each id expects a target of
 * one type. The pairings cover WebView navigation, input connections, Compose transitions, draw
 * caches, subcomposition, retained stores, popups, Glance data stores, a frame clock, Voyager
 * navigators and markdown lists. Most tests check both the normal result and the edge case of
 * their branch, such as a missing owner, a repeated call, an empty list or a zero rate. The edge
 * case shows up as a thrown exception or as a false or null result.
 */
package com.elvaza.web

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatCheckedTextViewHelper
import androidx.collection.ScatterMap
import androidx.compose.animation.EnterExitState.PostExit
import androidx.compose.animation.EnterExitState.Visible
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.*
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.*
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner.*
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import androidx.datastore.core.SingleProcessDataStore
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.session.InteractiveFrameClock
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleOwner
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import java.io.File
import kotlinx.coroutines.*
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownTokenTypes.EOL
import org.intellij.markdown.MarkdownTokenTypes.LIST_BULLET
import org.intellij.markdown.MarkdownTokenTypes.LIST_ITEM
import org.intellij.markdown.ast.*
import org.intellij.markdown.ast.impl.ListCompositeNode
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every act builds a fresh WebViewAction, so anything that persists between calls must live in
     * the target.
     */
    private fun act(target: Any?, id: Int) = WebViewAction(target, id)()

    @Test
    fun `view branches act on their target and a target of another type is refused`() {
        val wv = WebView(app)
        shadowOf(wv).setCanGoBack(true)
        // With canGoBack set on the shadow, id 0 records exactly one goBack call.
        act(wv, 0)
        assertEquals(1, shadowOf(wv).goBackInvocations)
        // A null target with id 0 returns Unit instead of throwing.
        assertEquals(Unit, act(null, 0))
        assertTrue(act(AndroidComposeView(app), 14) is InputMethodManager)
        assertTrue(act(TextInputServiceAndroid(wv), 15) is BaseInputConnection)
        val content = WebContent.Url("https://example.org")
        assertSame(content, act(WebViewState(content), 27))
        val scope = CoroutineScope(Job())
        assertSame(scope, act(WebViewNavigator(scope), 5))
        // Id 10 cancels the session's scope, which is why the scope is no longer active
        // afterwards.
        act(AndroidPlatformTextInputSession(scope), 10)
        assertFalse(scope.isActive)
        assertEquals(42, act({ 42 }, 21))
        // Id 1 expects a Transition, so a WebView target fails the cast with ClassCastException.
        assertThrows(ClassCastException::class.java) { act(wv, 1) }
    }

    @Test
    fun `an exit counts as finished only when both current and target state are PostExit`() {
        // done builds a Transition in the current state and writes the target straight into the
        // delegate field.
        fun done(current: Any, target: Any) = act(Transition<Any>(current).apply { `targetState$delegate`.value = target }, 1)
        assertEquals(true, done(PostExit, PostExit))
        assertEquals(false, done(PostExit, Visible))
        assertEquals(false, done(Visible, PostExit))
    }

    @Test
    fun `the draw cache context is made once and bound once to the owner's, and needs an owner`() {
        val view = AndroidComposeView(app)
        val node = CacheDrawModifierNodeImpl(view)
        // The first call creates the context, stores it on the node and binds it to the owner
        // view's graphicsContext.
        val ctx = act(node, 2) as ScopedGraphicsContext
        assertSame(ctx, node.cachedGraphicsContext)
        assertSame(view.graphicsContext, ctx.graphicsContext)
        ctx.graphicsContext = "other"
        // The second call returns the same context and does not rebind it, so the "other" value
        // written above stays.
        assertSame(ctx, act(node, 2))
        assertEquals("other", ctx.graphicsContext)
        // A node with a null owner throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { act(CacheDrawModifierNodeImpl(null), 2) }
    }

    @Test
    fun `draw invalidation reruns its reader, and the nested scroll scope is the node's`() {
        val painter = VectorPainter()
        var runs = 0
        // The first composition reads the delegate once, so runs is 1. Id 4 invalidates it and the
        // reader runs again, which makes 2.
        GapComposer().compose { painter.`drawInvalidation$delegate`.value; runs++ }
        act(painter, 4)
        assertEquals(2, runs)
        val scope = CoroutineScope(Job())
        assertSame(scope, act(NestedScrollNode(null, scope), 6))
    }

    @Test
    fun `subcomposition, inactive nodes deactivate, a changed child count flags all and remeasures once`() {
        var disposed = 0
        val composition = CompositionImpl(GapComposer().compose { DisposableEffect(Unit) { onDispose { disposed++ } } })
        // An active NodeState leaves its composition alone, so nothing is disposed.
        act(NodeState(composition), 7)
        assertEquals(0, disposed)
        act(NodeState(composition).apply { activeState.value = false }, 7)
        // The inactive state with a composition disposes it, raising disposed to 1. The inactive
        // state with a null composition adds nothing.
        act(NodeState(null).apply { activeState.value = false }, 7)
        assertEquals(1, disposed)

        // Adds two children to the root and maps two other fresh LayoutNodes to two NodeStates,
        // then runs id 8 with the given reusableCount.
        fun subcompose(root: LayoutNode, reusable: Int): List<NodeState> {
            root.children.add(LayoutNode())
            root.children.add(LayoutNode())
            val states = listOf(NodeState(null), NodeState(null))
            val map = ScatterMap(mapOf(LayoutNode() to states[0], LayoutNode() to states[1]))
            act(SubcomposeLayoutState(LayoutNodeSubcompositionsState(root, map).apply { reusableCount = reusable }), 8)
            return states
        }
        val root = LayoutNode()
        // With reusableCount 0 every state is flagged, and the root is marked for measure. A
        // lookahead root is instead marked for lookahead measure.
        assertTrue(subcompose(root, 0).all { it.forceRecompose })
        assertTrue(root.`getMeasurePending$ui`())
        val lookahead = LayoutNode(isLookaheadRoot = true)
        subcompose(lookahead, 0)
        assertTrue(lookahead.layoutDelegate.lookaheadMeasurePending)
        val same = LayoutNode()
        // With reusableCount 2 no state is flagged and no measure is requested.
        assertFalse(subcompose(same, 2).any { it.forceRecompose })
        assertFalse(same.`getMeasurePending$ui`())

        // Id 9 marks child delegates dirty on the measure pass delegate, or on the lookahead pass
        // delegate for a lookahead root.
        act(root, 9)
        assertTrue(root.layoutDelegate.measurePassDelegate.childDelegatesDirty)
        act(lookahead, 9)
        assertTrue(lookahead.layoutDelegate.lookaheadPassDelegate!!.childDelegatesDirty)
    }

    @Test
    fun `a retained store enters once, purging exited values, unless tint mode is set`() {
        val helper = AppCompatCheckedTextViewHelper().apply { exitedValues.add("old") }
        val entry = RetainedValuesStoreEntry(RetainedValuesStore(helper))
        // Entering sets mSkipNextApply and empties exitedValues.
        act(entry, 12)
        assertTrue(helper.mSkipNextApply && helper.exitedValues.isEmpty())
        // Entering the same entry a second time throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { act(entry, 12) }
        val tinted = AppCompatCheckedTextViewHelper().apply { mHasCheckMarkTintMode = true }
        // With mHasCheckMarkTintMode set, two entries neither throw nor set the flag.
        repeat(2) { act(RetainedValuesStoreEntry(RetainedValuesStore(tinted)), 12) }
        assertFalse(tinted.mSkipNextApply)
    }

    @Test
    fun `positions dispatch with the token cleared, popups place only when attached and sized`() {
        val rects = RectManager().apply { dispatchToken = "pending" }
        // seen starts as "unset", so null proves that the callback ran and saw the token already
        // cleared.
        var seen: Any? = "unset"
        rects.callbacks.add { seen = rects.dispatchToken }
        act(rects, 13)
        assertNull(seen)

        // Builds a popup whose parent coordinates are attached or detached (or absent for null)
        // and whose content size may be null, then runs id 17.
        fun popup(attached: Boolean?, size: IntSize?) = act(
            PopupLayout().apply {
                `parentLayoutCoordinates$delegate`.value = attached?.let { a -> object : LayoutCoordinates { override val isAttached = a } }
                `popupContentSize$delegate`.value = size
            },
            17,
        )
        // Only attached coordinates with a known size give true.
        assertEquals(true, popup(true, IntSize(10, 20)))
        assertEquals(false, popup(false, IntSize(10, 20)))
        assertEquals(false, popup(true, null))
    }

    @Test
    fun `the app-manager store is made once, its file registered once, only preferences_pb accepted`() {
        val store = act(GlanceAppWidgetManager(app), 23) as SingleProcessDataStore<*>
        // A second manager instance returns the same store, so the store is not held per instance.
        assertSame(store, act(GlanceAppWidgetManager(app), 23))
        // Id 18 returns the store's file under filesDir/datastore, named after the manager with
        // the preferences_pb extension.
        val file = act(store, 18) as File
        assertEquals(File(app.filesDir, "datastore/GlanceAppWidgetManager.preferences_pb"), file)
        // Registering the same store's file a second time throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { act(store, 18) }
        // A file without the preferences_pb extension is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { act({ File("prefs.pb") }, 20) }
    }

    @Test
    fun `the frame clock sends a frame once a period has passed, and a zero rate throws`() = runBlocking {
        val clock = InteractiveFrameClock(this, 60)
        act(clock, 24)
        // The frame is sent from a child launched in runBlocking's scope, so the test joins the
        // children before reading lastFrame.
        coroutineContext.job.children.forEach { it.join() }
        assertTrue(clock.lastFrame > 0)
        clock.currentHz = 0
        assertThrows(ArithmeticException::class.java) { act(clock, 24) }
        // Returns Unit so the test method's result is Unit, not the exception returned by
        // assertThrows.
        Unit
    }

    @Test
    fun `an empty lifecycle queue gives null, a navigator gives its last screen or throws`() {
        val owner = object : ScreenLifecycleOwner {}
        // A one-element queue gives its element, and an empty queue gives null.
        assertSame(owner, act(arrayListOf(owner), 25))
        assertNull(act(ArrayList<ScreenLifecycleOwner>(), 25))
        val first = object : Screen {}
        val last = object : Screen {}
        // A navigator gives its last screen, and an empty navigator throws IllegalStateException.
        assertSame(last, act(Navigator(listOf(first, last)), 26))
        assertThrows(IllegalStateException::class.java) { act(Navigator(emptyList()), 26) }
    }

    @Test
    fun `a markdown list is loose when it or a list item has a blank line between parts`() {
        val text = IElementType("TEXT")
        fun nodes(vararg types: IElementType) = types.map { ASTNodeImpl(it) }
        // Each item is a bullet and text, split by one EOL (tight) or two EOLs (loose).
        val tightItem = CompositeASTNode(LIST_ITEM, nodes(LIST_BULLET, text, EOL, text))
        val looseItem = CompositeASTNode(LIST_ITEM, nodes(LIST_BULLET, text, EOL, EOL, text))
        val looseOther = CompositeASTNode(text, nodes(text, EOL, EOL, text))
        val eol = ASTNodeImpl(EOL)
        // Only LIST_ITEM children are searched for inner blank lines: looseOther has two EOLs but
        // is not an item, so the list stays tight. Items separated by a single EOL also keep it
        // tight.
        assertEquals(false, act(ListCompositeNode(text, listOf(tightItem, eol, tightItem, looseOther)), 29))
        // A LIST_ITEM with two EOLs inside makes the whole list loose.
        assertEquals(true, act(ListCompositeNode(text, listOf(tightItem, eol, looseItem)), 29))
        assertEquals(true, act(ListCompositeNode(text, listOf(tightItem, eol, eol, tightItem)), 99))
    }
}
