/*
 * OTP check screen for a risk-control challenge. initView reads the RiskControlResult stored under
 * "result" in the arguments, finds the views and wires RiskControlOtcListener for resend and code
 * entry. initData picks the prompt from the business risk type. The presenter sends and verifies
 * codes and reports back through showErrorMessage or handleCheckResult. handleCheckResult
 * serializes the response data to JSON and returns it to RiskControlVerifyActivity as its result
 * before finishing it.
 */
package com.galviza.jalrevo.core.ui.fragment;

import app.resources9.ResourceIds;
import app.payment.RiskControlCheckOtcPresenter;
import app.resourceids.LayoutIds;
import app.resources9.ViewIds;
import app.util.HandlerWrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.RiskControlResult;
import com.galviza.jalrevo.core.bean.rsp.VerifyRiskControlSmsRsp;
import com.galviza.jalrevo.core.ui.activity.RiskControlVerifyActivity;
import com.galviza.jalrevo.core.ui.mvp.contract.RiskControlCheckOtcContact;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeView;
import com.galviza.jalrevo.custom_view.PinEntryView;

public class RiskControlCheckOtcFragment extends BaseMVPFragment<RiskControlCheckOtcPresenter> implements RiskControlCheckOtcContact.View {
    public OneTimeCodeView oneTimeCodeView;
    public RiskControlResult riskControlResult;
    public TextView messageView;

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_fragment_risk_control_check_otc;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the resend countdown on each resume. This relies on initView having set
        // oneTimeCodeView first.
        this.oneTimeCodeView.startResendCountdown();
    }

    @Override
    public final int initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // riskControlResult stays null when no arguments are set; initData then leaves the
            // message text unchanged.
            this.riskControlResult = (RiskControlResult) arguments.getParcelable("result");
        }
        this.messageView = (TextView) this.rootView.findViewById(ViewIds.textViewMessage);
        this.oneTimeCodeView = (OneTimeCodeView) this.rootView.findViewById(ViewIds.viewOtc);
        // Two separate listener objects, both bound to this fragment: one takes resend requests
        // and the other takes completed PIN entry.
        this.oneTimeCodeView.setSendCodeListener(new RiskControlOtcListener(this));
        this.oneTimeCodeView.setCodeEnteredListener(new RiskControlOtcListener(this));
        return 0;
    }

    @Override
    public final void initData() {
        RiskControlResult riskControlResult = this.riskControlResult;
        if (riskControlResult != null) {
            // Comparing on the literal accepts a null type. "10" in any case picks message 1, and
            // every other value, null included, picks message 2.
            if ("10".equalsIgnoreCase(riskControlResult.businessRiskType)) {
                this.messageView.setText(ResourceIds.core_msg_verify_otp_for_risk_control_1);
                return;
            }
            this.messageView.setText(ResourceIds.core_msg_verify_otp_for_risk_control_2);
        }
    }

    @Override
    public final void showErrorMessage(String str) {
        OneTimeCodeView oneTimeCodeView = this.oneTimeCodeView;
        if (oneTimeCodeView != null) {
            // Shows the error and clears the PIN field so the whole code is entered again. If the
            // view was never found, nothing happens.
            oneTimeCodeView.setError(str);
            PinEntryView pinEntryView = this.oneTimeCodeView.pinEntryView;
            if (pinEntryView != null) {
                pinEntryView.setText("");
            }
        }
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new RiskControlCheckOtcPresenter();
    }

    @Override
    public final void handleCheckResult(VerifyRiskControlSmsRsp verifyRiskControlSmsRsp) {
        FragmentActivity activity = getActivity();
        // Acts only when the response carries data and the host is RiskControlVerifyActivity;
        // otherwise the screen stays open.
        if (verifyRiskControlSmsRsp != null && verifyRiskControlSmsRsp.data != null && (activity instanceof RiskControlVerifyActivity)) {
            Activity verifyActivity = (RiskControlVerifyActivity) activity;
            Object data = verifyRiskControlSmsRsp.data;
            // The Gson instance held by HandlerWrapper serializes the response data to a JSON
            // string.
            String json = ((Gson) HandlerWrapper.getInstance().target).toJson(data);
            // Hand the verification result back to the caller
            if (!TextUtils.isEmpty(json)) {
                Intent intent = new Intent();
                intent.putExtra("extra_data", json);
                // The JSON goes under "extra_data".
                verifyActivity.setResult(Activity.RESULT_OK, intent);
            } else {
                // An empty JSON string returns RESULT_CANCELED with no extras.
                verifyActivity.setResult(Activity.RESULT_CANCELED);
            }
            // finish runs after either branch, so the caller receives exactly one result.
            verifyActivity.finish();
        }
    }
}
