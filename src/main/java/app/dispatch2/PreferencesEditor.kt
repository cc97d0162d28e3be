/*
 * Implements SharedPreferences.Editor on a DataStore: put, remove and clear only queue a lambda in
 * pending, and nothing is written until commit or apply runs the queue in one edit transaction.
 * Mutations run in queue order, so clear erases only what precedes it: putInt("a", 1), clear(),
 * putInt("b", 2) leaves just b. The queue is emptied after either path, on success or failure.
 */
package app.dispatch2

import android.content.SharedPreferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PreferencesEditor(private val store: DataStoreSharedPreferences) : SharedPreferences.Editor {

    /**
     * Holds queued suspend lambdas typed as Any. commitMutations and applyMutations cast them
     * back, and commit and applyEdits clear the list.
     */
    internal val pending = ArrayList<Any>()

    /** Queues one mutation; commitMutations/applyMutations run them in order on the DataStore. */
    private fun enqueue(mutation: suspend (MutablePreferences) -> Unit) {
        pending.add(mutation)
    }

    /**
     * Returns before the write starts; the coroutine launched on the store's scope does the write,
     * and its failures never reach the caller.
     */
    override fun apply() {
        store.scope.launch {
            applyEdits(store, this@PreferencesEditor)
        }
    }

    override fun clear(): SharedPreferences.Editor {
        enqueue { it.clear() }
        return this
    }

    /**
     * Blocks the calling thread until the write on the IO dispatcher finishes. Any exception
     * yields false, and the finally still drops the queue, so the edits of a failed commit are
     * discarded.
     */
    override fun commit(): Boolean =
            try {
                runBlocking(Dispatchers.IO) { commitEdits(store, this@PreferencesEditor) }
                true
            } catch (e: Exception) {
                false
            } finally {
                pending.clear()
            }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        enqueue { it[booleanPreferencesKey(key)] = value }
        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        enqueue { it[floatPreferencesKey(key)] = value }
        return this
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        enqueue { it[intPreferencesKey(key)] = value }
        return this
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        enqueue { it[longPreferencesKey(key)] = value }
        return this
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        // As with SharedPreferences, a null value removes the key.
        enqueue {
            if (value == null) {
                it.remove(stringPreferencesKey(key))
            } else {
                it[stringPreferencesKey(key)] = value
            }
        }
        return this
    }

    override fun putStringSet(key: String, value: MutableSet<String>?): SharedPreferences.Editor {
        // As with SharedPreferences, a null set removes the key; the set is copied when queued.
        val copy = value?.toSet()
        enqueue {
            if (copy == null) {
                it.remove(stringSetPreferencesKey(key))
            } else {
                it[stringSetPreferencesKey(key)] = copy
            }
        }
        return this
    }

    override fun remove(key: String): SharedPreferences.Editor {
        // Removes the key whatever type it was stored with, matching contains(), which compares
        // names only.
        enqueue { prefs ->
            prefs.asMap().keys.filter { k -> k.name == key }.forEach { k -> prefs.remove(k) }
        }
        return this
    }
}
