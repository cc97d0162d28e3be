package app.dispatch2

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Edits are only queued until apply or commit writes them to the DataStore; every put returns this
 * for chaining.
 */
class PreferencesEditor(private val store: DataStoreSharedPreferences) : SharedPreferences.Editor {

    /**
     * Mutations in call order; emptied after each apply or commit.
     */
    internal val pending = ArrayList<Any>()

    override fun apply() {
        // Returns at once; the write runs later on store.scope and its failure is never reported
        // to the caller.
        store.scope.launch {
            applyEdits(store, this@PreferencesEditor)
        }
    }

    override fun clear(): SharedPreferences.Editor {
        // clear is queued like any other edit, so it takes effect at its position in the queue.
        pending.add(AdPredicateHolder(2, null))
        return this
    }

    override fun commit(): Boolean =
            try {
                // Blocks the calling thread until the edit finishes, running it on the IO
                // dispatcher.
                runBlocking(Dispatchers.IO) { commitEdits(store, this@PreferencesEditor) }
                true
            } catch (e: Exception) {
                false
            } finally {
                // Emptied whether or not the write succeeded.
                pending.clear()
            }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        pending.add(CacheCheckRoutine(key, value, null))
        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        pending.add(CashDialogCallback(key, value, null))
        return this
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        pending.add(FavoriteSendButtonListener(value, key, null))
        return this
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        pending.add(ErrorResult(key, value, null))
        return this
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        pending.add(AppHelperFactory(value, key, null))
        return this
    }

    override fun putStringSet(key: String, value: MutableSet<String>?): SharedPreferences.Editor {
        pending.add(SuccessResult(value, key, null))
        return this
    }

    override fun remove(key: String): SharedPreferences.Editor {
        pending.add(BookingHistoryState(key, null))
        return this
    }
}
