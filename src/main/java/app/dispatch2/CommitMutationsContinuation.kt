/*
 * Runs the queued mutations in order inside commit's edit transaction; the cast restores the
 * lambda type that pending stores as Any.
 */
package app.dispatch2

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun commitMutations(prefs: MutablePreferences, editor: PreferencesEditor) {
    val iterator = editor.pending.iterator()
    while (iterator.hasNext()) {
        @Suppress("UNCHECKED_CAST")
        val mutation = iterator.next() as suspend (MutablePreferences) -> Any?
        mutation(prefs)
    }
}
