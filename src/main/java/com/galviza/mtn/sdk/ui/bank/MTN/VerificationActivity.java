package com.galviza.mtn.sdk.ui.bank.MTN;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.camera.core.impl.utils.futures.ActionRunnable;

import app.login.VerificationLoginCallback;

import api.AppState;

import com.galviza.mtn.sdk.http.req.LoginReq;
import com.galviza.mtn.sdk.http.resp.LoginResp;

import config.BankType;
import config.MtnSdkManager;

import login2.OtpVerifyPresenter;
import login2.VerifyActivity;
import login2.VerifyActivity.VerifyView;

/**
 * MTN verification screen. It takes a 6-digit OTP and sends the login request with bank code
 * "100018".
 */
public class VerificationActivity extends VerifyActivity {

    @Override
    public final BankType getStyle() {
        return BankType.MTN_;
    }

    @Override
    public final void showError(String password) {
        LoginReq req;
        // Only businessType 1 sends a request. Any other value returns before showLoading, so no
        // loading state is left on screen.
        if (businessType == 1) {
            req = new LoginReq();
            BankType bankType = BankType.MTN_NG;
            req.bankCode = "100018";
            req.loginId = MtnSdkManager.getInstance().callbackUrl;
            req.password = password;
        } else {
            return;
        }
        // Loading is shown before the request starts; VerificationLoginCallback receives the
        // LoginResp.
        ((OtpVerifyPresenter) view).confirmButton.showLoading();
        AppState.request("/api/v1/openBanking/login",
                req,
                new VerificationLoginCallback(this),
                LoginResp.class);
    }

    @Override
    public final void onContentReady() {
        OtpVerifyPresenter view = (OtpVerifyPresenter) this.view;
        view.otpInput.setDigit(6);
        String code = getIntent().getStringExtra("SEND_SMS_STATUS");
        String msg = getIntent().getStringExtra("SEND_SMS_MSG");
        // Only the exact status "00000000" counts as sent. A null or any other code takes the else
        // branch, and the constant-first equals keeps null from throwing.
        if ("00000000".equals(code)) {
            // Start the 60 second resend countdown
            view.countdownEndTime = SystemClock.elapsedRealtime() + 60000L;
            Handler handler = new Handler(Looper.getMainLooper());
            // The first tick runs on the main looper 500 ms later.
            handler.postDelayed(new ActionRunnable(view, 13, handler, false), 500L);
            view.infoView.setTextColor(Color.parseColor("#202046"));
            view.infoView.setText(msg);
            view.infoView.setVisibility(View.VISIBLE);
        } else {
            // When the send failed, resend is available at once and the message is shown as an
            // error instead of info text.
            view.enableResend();
            view.showError(msg);
        }
    }
}
