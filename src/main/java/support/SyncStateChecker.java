package support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether a sync of the push service's state with the push server is waiting, kept as a flag in the push
 * service's "sp_push" preferences; marking it done clears the flag.
 */
public final class SyncStateChecker {
    private static final String PREFS = "sp_push";
    private static final String KEY_PENDING = "push_sync_pending";

    private SyncStateChecker() {
    }

    /** Whether a sync is waiting; false without a context. */
    public static boolean isPending(Context context) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PENDING, false);
    }

    /** Clears the waiting sync; true when the preferences took the change. */
    public static boolean markDone(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        return editor.putBoolean(KEY_PENDING, false).commit();
    }
}
