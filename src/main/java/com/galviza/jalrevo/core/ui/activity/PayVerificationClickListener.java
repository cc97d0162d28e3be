package com.galviza.jalrevo.core.ui.activity;

import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.drawee.AppUtils2;

public final class PayVerificationClickListener implements View.OnClickListener {
    // Selects which click action runs on the activity
    public final int type;
    public final PayVerificationActivity activity;

    public PayVerificationClickListener(PayVerificationActivity payVerificationActivity, int i) {
        this.type = i;
        this.activity = payVerificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayVerificationActivity activity = this.activity;
        // Every branch finishes the activity, so each button also closes the verification screen.
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Leaving tells the server the cashier was closed while the activity is still
                // alive, before it finishes (as a second back press does).
                activity.noticeCashierClose();
                activity.finish();
                return;
            case 2:
                // The event goes out before the screen closes.
                EventBus.getDefault().post(new MessageEvent(386));
                activity.finish();
                return;
            case 3:
                activity.finish();
                return;
            default:
                // The upgrade route opens only when isNG is true; otherwise the screen just
                // closes.
                if (BaseApplication.isNG()) {
                    AppUtils2.jumpToPath("/account/upgrade");
                }
                activity.finish();
                return;
        }
    }
}
