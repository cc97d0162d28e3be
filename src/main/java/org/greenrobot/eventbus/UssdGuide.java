package org.greenrobot.eventbus;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.resources9.ResourceIds;

/**
 * The USSD payment guide of the pay result and voucher screens: [channel] is the payer's wallet
 * channel ("MTN", "TIGO", "VODAFONE"), and show() shows that channel's guide text in a dialog.
 */
public final class UssdGuide {
    public final Activity activity;
    public String channel;

    public UssdGuide(Activity activity) {
        this.activity = activity;
    }

    /** Shows the guide of [channel]; a missing screen or a channel without a guide shows nothing. */
    public final void show() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing() || channel == null) {
            return;
        }
        int message;
        switch (channel) {
            case "MTN":
                message = ResourceIds.core_mtn_guide_msg;
                break;
            case "TIGO":
            case "AIRTELTIGO":
                message = ResourceIds.core_airteltigo_guide_msg;
                break;
            case "VODAFONE":
                message = ResourceIds.core_vodafone_guide_msg;
                break;
            default:
                return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(ResourceIds.core_ussd_guide_title)
                .setMessage(message)
                .setPositiveButton(ResourceIds.core_got_it, null)
                .show();
    }
}
