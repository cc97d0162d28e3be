/*
 * Handles clicks in the upgrade reminder dialog. Any nonzero action only dismisses the dialog.
 * Action 0 opens the upgrade route when BaseApplication.isNG() is true and then finishes the host
 * activity.
 */
package com.galviza.jalrevo.core.ui.fragment;

import app.drawee.AppUtils2;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;

public final class UpgradeT2ReminderClickListener implements View.OnClickListener {
    public final int action;
    public final UpgradeT2ReminderFragment fragment;

    public UpgradeT2ReminderClickListener(UpgradeT2ReminderFragment upgradeT2ReminderFragment, int i) {
        this.action = i;
        this.fragment = upgradeT2ReminderFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        int i = this.action;
        if (i != 0) {
            // dismissAllowingStateLoss lets the dismissal go through even if the click arrives
            // after the host has saved its state.
            this.fragment.dismissAllowingStateLoss();
            return;
        }
        if (BaseApplication.isNG()) {
            AppUtils2.jumpToPath("/account/upgrade");
        }
        // For action 0 the activity is finished even when isNG is false and no route is opened.
        activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
