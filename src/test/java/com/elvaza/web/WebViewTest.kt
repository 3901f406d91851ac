/*
 * Tests WebViewFactory, WebViewEventCollector, WebViewLoadContentTask and the Loading state
 * against Robolectric shadows of WebView. make builds a factory with fixed layout params and
 * clients, invokes it with the application context and casts the result to WebView. With 1 as its
 * last argument the same WebViewFactory class instead takes a draw block, a scope and two density
 * and direction pairs. The remaining tests push content and navigation events into a WebView and
 * read the loads and calls the shadow records.
 */
package com.elvaza.web

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val params = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    private val chrome = WebChromeClient()
    private val client = WebViewClient()

    /**
     * A null factory makes WebViewFactory create the WebView itself.
     */
    private fun make(factory: ((Any?) -> WebView?)?, onCreated: (WebView) -> Unit, state: WebViewState) =
        WebViewFactory(factory, onCreated, params, state, chrome, client, 0)(app) as WebView

    @Test
    fun `the factory makes a WebView, runs onCreated before params and clients, and keeps it in the state`() {
        val state = WebViewState(WebContent.NavigatorOnly)
        var paramsSeenByOnCreated: Any? = "unset"
        // onCreated sees no layout params yet and sets its own client. The factory's client
        // replaces that client afterwards, which fixes the order: onCreated first, then params and
        // clients.
        val wv = make(null, { paramsSeenByOnCreated = it.layoutParams; it.webViewClient = WebViewClient() }, state)
        assertNull(paramsSeenByOnCreated)
        assertSame(params, wv.layoutParams)
        assertSame(client, shadowOf(wv).webViewClient)
        assertSame(chrome, shadowOf(wv).webChromeClient)
        assertSame(wv, state.webView)
    }

    @Test
    fun `a given factory's view is used`() {
        val own = WebView(app)
        // The view from a given factory is returned as is.
        assertSame(own, make({ own }, {}, WebViewState(WebContent.NavigatorOnly)))
    }

    @Test
    fun `the draw branch uses the given density and direction, then restores the slots' values, also on failure`() {
        val (d0, d1, d2) = listOf(Density(1f), Density(2f), Density(3f))
        val ctx = DrawContext(d0, LayoutDirection.Ltr)
        val scope = LayoutNodeDrawScope(ctx)
        var seen: Pair<Density, LayoutDirection>? = null
        val block: (Any?) -> Any? = { assertSame(scope, it); seen = ctx.density to ctx.layoutDirection }
        // While the block runs, the context shows d1 and Rtl. Afterwards it holds the second pair,
        // d2 and Ltr, not the d0 it held before the call.
        WebViewFactory(block, scope, d1, LayoutDirection.Rtl, d2, LayoutDirection.Ltr, 1)(scope)
        assertEquals(d1 to LayoutDirection.Rtl, seen)
        assertEquals(d2 to LayoutDirection.Ltr, ctx.density to ctx.layoutDirection)
        // Resetting to d0 makes the check below prove that the second pair is written again even
        // when the block throws.
        ctx.density = d0
        val failing: (Any?) -> Any? = { error("draw failed") }
        assertThrows(IllegalStateException::class.java) {
            WebViewFactory(failing, scope, d1, LayoutDirection.Rtl, d2, LayoutDirection.Rtl, 1)(scope)
        }
        assertEquals(d2 to LayoutDirection.Rtl, ctx.density to ctx.layoutDirection)
    }

    @Test
    fun `content loads a Url with its headers, NavigatorOnly loads nothing, null is refused`() = runBlocking {
        val wv = WebView(app)
        val collector = WebViewEventCollector(wv, 0)
        // The Url's headers reach loadUrl together with the address.
        collector.emit(WebContent.Url("https://example.org/a", mapOf("X-Token" to "t1")))
        assertEquals("https://example.org/a", shadowOf(wv).lastLoadedUrl)
        assertEquals(mapOf("X-Token" to "t1"), shadowOf(wv).lastAdditionalHttpHeaders)
        // NavigatorOnly loads nothing, so the last loaded URL is still the previous one.
        collector.emit(WebContent.NavigatorOnly)
        assertEquals("https://example.org/a", shadowOf(wv).lastLoadedUrl)
        // emit suspends, so it runs in a nested runBlocking inside the non-suspending assertThrows
        // block.
        val e = assertThrows(IllegalStateException::class.java) { runBlocking { collector.emit(null) } }
        assertEquals("Unknown WebContent type: null", e.message)
    }

    @Test
    fun `the load task handles navigator events (back, forward and reload), others ignored`() = runBlocking {
        val wv = WebView(app)
        listOf("a", "b").forEach { shadowOf(wv).pushEntryToHistory("https://example.org/$it") }
        val navigator = WebViewNavigator(this)
        @Suppress("UNCHECKED_CAST")
        val events = navigator.uniqueWorkNames as MutableSharedFlow<Any?>
        // UNDISPATCHED runs the task at once up to its first suspension, so it is already
        // collecting when the events below are emitted.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { WebViewLoadContentTask(navigator, wv, 0)(this) }
        events.emit(WebViewNavigator.NavigationEvent.Back)
        events.emit(WebViewNavigator.NavigationEvent.Forward)
        // An event outside Back, Forward and Reload changes none of the three counts.
        events.emit(object : WebViewNavigator.NavigationEvent {})
        events.emit(WebViewNavigator.NavigationEvent.Reload)
        // Cancelling the task keeps runBlocking from waiting on it.
        job.cancel()
        val s = shadowOf(wv)
        assertEquals(listOf(1, 1, 1), listOf(s.goBackInvocations, s.goForwardInvocations, s.reloadInvocations))
    }

    @Test
    fun `Loading compares, hashes and prints its progress as a float`() {
        // Equality follows Float rules rather than ==: NaN equals NaN, 0f differs from -0f, and
        // the hash is Float's hash.
        assertEquals(`LoadingState$Loading`(0.5f), `LoadingState$Loading`(0.5f))
        assertEquals(0.5f.hashCode(), `LoadingState$Loading`(0.5f).hashCode())
        assertEquals(`LoadingState$Loading`(Float.NaN), `LoadingState$Loading`(Float.NaN))
        assertNotEquals(`LoadingState$Loading`(0f), `LoadingState$Loading`(-0f))
        assertEquals("Loading(progress=0.5)", `LoadingState$Loading`(0.5f).toString())
    }
}
