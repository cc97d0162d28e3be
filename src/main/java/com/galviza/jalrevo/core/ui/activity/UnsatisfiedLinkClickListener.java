/*
 * Handles the buttons of UnsatisfiedLinkErrorActivity: each type either opens the app store or
 * this app's details settings page, and every branch then finishes the activity so the error
 * screen does not stay behind. Types 1 and 2 share the settings action, while 0 and any value
 * above 2 or below 0 share the app store action.
 */
package com.galviza.jalrevo.core.ui.activity;

import app.util.AppCommonUtils;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.IntentUtils;

public final class UnsatisfiedLinkClickListener implements View.OnClickListener {
    // Selects which click action runs on the activity
    public final int type;
    public final UnsatisfiedLinkErrorActivity activity;

    public UnsatisfiedLinkClickListener(UnsatisfiedLinkErrorActivity unsatisfiedLinkErrorActivity, int i) {
        this.type = i;
        this.activity = unsatisfiedLinkErrorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.type) {
            case 0:
                AppCommonUtils.openAppStore(activity);
                activity.finish();
                return;
            case 1:
                // The package name comes from the application object, so the settings page shown
                // is this app's own.
                ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getApplication()
                        .getPackageName()));
                activity.finish();
                return;
            case 2:
                ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getApplication()
                        .getPackageName()));
                activity.finish();
                return;
            default:
                AppCommonUtils.openAppStore(activity);
                activity.finish();
                return;
        }
    }
}
