/*
 * Applies each value from a flow to one WebView. Selector 0 treats values as WebContent and loads
 * URLs with their extra HTTP headers; any other selector treats values as navigation events and
 * maps them to back, forward or reload.
 */
package com.elvaza.web

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

internal class WebViewEventCollector(
    private val wv: WebView,
    private val classId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // A null value matches neither branch and reaches error, which throws
                // IllegalStateException.
                val newContent = value as WebContent?
                when (newContent) {
                    is WebContent.Url -> {
                        wv.loadUrl(
                            newContent.url,
                            newContent.additionalHttpHeaders,
                        )
                    }

                    is WebContent.NavigatorOnly -> {
                    }

                    else -> error("Unknown WebContent type: $newContent")
                }
            }

            else -> {
                val event = value as WebViewNavigator.NavigationEvent
                // Event types other than Back, Forward and Reload are ignored.
                when (event) {
                    is WebViewNavigator.NavigationEvent.Back -> wv.goBack()
                    is WebViewNavigator.NavigationEvent.Forward -> wv.goForward()
                    is WebViewNavigator.NavigationEvent.Reload -> wv.reload()
                    else -> Unit
                }
            }
        }
    }
}
