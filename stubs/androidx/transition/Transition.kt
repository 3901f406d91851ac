// Stand-in for androidx.transition: a transition's duration and interpolator, and the transition
// begun on each scene root, kept until the root's next draw (which animates nothing here).
package androidx.transition

import android.animation.TimeInterpolator
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener

abstract class Transition {
    @JvmField var mDuration = -1L
    @JvmField var mInterpolator: TimeInterpolator? = null
}

class ChangeBounds : Transition()

object TransitionManager {
    val pendingTransitions = LinkedHashMap<ViewGroup, Transition>()

    /** Until its next draw a scene root keeps the first transition begun on it. */
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition?) {
        if (sceneRoot in pendingTransitions) return
        pendingTransitions[sceneRoot] = transition ?: ChangeBounds()
        OneShotPreDrawListener.add(sceneRoot) { pendingTransitions.remove(sceneRoot) }
    }
}
