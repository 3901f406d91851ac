/*
 * On each rotation event, posts setupRotation to the container's queue; nothing is posted while
 * container is null.
 */
package eu.kanade.tachiyomi.ui.reader

import priverix.core.dualscreen.DualScreenState

internal suspend fun ReaderPresentation.collectRotationEvents() {
    DualScreenState.rotationEvents.collect {
        container?.post { setupRotation() }
    }
}
