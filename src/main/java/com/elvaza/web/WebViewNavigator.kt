package com.elvaza.web

import android.webkit.WebView
import androidx.work.WorkQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * Drives a WebView from outside. It is the query the web files read: its states slot holds the
 * coroutine scope, its uniqueWorkNames slot the flow of navigation events (the last one replayed).
 */
class WebViewNavigator(coroutineScope: CoroutineScope) :
    WorkQuery(coroutineScope, MutableSharedFlow<WebViewNavigator.NavigationEvent>(replay = 1)) {
    /**
     * These travel through a flow that replays one event, so a collector that starts late still
     * gets the last event, and only that one.
     */
    interface NavigationEvent {
        object Back : NavigationEvent
        object Forward : NavigationEvent
        object Reload : NavigationEvent
    }

    /** Applies the events to [wv] on the main thread until the caller is cancelled. */
    suspend fun `handleNavigationEvents$web_release`(wv: WebView) =
        withContext(Dispatchers.Main.immediate) { WebViewLoadContentTask(this@WebViewNavigator, wv, 1)(this) }
}
