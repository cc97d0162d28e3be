/*
 * Implements the SharedPreferences interface over a Preferences DataStore. Every getter reads an
 * in-memory snapshot held in prefsRef, which starts empty. Coroutines launched on an IO scope at
 * construction load the data, so reads made before loading finishes return the caller's defaults.
 * Edits are handed to PreferencesEditor, and change listeners are kept in a copy-on-write list
 * that callers may register into from any thread.
 */
package app.dispatch2

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.galviza.jalrevo.base.ShellApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

class DataStoreSharedPreferences(
    internal val context: ShellApplication,
    name: String
) : SharedPreferences {
    /**
     * Values from the platform SharedPreferences file of the same name are migrated into the
     * DataStore before its data is first read, so existing settings carry over.
     */
    internal val ShellApplication.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = name,
        produceMigrations = { appContext -> listOf(SharedPreferencesMigration(appContext, name)) }
    )
    internal val listeners = CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()
    /**
     * Each read takes one snapshot through get(), so a single lookup never sees a half-updated
     * set.
     */
    internal val prefsRef = AtomicReference<Preferences>(emptyPreferences())
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other.
     */
    internal val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    internal val initJob: Job

    init {
        scope.launch { loadPreferences(this@DataStoreSharedPreferences) }
        // initJob is the coroutine that collects the DataStore's data flow through
        // PreferencesLoader. An exception there ends collection quietly instead of propagating.
        initJob = scope.launch { PreferencesLoader(this@DataStoreSharedPreferences).load() }
    }

    /**
     * DataStore keys are typed, so the match is made on the key name alone, and a key stored with
     * any value type counts as present.
     */
    override fun contains(key: String): Boolean {
        val setKeySet = prefsRef.get().asMap().keys
        if (!setKeySet.isEmpty()) {
            for (prefKey in setKeySet) {
                if (prefKey.name == key) {
                    return true
                }
            }
        }
        return false
    }

    override fun edit(): SharedPreferences.Editor {
        return PreferencesEditor(this)
    }

    /**
     * Key objects are replaced by their names so callers get the usual String-keyed map.
     */
    override fun getAll(): Map<String, *> {
        val mapAsMap = prefsRef.get().asMap()
        return mapAsMap.mapKeys { it.key.name }.toMap()
    }

    /**
     * Each typed getter returns the default when the key is absent from the current snapshot,
     * which includes every call made before the first load completes.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val bool = prefsRef.get()[booleanPreferencesKey(key)]
        return bool ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val f = prefsRef.get()[floatPreferencesKey(key)]
        return f ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        val num = prefsRef.get()[intPreferencesKey(key)]
        return num ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val l = prefsRef.get()[longPreferencesKey(key)]
        return l ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        val str = prefsRef.get()[stringPreferencesKey(key)]
        return str ?: defValue
    }

    /**
     * Returns a new mutable copy, so changes the caller makes never reach the snapshot's set.
     */
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        val set = prefsRef.get()[stringSetPreferencesKey(key)]
        val setMutableSet = set?.toMutableSet()
        return setMutableSet ?: defValues
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // addIfAbsent keeps a listener from being registered twice. Removing one that was never
        // added does nothing.
        listeners.addIfAbsent(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
    }

    private companion object
}
