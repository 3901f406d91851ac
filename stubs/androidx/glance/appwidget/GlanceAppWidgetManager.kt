// Stand-in for androidx.glance.appwidget GlanceAppWidgetManager (its shared data store) and
// AppWidgetSession (its glance state).
package androidx.glance.appwidget

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import kotlin.reflect.KProperty

class AppWidgetSession {
    val `glanceState$delegate` = mutableStateOf<Any?>(null)
}

class GlanceAppWidgetManager(val context: Context) {
    /** The lock around the shared data store. */
    object Companion_2

    companion object {
        var dataStoreSingleton: DataStore<*>? = null
        val `appManagerDataStore$delegate` = PreferenceDataStoreSingletonDelegate()
        val `$$delegatedProperties`: Array<KProperty<*>> = arrayOf(Context::appManagerDataStore)
    }
}

private val Context.appManagerDataStore: DataStore<*>
    get() = GlanceAppWidgetManager.`appManagerDataStore$delegate`.getValue(this, GlanceAppWidgetManager.`$$delegatedProperties`[0])
