package login2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.mtn.verify.SendSmsCallback;
import app.res.StringRes2;

import api.AppState;

import com.galviza.mtn.sdk.http.req.SendSmsReq;
import com.galviza.mtn.sdk.http.resp.SendSmsResp;
import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

import config.MtnSdkManager;

import dialog.GatePageDialog;

/**
 * OTP body. It sends a code on init unless SEND_SMS_SWITCH is false, and it manages the resend
 * link.
 */
public final class OtpVerifyPresenter implements VerifyActivity.VerifyView {
    public final VerifyActivity activity;
    public TextView infoView;
    public InputView otpInput;
    public MTNButton confirmButton;
    public TextView resendView;
    public long countdownEndTime;

    public OtpVerifyPresenter(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        this.confirmButton.showLoading();
    }

    @Override
    public final void onInputsChanged() {
        this.confirmButton.status = 0;
        this.validate();
    }

    public final void validate() {
        if (this.confirmButton.isLoading()) {
            return;
        }
        String otp = this.otpInput.get();
        if (TextUtils.isEmpty(otp)) {
            this.confirmButton.showDisabledState();
        } else {
            this.confirmButton.showEnabledState();
        }
    }

    /**
     * Does nothing once the activity is destroyed. Otherwise it re-enables resend with the accent
     * colour.
     */
    public final void enableResend() {
        VerifyActivity activity = this.activity;
        if (activity.isDestroyed()) {
            return;
        }

        this.resendView.setEnabled(true);
        this.resendView.setText(StringRes2.mtn_str_resend);
        TextView resendView = this.resendView;
        activity.getStyle();
        resendView.setTextColor(Color.parseColor("#FFC90A"));
    }

    @Override
    public final void init() {
        // If the extra is missing it counts as true, so a code is sent by default.
        if (this.activity.getIntent().getBooleanExtra("SEND_SMS_SWITCH", true)) {
            this.sendOtp();
        }

    }

    public final void sendOtp() {
        SendSmsReq smsReq = new SendSmsReq();
        final VerifyActivity activity = this.activity;
        smsReq.bankCode = activity.getStyle().bankCode;
        MtnSdkManager manager = MtnSdkManager.getInstance();
        // loginId comes from the manager's callbackUrl field.
        smsReq.loginId = manager.callbackUrl;
        manager = MtnSdkManager.getInstance();
        smsReq.accountNo = null;
        smsReq.pin = activity.getIntent().getStringExtra("PIN");
        smsReq.token = activity.getIntent().getStringExtra("TOKEN");
        int defaultBusinessType = VerifyActivity.DEFAULT_BUSINESS_TYPE;
        // The dialog is created on first use and reused for every resend.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new GatePageDialog(activity, 0);
        }

        activity.loadingDialog.show();
        // Disable resend during the 60 second countdown
        if (!activity.isDestroyed()) {
            this.resendView.setEnabled(false);
            // The 60 is only the label text; resend is turned back on through enableResend.
            this.resendView.setText(activity.getString(StringRes2.mtn_str_resend_with_time, new Object[]{Integer.valueOf(60)}));
            this.resendView.setTextColor(Color.parseColor("#858A8F"));
        }

        // The reply goes to SendSmsCallback, which is given this presenter.
        AppState.request("/api/v1/openBanking/sendOtp", smsReq, new SendSmsCallback(this), SendSmsResp.class);
    }

    @Override
    public final void showError(String errorMsg) {
        // Errors appear in red in the info line; this body has no separate error view.
        this.infoView.setTextColor(Color.parseColor("#E41C1C"));
        this.infoView.setText(errorMsg);
        this.infoView.setVisibility(View.VISIBLE);
    }
}
