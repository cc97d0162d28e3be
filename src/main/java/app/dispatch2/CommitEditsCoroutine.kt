package app.dispatch2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Failures propagate to commit(), which turns them into false.
 */
internal suspend fun commitEdits(store: DataStoreSharedPreferences, editor: PreferencesEditor): Preferences =
    store.getDataStore(store.context).edit { commitMutations(it, editor) }
