/*
 * Stores the DataStore's first emitted snapshot in prefsRef, or empty preferences on any failure,
 * so prefsRef is set either way.
 */
package app.dispatch2

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.first

internal suspend fun loadPreferences(store: DataStoreSharedPreferences) {
    try {
        val ds = with(store) { store.context.dataStore }
        store.prefsRef.set(ds.data.first())
    } catch (e: Exception) {
        store.prefsRef.set(emptyPreferences())
    }
}
