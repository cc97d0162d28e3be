/*
 * Handles the two buttons of the bank-account OTP screen. Mode 0 hands the typed code to the
 * fragment's pay verification callback. Any other mode asks the pay API to resend the code and
 * shows a loading dialog until the response arrives on the main thread. The response then either
 * shows the error in a toast or restarts the resend countdown.
 */
package app.ui.verify;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.bridge.NetworkClients;
import app.callback.ResponseObserver2;

import com.galviza.jalrevo.core.bean.req.UbaBankPaySendOtpReq;
import com.galviza.jalrevo.core.callback.PayVerificationCallback;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUbaBankAccountOTPFragment;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public final class CheckUbaOtpClickListener implements View.OnClickListener {
    public final CheckUbaBankAccountOTPFragment fragment;
    public final int mode;

    public CheckUbaOtpClickListener(CheckUbaBankAccountOTPFragment checkUbaBankAccountOTPFragment, int mode) {
        this.mode = mode;
        this.fragment = checkUbaBankAccountOTPFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckUbaBankAccountOTPFragment otpFragment = this.fragment;
        switch (this.mode) {
            case 0:
                {
                    // With no callback, the click does nothing at all, and the input is not even
                    // read.
                    PayVerificationCallback callback = otpFragment.getPayVerificationCallback();
                    if (callback != null) {
                        TextView otpInput = otpFragment.getOtpInput();
                        Editable editableText;
                        String otp;
                        // The assignment inside the condition keeps the editable in a local. A
                        // missing input view or editable sends null rather than an empty string.
                        if (otpInput != null && (editableText = otpInput.getEditableText()) != null) {
                            otp = editableText.toString();
                        } else {
                            otp = null;
                        }
                        callback.verifyPayMethod(otp, 13);
                    }
                    return;
                }
            default:
                {
                    // Ask the server to send a new OTP
                    UbaBankPaySendOtpReq req = new UbaBankPaySendOtpReq(otpFragment.getOtpReference());
                    // The dialog is shown before subscribing, and the response lambda hides it on
                    // both the error and the success path.
                    otpFragment.showLoadingDialog(true);
                    // subscribeOn runs the request on the IO scheduler, and observeOn delivers the
                    // result on the main thread, where the lambda touches views.
                    NetworkClients.INSTANCE.payApiService.ubaBankAccPayResendOtp(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver2(otpFragment, (error, data) -> {
                                otpFragment.showLoadingDialog(false);
                                // A non-null error takes precedence. The data argument is not read
                                // on either path, and with no countdown timer a success changes
                                // nothing beyond hiding the dialog.
                                if (error != null) {
                                    ToastUtils.showLong(error);
                                } else if (otpFragment.getCountDownTimer() != null) {
                                    // The new code is on its way, so the resend link counts down again.
                                    if (otpFragment.getResendView() != null) {
                                        otpFragment.getResendView().setEnabled(false);
                                    }
                                    otpFragment.getCountDownTimer().start();
                                }
                                // The lambda returns Unit.INSTANCE because ResponseObserver2 takes
                                // a Kotlin function that returns Unit.
                                return Unit.INSTANCE;
                            }));
                    return;
                }
        }
    }
}
