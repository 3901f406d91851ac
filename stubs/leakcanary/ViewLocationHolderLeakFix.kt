// Stand-in for leakcanary's ViewLocationHolderLeakFix: clears the framework's static pool of view
// location holders by running an accessibility pass over a group of the pool's size.
package leakcanary

import android.app.Application
import android.view.View
import android.widget.FrameLayout

object ViewLocationHolderLeakFix {
    fun `_access$uncheckedClearStaticPool`(application: Application) {
        val group = FrameLayout(application)
        repeat(32) { group.addView(View(application)) }
        group.addChildrenForAccessibility(ArrayList())
    }
}

class `ViewLocationHolderLeakFix$applyFix$2`(val `$application`: Any?)
