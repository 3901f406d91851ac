/*
 * Sets up dependency lookup when the process starts. onCreate replaces the global Injekt scope,
 * then registers the application and lazily built singletons, which other code fetches with
 * Injekt.get.
 */
package eu.kanade.tachiyomi

import android.app.Application
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.ui.reader.setting.ReaderPreferences
import tachiyomi.core.common.preference.AndroidPreferenceStore
import tachiyomi.core.common.preference.PreferenceStore
import tachiyomi.data.Database
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.InjektScope
import uy.kohesive.injekt.api.addSingleton
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get
import uy.kohesive.injekt.registry.default.DefaultRegistrar

/** The application: registers in Injekt what the app's parts get from it. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // A fresh registry for each start of the application.
        Injekt = InjektScope(DefaultRegistrar())
        Injekt.addSingleton<Application>(this)
        Injekt.addSingletonFactory<PreferenceStore> { AndroidPreferenceStore(this) }
        // Each factory runs on first request; BasePreferences and ReaderPreferences pull the
        // PreferenceStore registered above, which is itself built from this Application.
        Injekt.addSingletonFactory { BasePreferences(Injekt.get()) }
        Injekt.addSingletonFactory { ReaderPreferences(Injekt.get()) }
        Injekt.addSingletonFactory { Database(this) }
    }
}
