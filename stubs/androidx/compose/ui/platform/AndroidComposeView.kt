// Stand-in for androidx.compose.ui.platform AndroidComposeView, AndroidPlatformTextInputSession and
// LifecycleRetainedValuesStoreOwner's entry: the parts the project reads.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.node.Owner
import kotlinx.coroutines.CoroutineScope

class AndroidComposeView(context: Context) : FrameLayout(context), Owner {
    /** The graphics context layers of this view are made in. */
    val graphicsContext = Any()
}

class AndroidPlatformTextInputSession(val coroutineScope: CoroutineScope)

class LifecycleRetainedValuesStoreOwner {
    /** A store; `this$0` is the object that manages it. */
    class RetainedValuesStore(val `this$0`: Any?)

    class RetainedValuesStoreEntry(val _retainedValuesStore: RetainedValuesStore)
}
