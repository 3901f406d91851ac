// Stand-in for androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate: makes the
// preferences store once; its file comes from the project's merged lambdas (the app-manager file,
// checked for the preferences_pb extension).
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.SingleProcessDataStore
import com.elvaza.web.WebViewAction
import kotlin.reflect.KProperty

class PreferenceDataStoreSingletonDelegate {
    private var instance: DataStore<*>? = null

    fun getValue(thisRef: Context, property: KProperty<*>): DataStore<*> = synchronized(this) {
        instance ?: SingleProcessDataStore<Any?>(WebViewAction(WebViewAction(thisRef.applicationContext, this), 20))
            .also { instance = it }
    }
}
