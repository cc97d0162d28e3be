/*
 * Runs one of four kinds of deferred work, picked by the type passed with the target object. Types
 * 0 and 1 drive a resend-code countdown held in a ResendCountdown. They re-post themselves every
 * 500 ms on its main-thread handler until fewer than 1000 ms remain, then restore the resend label
 * and set the activity's loaded flag. Type 2 polls a HomeScrollView every 100 ms until no scroll
 * has been recorded for over 200 ms, then notifies its drag helper. Any other type checks an
 * AppHelperFactory inactivity timeout once and does not re-post itself.
 */
package app.credit.callback2;

import android.graphics.Color;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import app.callbacks4.AppHelperFactory;
import app.resources7.ColorIds;
import app.resources7.ResourceIds;
import app.session.SessionTracker;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.ui.widget.DragView;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMTNLoginActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity;

import com.galviza.jalrevo.ui.view.HomeScrollView;

public final class DelayedTask implements Runnable {
    /**
     * Also fixes the required class of target: 0 and 1 need a ResendCountdown, 2 a HomeScrollView,
     * and anything else an AppHelperFactory. Any other pairing makes run throw ClassCastException.
     */
    public final int type;
    public final Object target;

    public DelayedTask(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // Resend-code countdown on the MTN login screen
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ResendCountdown resendCountdown = (ResendCountdown) this.target;
                long remaining = resendCountdown.resendDeadline - elapsedRealtime;
                OcMTNLoginActivity ocMTNLoginActivity = (OcMTNLoginActivity) resendCountdown.activity;
                // Trace: with 59,700 ms left the label shows 59, because integer division
                // truncates, and the task runs again in 500 ms. At 900 ms left the countdown ends
                // instead of showing 0.
                if (remaining < 1000) {
                    // Here loaded is set on the presenter's activity, reached through
                    // loginPresenter. Type 1 sets it on the activity directly.
                    ocMTNLoginActivity.loginPresenter.activity.loaded = true;
                    ocMTNLoginActivity.resendCodeText.setText(ocMTNLoginActivity.getString(ResourceIds.cs_str_resend_code));
                    ocMTNLoginActivity.resendCodeText.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), ColorIds.cs_main_color));
                    return;
                } else {
                    ocMTNLoginActivity.resendCodeText.setText(ocMTNLoginActivity.getString(ResourceIds.cs_str_resend_code_, Integer.valueOf((int) (remaining / 1000))));
                    ocMTNLoginActivity.resendCodeText.setTextColor(Color.parseColor("#858A8F"));
                    resendCountdown.handler.postDelayed(this, 500L);
                    return;
                }
            }
            case 1: {
                // Resend-code countdown on the one-loop screen
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ResendCountdown resendCountdown = (ResendCountdown) this.target;
                long remaining = resendCountdown.resendDeadline - elapsedRealtime;
                OcOneLoopActivity ocOneLoopActivity = (OcOneLoopActivity) resendCountdown.activity;
                if (remaining < 1000) {
                    ocOneLoopActivity.loaded = true;
                    ocOneLoopActivity.resendCodeText.setText(ocOneLoopActivity.getString(ResourceIds.cs_str_resend_code));
                    ocOneLoopActivity.resendCodeText.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), com.galviza.jalrevo.custom_view.ColorIds.cv_flexi_cash_base_color));
                    return;
                } else {
                    // Unlike type 0, the label here is just the bare number of seconds, not a
                    // formatted resource string.
                    ocOneLoopActivity.resendCodeText.setText(String.valueOf((int) (remaining / 1000)));
                    ocOneLoopActivity.resendCodeText.setTextColor(Color.parseColor("#858A8F"));
                    resendCountdown.handler.postDelayed(this, 500L);
                    return;
                }
            }
            case 2: {
                // Waits until scrolling has stopped for more than 200 ms
                long currentTimeMillis = System.currentTimeMillis();
                HomeScrollView homeScrollView = (HomeScrollView) this.target;
                // Uses wall-clock time, so lastScrollTime has to be recorded with
                // System.currentTimeMillis too for this difference to mean anything.
                if (currentTimeMillis - homeScrollView.lastScrollTime <= 200) {
                    homeScrollView.postDelayed(this, 100L);
                    return;
                }
                DragView dragView = homeScrollView.dragView;
                // With no drag view attached, the poll simply ends without notifying the helper.
                if (dragView != null) {
                    homeScrollView.dragHelper.onScrollStopped(dragView);
                    return;
                }
                return;
            }
            default: {
                long currentTimeMillis = System.currentTimeMillis();
                AppHelperFactory appHelperFactory = (AppHelperFactory) this.target;
                // Compares wall-clock idle time with timeoutMillis. For example, last activity
                // 300,000 ms ago with a 240,000 ms timeout cancels the timer and calls onTimeout.
                // A shorter idle does nothing, and this run is not rescheduled here.
                if (currentTimeMillis - SessionTracker.instance.lastActiveTime >= appHelperFactory.timeoutMillis) {
                    AppHelperFactory.cancelTimer();
                    AppHelperFactory.onTimeout();
                    return;
                }
                return;
            }
        }
    }

}
