// Stand-in for androidx.activity.compose.LocalOnBackPressedDispatcherOwner: the back dispatcher owner
// a composition is given.
package androidx.activity.compose

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

object LocalOnBackPressedDispatcherOwner {
    class OwnerLocal : ProvidableCompositionLocal<OnBackPressedDispatcherOwner?>({ null }) {
        fun `defaultProvidedValue$runtime`(value: OnBackPressedDispatcherOwner?): ProvidedValue<OnBackPressedDispatcherOwner?> = provides(value)
    }

    /**
     * With no owner provided, this local gives null. This differs from the library's
     * LocalOnBackPressedDispatcherOwner.current, which falls back to an owner found from the view
     * tree or the context.
     */
    val LocalOnBackPressedDispatcherOwner = OwnerLocal()
}
