// Stand-in for the findChildViewById helper (androidx.viewbinding.ViewBindings) that the build merged
// into coil3.util.IntPair.
package coil3.util

import android.view.View
import android.view.ViewGroup

object IntPair {
    /** The view with [id] inside one of [rootView]'s direct children, or null. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        val group = rootView as? ViewGroup ?: return null
        return (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findViewById(id) }
    }
}
