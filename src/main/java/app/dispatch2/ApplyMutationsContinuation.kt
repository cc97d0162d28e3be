/*
 * Runs each queued mutation, in queue order, against the transaction's mutable preferences;
 * clearing the queue is left to the caller.
 */
package app.dispatch2

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun applyMutations(prefs: MutablePreferences, editor: PreferencesEditor) {
    val iterator = editor.pending.iterator()
    while (iterator.hasNext()) {
        @Suppress("UNCHECKED_CAST")
        val mutation = iterator.next() as suspend (MutablePreferences) -> Any?
        mutation(prefs)
    }
}
