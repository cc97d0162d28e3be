package support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the push token the push service holds still waits to be synced, kept in the push
 * service's "sp_push" preferences: a sync is pending while the stored token ("push_token") differs
 * from the last one marked synced; marking it done records the stored token as synced.
 */
public final class SyncStateChecker {
    private static final String PREFS = "sp_push";
    private static final String KEY_TOKEN = "push_token";
    private static final String KEY_SYNCED_TOKEN = "push_synced_token";

    private SyncStateChecker() {
    }

    /** Whether a sync waits; false without a context or a stored token. */
    public static boolean isPending(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(KEY_TOKEN, "");
        if (token == null || token.isEmpty()) {
            return false;
        }
        return !token.equals(sp.getString(KEY_SYNCED_TOKEN, ""));
    }

    /** Records the stored token as synced; true when the preferences took the change. */
    public static boolean markDone(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return sp.edit().putString(KEY_SYNCED_TOKEN, sp.getString(KEY_TOKEN, "")).commit();
    }
}
