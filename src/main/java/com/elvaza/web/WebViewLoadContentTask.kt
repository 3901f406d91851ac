/*
 * Runs one of two suspend tasks on a navigator and WebView. Selector 0 hands the view to the
 * navigator's navigation handler. Any other selector collects the navigator's shared flow with a
 * navigation-event collector; collecting a SharedFlow never completes normally, so that branch
 * suspends until its coroutine is cancelled.
 */
package com.elvaza.web

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

internal class WebViewLoadContentTask(
    private val navigator: WebViewNavigator,
    private val wv: WebView,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                this.navigator.`handleNavigationEvents$web_release`(this.wv)
            }

            else -> {
                val events = this.navigator.uniqueWorkNames as SharedFlow<Any?>
                events.collect(WebViewEventCollector(wv, 1))
            }
        }
    }
}
