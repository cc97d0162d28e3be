/*
 * Like the asynchronous path, but returns the edited Preferences and lets any write failure
 * propagate to commit().
 */
package app.dispatch2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal suspend fun commitEdits(store: DataStoreSharedPreferences, editor: PreferencesEditor): Preferences =
    with(store) { store.context.dataStore }.edit { commitMutations(it, editor) }
