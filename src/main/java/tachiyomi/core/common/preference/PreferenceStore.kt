package tachiyomi.core.common.preference

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Where the app's settings live; each getter hands out a [Preference] for one key. */
interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean = false): Preference<Boolean>
    fun getInt(key: String, defaultValue: Int = 0): Preference<Int>
}

/** One stored setting: its value, or the default while nothing is stored. */
interface Preference<T> {
    fun key(): String
    fun get(): T
    fun set(value: T)

    /** The current value, then each new one stored under the key. */
    fun changes(): Flow<T>
}

/** The store over the app's default SharedPreferences file. */
class AndroidPreferenceStore(context: Context) : PreferenceStore {
    /**
     * The same file name as the platform's default SharedPreferences, so values written there are
     * read here.
     */
    private val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    override fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> =
        AndroidPreference(prefs, key, defaultValue, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    override fun getInt(key: String, defaultValue: Int): Preference<Int> =
        AndroidPreference(prefs, key, defaultValue, SharedPreferences::getInt, SharedPreferences.Editor::putInt)
}

/** Two preferences for the same key and default are equal, so a composition keeps what it remembered for it. */
data class AndroidPreference<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val read: SharedPreferences.(String, T) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
) : Preference<T> {
    override fun key() = key

    override fun get(): T = prefs.read(key, defaultValue)

    /**
     * apply() writes to disk in the background; get() sees the new value at once.
     */
    override fun set(value: T) = prefs.edit().write(key, value).apply()

    override fun changes(): Flow<T> = callbackFlow {
        // The listener fires for every key of the file; only this key sends a value.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(get()) }
        // Registered before the first value is sent, so a change in between is not lost.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(get())
        // Unregistered when the collector stops.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
