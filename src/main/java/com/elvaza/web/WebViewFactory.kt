/*
 * Provides two callables behind one class, chosen by the selector. Selector 0 builds a WebView
 * from a Context, from the factory when it returns non-null and from the plain constructor
 * otherwise, wires it up and stores it in the state. Any other selector reuses the constructor
 * slots as drawing values. It swaps the draw context's density and layout direction, runs the
 * factory and then restores the previous values.
 */
package com.elvaza.web

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class WebViewFactory(
    private val factory: Function1<*, *>?,
    private val onCreated: Any?,
    private val layoutParams: Any?,
    private val state: Any?,
    private val chromeClient: Any?,
    private val client: Any?,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val context = p1 as Context
                // A null factory, or a factory that returns null, falls back to a plain WebView
                // built on the context.
                val actualWebView =
                    (factory as ((Context) -> WebView?)?)?.invoke(context)
                        ?: WebView(context)
                val onCreated = onCreated as (WebView) -> Unit
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                val webChromeClient =
                    chromeClient
                        as android.webkit.WebChromeClient
                val webViewClient =
                    client as android.webkit.WebViewClient
                val state = state as WebViewState
                // onCreated runs before layout params and clients are assigned, so any layout
                // params or clients it sets are overwritten by the lines below.
                onCreated(actualWebView)
                actualWebView.layoutParams = layoutParams
                actualWebView.webChromeClient = webChromeClient
                actualWebView.webViewClient = webViewClient
                // Storing the view in the state is the last step, so the state only sees a fully
                // configured view.
                state.webView = actualWebView
                actualWebView
            }

            else -> {
                val scope = p1 as DrawScope
                // The previous density and layout direction come from the chromeClient and client
                // slots, and the values applied come from layoutParams and state.
                val prevDensity = this.chromeClient as Density
                val prevLayoutDirection = this.client as LayoutDirection
                with(scope.drawContext) {
                    this.density = this@WebViewFactory.layoutParams as Density
                    layoutDirection = this@WebViewFactory.state as LayoutDirection
                }
                // The finally block restores the earlier density and layout direction even if the
                // factory throws.
                try {
                    (this.factory as (Any?) -> Any?)
                        .invoke(this.onCreated as LayoutNodeDrawScope)
                } finally {
                    with(scope.drawContext) {
                        density = prevDensity
                        layoutDirection = prevLayoutDirection
                    }
                }
                Unit
            }
        }
    }
}
