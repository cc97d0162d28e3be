package app.dispatch2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

internal class PreferencesLoader(private val owner: DataStoreSharedPreferences) {
    // Keeps the cached preferences in sync with the DataStore; failures are ignored.
    suspend fun load() {
        try {
            // Suspends for as long as the DataStore emits, handing each Preferences snapshot to
            // the collector.
            val preferences: Flow<Preferences> = with(owner) { owner.context.dataStore }.data
            preferences.collect(PreferenceFlowCollector(owner, 0))
        } catch (e: Exception) {
        }
    }
}
