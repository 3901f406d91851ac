// Stand-in for me.saket.swipe SwipeAction and SwipeRipple: whether an action is an undo, and a
// ripple's progress and alpha.
package me.saket.swipe

class SwipeAction(val isUndo: Boolean = false)

data class SwipeRipple(val progress: Float = 0f, val alpha: Float = 0f)
