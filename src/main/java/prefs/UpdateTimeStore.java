package prefs;

import app.update.UpdateStore;

/**
 * When the app last checked for an update, kept in the update store ("update_bean").
 */
public abstract class UpdateTimeStore {

    public static void save(long timeMillis) {
        UpdateStore.getUpdateStore().putLong("last_check_time", timeMillis);
    }
}
