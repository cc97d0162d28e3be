/*
 * Holds the views of a payment-result progress row and drives its countdown text. The constructor
 * finds the countdown, pending-message, icon and claim-coupon views. startCountDown swaps any
 * running countdown runnable for a new one, posts it on the countdown view and stores it on the
 * model as contentHolder. setVisibility removes it whenever the row stops being visible. Because
 * the runnable sits on the model, both methods can find the one to cancel.
 */
package app.callback3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress;
import com.galviza.jalrevo.custom_view.DrawableIds;

import java.lang.ref.WeakReference;

import app.cashin.CountDownRunnable;
import app.cashin.MenuAmountWrapper;
import app.resources9.CoreResourceRefs;

public final class PaymentResultProgressViewHolder extends MenuAmountWrapper {

    public final TextView claimCouponView;
    public final TextView countDownView;
    public final TextView pendingMsgView;
    /**
     * The shared model. Its contentHolder field keeps the countdown runnable between calls.
     */
    public final ModelPaymentResultProgress progress;

    public PaymentResultProgressViewHolder(ModelPaymentResultProgress modelPaymentResultProgress, View view) {
        super(view, 1);
        int i10 = CoreResourceRefs.ViewIds.tvCountDown;
        this.countDownView = (TextView) view.findViewById(i10);
        int i11 = CoreResourceRefs.ViewIds.tvPendingMsg;
        this.pendingMsgView = (TextView) view.findViewById(i11);
        this.progress = modelPaymentResultProgress;
        ImageView imageView = (ImageView) view.findViewById(CoreResourceRefs.ViewIds.ivIcon);
        this.claimCouponView = (TextView) view.findViewById(CoreResourceRefs.ViewIds.tvClaimCoupon);
        // The pending icon is set only when BaseApplication.isNG() is false; otherwise the
        // layout's own icon stays.
        if (!BaseApplication.isNG()) {
            imageView.setImageResource(DrawableIds.cv_result_pending);
        }
    }

    @Override
    public final void setVisibility(int i10) {
        super.setVisibility(i10);
        // Any value other than 0 (View.VISIBLE), that is INVISIBLE or GONE, removes the queued
        // countdown callback from the countdown view.
        if (i10 != 0) {
            CountDownRunnable countDownRunnable = this.progress.contentHolder;
            if (countDownRunnable != null) {
                this.countDownView.removeCallbacks(countDownRunnable);
            }
        }
    }

    public final void startCountDown(long j10) {
        ModelPaymentResultProgress modelPaymentResultProgress = this.progress;
        CountDownRunnable countDownRunnable = modelPaymentResultProgress.contentHolder;
        TextView textView = this.countDownView;
        // Removing the old runnable first means a restart does not leave it queued beside the new
        // one.
        if (countDownRunnable != null) {
            textView.removeCallbacks(countDownRunnable);
        }
        // A duration of zero or less shows the pending string instead of a countdown.
        // contentHolder keeps the old runnable, which has already been removed from the queue.
        if (j10 <= 0) {
            textView.setText(CoreResourceRefs.StringIds.core_pending);
            return;
        }
        CountDownRunnable countDownRunnable2 = new CountDownRunnable(1);
        // Both text views are held through weak references, so a queued runnable does not keep
        // them alive by itself.
        countDownRunnable2.view2 = new WeakReference(textView);
        countDownRunnable2.reference = new WeakReference(this.pendingMsgView);
        countDownRunnable2.duration = j10;
        modelPaymentResultProgress.contentHolder = countDownRunnable2;
        // The first tick runs 500 ms after the call. For example, startCountDown(60000) stores
        // 60000 as the duration and first runs half a second later.
        textView.postDelayed(countDownRunnable2, 500L);
    }
}
