// Stand-in for androidx.transition: a transition's duration and interpolator, and the transitions
// begun on each scene root, run at its next draw (kept here until then).
package androidx.transition

import android.animation.TimeInterpolator
import android.view.ViewGroup

abstract class Transition {
    @JvmField var mDuration = -1L
    @JvmField var mInterpolator: TimeInterpolator? = null
}

class ChangeBounds : Transition()

object TransitionManager {
    val pendingTransitions = LinkedHashMap<ViewGroup, Transition>()

    /** Only one transition at a time is begun on a scene root. */
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition?) {
        if (sceneRoot !in pendingTransitions) pendingTransitions[sceneRoot] = transition ?: ChangeBounds()
    }
}
