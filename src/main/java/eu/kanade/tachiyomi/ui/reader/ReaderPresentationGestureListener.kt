/*
 * Routes touch gestures on the presentation display either to the reader activity's page
 * navigation or to its current viewer, depending on the reading mode. The mode is looked up again
 * from the view model on every fling and scroll, so a changed setting applies to the next gesture.
 * Single taps toggle the presentation's own menu state and hide the activity menu when that menu
 * opens.
 */
package eu.kanade.tachiyomi.ui.reader

import android.view.GestureDetector
import android.view.MotionEvent
import eu.kanade.tachiyomi.ui.reader.setting.ReadingMode
import kotlin.math.abs

/**
 * Gesture listener for the presentation: turns pages on fling, forwards vertical
 * scrolls and flings to the viewer, and toggles the local menu on tap.
 */
class ReaderPresentationGestureListener(
    private val presentation: ReaderPresentation,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true here makes GestureDetector keep delivering the rest of the gesture, so
     * scroll, fling and tap callbacks can fire.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        val activity = presentation.activity
        val mode = ReadingMode.fromPreference(activity.viewModel.getMangaReadingMode(resolveDefault = true))
        
        // Forward vertical fling
        if (mode.direction == ReadingMode.Direction.Vertical) {
            if (mode.type == ReadingMode.ViewerType.Webtoon) {
                val viewer = activity.viewModel.state.value.viewer
                if (viewer != null) {
                    viewer.handleExternalFling(velocityY)
                }
                // Every fling in Webtoon mode is consumed, even when no viewer exists, so the
                // horizontal branch below never runs for Webtoon.
                return true
            } else {
                // For Pager vertical, flinging up/down loads prev/next
                if (abs(velocityY) > abs(velocityX) && abs(velocityY) > 500) {
                    // Positive velocityY means the finger moved down; for example velocityY=800
                    // with velocityX=100 loads the previous page.
                    if (velocityY > 0) {
                        activity.loadPreviousPage()
                        return true
                    } else {
                        activity.loadNextPage()
                        return true
                    }
                }
            }
        }
        
        // Horizontal fling (or Pager swipes)
        if (abs(velocityX) > abs(velocityY) && abs(velocityX) > 500) {
            // Only RIGHT_TO_LEFT mirrors the direction, so in that mode velocityX=-900 loads the
            // previous page.
            val isRtl = mode == ReadingMode.RIGHT_TO_LEFT
            if (velocityX > 0) {
                if (isRtl) activity.loadNextPage() else activity.loadPreviousPage()
            } else {
                if (isRtl) activity.loadPreviousPage() else activity.loadNextPage()
            }
            return true
        }
        
        // A slow or diagonal fling, for example 400 on both axes, falls through to here and is not
        // consumed.
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        val activity = presentation.activity
        val mode = ReadingMode.fromPreference(activity.viewModel.getMangaReadingMode(resolveDefault = true))
        if (mode.direction == ReadingMode.Direction.Vertical) {
            val viewer = activity.viewModel.state.value.viewer
            if (viewer != null) {
                // GestureDetector gives distanceY as the previous position minus the current one,
                // so it is positive when the finger moves up.
                viewer.handleExternalScroll(distanceY)
            }
            return true
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val activity = presentation.activity
        // A null local state counts as a hidden menu.
        val menuShown = presentation.localMenuVisibleState?.value ?: false
        val isActivityMenuShown = activity.viewModel.state.value.menuVisible
        
        if (menuShown) {
            // Hide local menu
            presentation.localMenuVisibleState?.value = false
        } else {
            // Show local menu and hide activity menu
            presentation.localMenuVisibleState?.value = true
            // The activity menu is only hidden when the local menu opens and is not shown again
            // when it closes.
            if (isActivityMenuShown) {
                activity.hideMenu()
            }
        }
        return true
    }
}
