/*
 * Routes taps on the betting-withdraw OTP screen. Submit hands the typed code, a fixed method
 * number and the page's trans type to the host activity through PayVerificationCallback. Close
 * prefers the activity's own back handling. Resend builds a request from the fragment's order
 * amount and order number, runs it on an io thread, and delivers the reply to
 * BettingOtpSendObserver on the main thread.
 */
package app.ui.verify;

import android.app.Activity;
import android.view.View;

import app.bridge.NetworkClients;
import app.callback.ResponseObserver;

import com.galviza.jalrevo.core.bean.req.SendBettingOTPReq;
import com.galviza.jalrevo.core.callback.PayVerificationCallback;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBettingWithdrawOtpFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Click handling for {@link CheckBettingWithdrawOtpFragment}: {@code kind} 0
 * submits the entered code, 1 closes the screen, any other kind resends the OTP.
 */
public final class BettingOtpClickListener implements View.OnClickListener {

    private final CheckBettingWithdrawOtpFragment fragment;

    public BettingOtpClickListener(CheckBettingWithdrawOtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Fixed at construction. Only 0 and 1 have their own branch; every other value, such as 2,
     * resends.
     */
    private final int kind;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The host activity must implement PayVerificationCallback, otherwise the cast
                // throws. The code is read from inputEditText at tap time.
                CheckBettingWithdrawOtpFragment fragment = this.fragment;
                // The trans type is the one the page was opened with ("transType" argument).
                String transType = fragment.getArguments() != null ? fragment.getArguments().getString("transType") : null;
                ((PayVerificationCallback) fragment.getActivity())
                        .verifyPayMethodWithReference(fragment.inputEditText.getText().toString(), 15, transType);
                break;
            case 1:
                // A PayVerificationActivity host runs its own back handling instead of being
                // finished directly. Any other activity is simply finished.
                Activity activity2 = this.fragment.getActivity();
                if (activity2 instanceof PayVerificationActivity) {
                    ((PayVerificationActivity) activity2).handleBackPress();
                } else {
                    activity2.finish();
                }
                break;
            default:
                CheckBettingWithdrawOtpFragment fragment2 = this.fragment;
                // The loading dialog is shown before the request. The result reaches
                // BettingOtpSendObserver on the main thread.
                fragment2.showLoadingDialog(true);
                // The amount and order number are copied from the fragment at tap time, so the
                // request reflects its current order fields.
                SendBettingOTPReq sendBettingOTPReq = new SendBettingOTPReq();
                sendBettingOTPReq.setAmount(fragment2.orderAmount);
                sendBettingOTPReq.setOrderNo(fragment2.orderNo);
                // subscribeOn keeps the network call off the main thread, and observeOn lets the
                // observer touch views safely.
                NetworkClients.instance.payApiService.sendBettingOTP(sendBettingOTPReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BettingOtpSendObserver(fragment2));
                break;
        }
    }
}
