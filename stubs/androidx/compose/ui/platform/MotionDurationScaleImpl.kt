// Stand-in for androidx.compose.ui.platform.MotionDurationScaleImpl: the animator duration scale.
package androidx.compose.ui.platform

class MotionDurationScaleImpl {
    var scaleFactor = 1f
}
