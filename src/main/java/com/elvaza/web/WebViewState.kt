package com.elvaza.web

import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** What a WebView shows; a snapshot read of content follows its changes. */
class WebViewState(webContent: WebContent) {
    /**
     * Backed by snapshot state, so assigning recomposes readers. An equal value, such as an equal
     * Url, counts as no change.
     */
    var content: WebContent by mutableStateOf(webContent)

    /** The view made for this state, once it exists. */
    var webView: WebView? = null
}

/**
 * Sealed, so a when over content can cover Url and NavigatorOnly without an else.
 */
sealed class WebContent {
    data class Url(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap()) : WebContent()

    /** Nothing to load: the page is driven only through the navigator. */
    object NavigatorOnly : WebContent()
}

/** Load progress of a page; LoadingState$Loading is the in-progress value. */
abstract class LoadingState
