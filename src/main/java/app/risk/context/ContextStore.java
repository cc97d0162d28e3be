package app.risk.context;

import android.content.Context;

/**
 * The application context the risk SDK set-up hands to the SDK; callers lock on this class.
 */
public final class ContextStore {

    public static Context context;

    private ContextStore() {
    }
}
