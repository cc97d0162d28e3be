/*
 * Wraps a LocationSettingsHelper in a ContinuousTaskHandler named googlePlayServiceSwitchTask;
 * loading the class also constructs a CacheCheckRoutine with null.
 */
package app.playservice;

import app.context.ContinuousTaskHandler;

public final class GooglePlayServiceTaskHolder {

    static {
        new CacheCheckRoutine(null);
    }
    public final ContinuousTaskHandler googlePlayTask;

    public GooglePlayServiceTaskHolder(LocationSettingsHelper locationSettingsHelper) {
        this.googlePlayTask = new ContinuousTaskHandler("googlePlayServiceSwitchTask", locationSettingsHelper);
    }
}
