// Stand-in for androidx.compose.animation.core.Transition: the state it is in and the state it
// heads for.
package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf

class Transition<S>(initialState: S) {
    var currentState: S = initialState
    val `targetState$delegate` = mutableStateOf(initialState)
}
