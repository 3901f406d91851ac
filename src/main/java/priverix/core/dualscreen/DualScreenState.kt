package priverix.core.dualscreen

import eu.kanade.domain.base.BasePreferences
import kotlinx.coroutines.flow.Flow
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** What the second display follows. */
object DualScreenState {
    /** The swap-rotation setting, now and at each change: each value asks the second display to set up its rotation again. */
    val rotationEvents: Flow<Boolean>
        get() = Injekt.get<BasePreferences>().swapPresentationRotation().changes()
}
