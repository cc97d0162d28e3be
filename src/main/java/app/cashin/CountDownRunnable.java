/*
 * One Runnable, chosen by mode2, does two kinds of timed UI work. Modes 0 and 1 run a countdown on
 * a payment result. Each run reads the TextViews held weakly in view2 and reference and shows the
 * whole seconds left before the deadline in duration. It then reposts itself on the countdown view
 * one second later. Once the deadline passes, it shows the processing text and an overtime tip
 * read from static fields of ModelFundPaymentResultProgress (mode 0) or ModelPaymentResultProgress
 * (mode 1). Mode 2 runs a single circular hide animation on a view.
 */
package app.cashin;

import android.animation.Animator;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.callback.ActionClickListener2;
import logging.Logger2;
import app.progress.ReboundAnimatorListener;
import app.resources9.CoreResourceRefs;
import app.theme.ColorRes2;
import app.ui.RevealHost;

import com.galviza.jalrevo.cash_in.ui.view.ModelFundPaymentResultProgress;
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress;
import com.blankj.utilcode.util.SpanUtils;

import teller.coupon.NavigationClickListener;

import java.lang.ref.WeakReference;

public final class CountDownRunnable implements Runnable {


    /**
     * 0 and 1 select a countdown and any other value selects the circular hide; the value is fixed
     * at construction.
     */
    public final int mode2;


    /**
     * Both fields hold different types per mode. For modes 0 and 1 they hold a
     * WeakReference<TextView> or null (view2 is the countdown view, reference is the tip view).
     * For mode 2, view2 is the View to hide and reference is its RevealHost.
     */
    public Object view2, reference;
    /**
     * For modes 0 and 1 this is an absolute deadline in epoch milliseconds; for mode 2 it is the
     * animation length in milliseconds.
     */
    public long duration;

    /**
     * Leaves view2, reference and duration unset, so the caller assigns them before posting; with
     * a null view2 a countdown run does nothing.
     */
    public CountDownRunnable(int mode) {
        this.mode2 = mode;
    }

    public CountDownRunnable(final View view, final long duration, final RevealHost giftPanelView) {
        this.mode2 = 2;
        this.view2 = view;
        this.duration = duration;
        this.reference = giftPanelView;
    }

    @Override
    public final void run() {
        switch (this.mode2) {
            case 0:
                TextView countDowntv;
                // If the countdown view has been collected, nothing is reposted and the loop ends.
                if (view2 == null) {
                    countDowntv = null;
                } else
                    countDowntv = ((WeakReference<TextView>) view2).get();

                TextView pendingMsgtv;
                if (reference == null) {
                    pendingMsgtv = null;
                } else
                    pendingMsgtv = ((WeakReference<TextView>) reference).get();


                if (countDowntv != null) {
                    long time = duration - System.currentTimeMillis();
                    // Only a positive remainder keeps ticking; at zero or below, the run shows the
                    // final state and stops reposting.
                    if (time > 0) {
                        // Integer division truncates: 4500 ms left shows "4S" and 999 ms shows
                        // "0S".
                        countDowntv.setText(time / 1000 + "S");
                        // Posting on this view means that calling removeCallbacks on it with this
                        // runnable cancels the next tick.
                        countDowntv.postDelayed(this, 1000);
                    } else {
                        countDowntv.setText(CoreResourceRefs.core_processing);
                        // Trans type "01" gets the plain tip with its click handler cleared; any
                        // other type gets the tip plus clickable rewards text.
                        if (TextUtils.equals(ModelFundPaymentResultProgress.transType, "01")) {
                            if (pendingMsgtv != null) {
                                pendingMsgtv.setText(ModelFundPaymentResultProgress.bizType);
                                pendingMsgtv.setOnClickListener(null);
                            }

                        } else {
                            // An empty tip skips this, so the view keeps its previous text and
                            // listener.
                            if (pendingMsgtv != null && !TextUtils.isEmpty(ModelFundPaymentResultProgress.bizType)) {
                                // setForegroundColor comes after the second append, so SpanUtils
                                // colours only the rewards text.
                                SpannableStringBuilder pendingMessage = new SpanUtils().
                                        append(ModelFundPaymentResultProgress.bizType)
                                        .append(pendingMsgtv.getContext().getString(CoreResourceRefs.core_view_overtime_rewards)).setForegroundColor(ContextCompat.getColor(pendingMsgtv.getContext(), ColorRes2.ppColorPrimary)).create();
                                pendingMsgtv.setText(pendingMessage);
                                Logger2.log("debug_tag", 3, new Object[]{"6 tvPendingMsg. setText, pendingMessage: " + pendingMessage});

                                pendingMsgtv.setOnClickListener(new ActionClickListener2(28));
                            }
                        }
                    }
                }

                return;
            // Same flow as mode 0, but it reads ModelPaymentResultProgress.overtimeTips and uses a
            // NavigationClickListener.
            case 1:
                TextView tv;
                if (view2 == null) {
                    tv = null;
                } else
                    tv = ((WeakReference<TextView>) view2).get();

                TextView tvPendingMsg;
                if (reference == null) {
                    tvPendingMsg = null;
                } else
                    tvPendingMsg = ((WeakReference<TextView>) reference).get();


                if (tv != null) {
                    long time = duration - System.currentTimeMillis();
                    if (time > 0) {
                        tv.setText(time / 1000 + "S");
                        tv.postDelayed(this, 1000);
                    } else {
                        tv.setText(CoreResourceRefs.core_processing);
                        if (TextUtils.equals(ModelPaymentResultProgress.transType, "01")) {
                            if (tvPendingMsg != null) {
                                tvPendingMsg.setText(ModelPaymentResultProgress.overtimeTips);
                                tvPendingMsg.setOnClickListener(null);
                            }

                        } else {
                            if (tvPendingMsg != null && !TextUtils.isEmpty(ModelPaymentResultProgress.overtimeTips)) {
                                SpannableStringBuilder pendingMessage = (new SpanUtils()).
                                        append(ModelPaymentResultProgress.overtimeTips)
                                        .append(tvPendingMsg.getContext().getString(CoreResourceRefs.core_view_overtime_rewards))
                                        .setForegroundColor(ContextCompat.getColor(tvPendingMsg.getContext(), ColorRes2.ppColorPrimary)).create();
                                tvPendingMsg.setText(pendingMessage);
                                Logger2.log("debug_tag", 3, new Object[]{"6 tvPendingMsg. setText, pendingMessage: " + pendingMessage});
                                tvPendingMsg.setOnClickListener(new NavigationClickListener(25));

                            }
                        }
                    }
                }

                return;
            default:
                // Circular hide animation centred on the view
                View target = (View) view2;
                // Circular reveal animators cannot start on a detached view, so a detached target
                // is skipped.
                if (target.isAttachedToWindow()) {
                    int cx = target.getWidth() / 2;
                    int cy = target.getHeight() / 2;
                    // The larger side always reaches the corners from the centre: for 200x100 the
                    // centre is (100, 50), the radius is 200 and the corner distance is about 112.
                    int radius = Math.max(target.getWidth(), target.getHeight());
                    // Shrinking the radius to 0 clips the view away completely.
                    Animator animator = ViewAnimationUtils.createCircularReveal(target, cx, cy, radius, 0);
                    animator.setDuration(duration);
                    animator.start();
                    animator.addListener(new ReboundAnimatorListener((RevealHost) reference, 1));
                }
        }


    }
}
