/*
 * Writes an editor's queued mutations to the DataStore in one edit transaction, then empties the
 * queue whether or not the write succeeded.
 */
package app.dispatch2

import androidx.datastore.preferences.core.edit

internal suspend fun applyEdits(store: DataStoreSharedPreferences, editor: PreferencesEditor) {
    try {
        val ds = with(store) { store.context.dataStore }
        ds.edit { applyMutations(it, editor) }
    } catch (e: Exception) {
        // a failed asynchronous write is dropped
    } finally {
        editor.pending.clear()
    }
}
