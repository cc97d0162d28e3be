/*
 * Bank account OTP step in which the user asks for a code, types it and continues. Tapping the
 * send view hides the invalid-code tip, disables the send view, stamps it with the tap time, posts
 * countdownRunnable on it and requests a code from fundSendOtp with the otpReference read in
 * onCreate. Each text change enables the continue view only while the input is non-empty. The
 * close and continue views go through ClickDispatcher, not this fragment's onClick.
 */
package com.galviza.jalrevo.core.ui.fragment.verify;

import app.bridge.NetworkClients;

import app.callback.ResponseObserver2;

import app.task.TaskRunnable;

import app.ui.click.ClickDispatcher;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galviza.jalrevo.core.bean.req.FundSendOtpReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel;
import com.galviza.jalrevo.custom_view.StateListTextView;
import com.galviza.jalrevo.custom_view.model.ModelSendSms;

import app.resources9.ViewIds;
import app.resources9.LayoutIds;
import app.resources9.ResourceIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckBankAccountOtpFragment
        extends BaseVerifyFragment<PayVerifyViewModel>
        implements View.OnClickListener, TextWatcher {
    public ModelSendSms sendOtpView;
    public TextView sendCodeView;
    public TextView tipTextView;
    public StateListTextView continueView;

    /**
     * Read from the "otp_reference" argument in onCreate, which runs before initView, so it is set
     * before any send tap; it is null when the argument is missing.
     */
    public String otpReference;

    public final TaskRunnable countdownRunnable = new TaskRunnable(this, 8);

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_fragment_check_bank_account_otp;
    }

    public final int getToolbarType() {
        return 0;
    }

    @Override
    public final int initView() {
        super.initView();
        View rootView = this.rootView;
        sendOtpView = rootView.findViewById(ViewIds.send_opt_mss);

        tipTextView = rootView.findViewById(ViewIds.invalidate_otp_tip_tv);
        continueView = rootView.findViewById(ViewIds.textViewContinue);

        bindCloseListener(rootView.findViewById(ViewIds.ivClose));
        continueView.setOnClickListener(new ClickDispatcher(this, 11));

        sendCodeView = sendOtpView.tvSendSms;

        sendCodeView.setOnClickListener(this);
        sendOtpView.inputEt.addTextChangedListener(this);

        sendCodeView.setEnabled(true);
        // Resets the send view to its idle state: enabled, showing the default text, and with no
        // pending post of countdownRunnable left from an earlier tap.
        sendCodeView.removeCallbacks(countdownRunnable);
        sendCodeView.setText(ResourceIds.core_send_code);
        return 0;
    }

    @Override
    public final void loadData() {

    }

    /**
     * Only the send view registers this fragment as its click listener, so every call here is a
     * send request.
     */
    @Override
    public final void onClick(View view) {
        tipTextView.setVisibility(View.GONE);

        // Disabling comes before the request so further taps cannot send more codes while the view
        // stays disabled; the tag holds elapsedRealtime, a clock unaffected by wall-clock changes.
        sendCodeView.setEnabled(false);
        sendCodeView.setTag(SystemClock.elapsedRealtime());
        sendCodeView.post(countdownRunnable);

        // The call runs on the io scheduler, and ResponseObserver2 receives the response on the
        // main thread.
        FundSendOtpReq request = new FundSendOtpReq();
        request.reference = otpReference;

        (NetworkClients.INSTANCE.service)
                .fundSendOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver2(this, 22));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            otpReference = getArguments().getString("otp_reference");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole input rather than the changed range, so deleting the last character
        // disables continue again.
        String otp = sendOtpView.inputEt.getText().toString();
        if (!TextUtils.isEmpty(otp)) {
            continueView.setEnabled(true);
        } else {
            continueView.setEnabled(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
