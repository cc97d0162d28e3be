/*
 * Merges shared-preferences values into a Preferences snapshot without overwriting what is already
 * there. Entries whose key name already exists in the current data are skipped. The rest are
 * written into a mutable copy under a typed key matching each value's runtime type, and the copy
 * is returned as read-only Preferences.
 */
package datastore2

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Copies the shared preferences entries whose keys are not yet present in [currentData].
 */
suspend fun migrate(sharedPreferencesView: SharedPreferencesView, currentData: Preferences): Preferences {
    // Only names are compared, so a key of any type blocks a shared-preferences entry with the
    // same name.
    val currentKeys = currentData.asMap().keys.map { it.name }

    val preferencesToMigrate = sharedPreferencesView.getAll().filterKeys { !currentKeys.contains(it) }

    return currentData.toMutablePreferences().apply {
        for ((key, value) in preferencesToMigrate) {
            // Values matching none of these types are not copied.
            when (value) {
                is Boolean -> set(booleanPreferencesKey(key), value)
                is Float -> set(floatPreferencesKey(key), value)
                is Int -> set(intPreferencesKey(key), value)
                is Long -> set(longPreferencesKey(key), value)
                is String -> set(stringPreferencesKey(key), value)
                is Set<*> -> set(stringSetPreferencesKey(key), value as Set<String>)
            }
        }
    }.toPreferences()
}
