/*
 * Connects the OTP view's callbacks to the fragment's presenter. A send request asks for an SMS in
 * the scene derived from the risk type. An entered PIN becomes a VerifyRiskControlSmsReq passed to
 * checkSms. The listener reads the fragment's riskControlResult and mPresenter when each callback
 * fires, so both must be set by then.
 */
package com.galviza.jalrevo.core.ui.fragment;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.RiskControlResult;
import com.galviza.jalrevo.core.bean.req.VerifyRiskControlSmsReq;
import com.galviza.jalrevo.core.listener.OnSendCodeListener;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.blankj.utilcode.util.KeyboardUtils;

public final class RiskControlOtcListener implements OnSendCodeListener, PinEntryView.OnPinEnteredListener {
    public final RiskControlCheckOtcFragment fragment;

    public RiskControlOtcListener(RiskControlCheckOtcFragment riskControlCheckOtcFragment) {
        this.fragment = riskControlCheckOtcFragment;
    }

    @Override
    public void onSend(int i, int i2, String str) {
        RiskControlCheckOtcFragment riskControlCheckOtcFragment = this.fragment;
        // The SMS scene comes from riskControlResult's business risk type, and i is passed through
        // with it.
        riskControlCheckOtcFragment.mPresenter.sendSms(riskControlCheckOtcFragment.riskControlResult.getSmsSceneByBusinessRiskType(), i);
    }

    @Override
    public void onPinEntered(String str) {
        RiskControlCheckOtcFragment riskControlCheckOtcFragment = this.fragment;
        // Verify only once the full four-digit code is entered
        if (!TextUtils.isEmpty(str) && str.length() >= 4) {
            // Input shorter than four characters is ignored. Four or more triggers verification.
            KeyboardUtils.hideSoftInput(riskControlCheckOtcFragment.getActivity());
            // The request carries the entered code plus businessRiskType, disposal and flowId
            // copied from the same riskControlResult that configured the screen.
            VerifyRiskControlSmsReq verifyRiskControlSmsReq = new VerifyRiskControlSmsReq();
            verifyRiskControlSmsReq.code = str;
            RiskControlResult riskControlResult = riskControlCheckOtcFragment.riskControlResult;
            verifyRiskControlSmsReq.businessRiskType = riskControlResult.businessRiskType;
            verifyRiskControlSmsReq.disposal = riskControlResult.disposal;
            verifyRiskControlSmsReq.flowId = riskControlResult.flowId;
            riskControlCheckOtcFragment.mPresenter.checkSms(verifyRiskControlSmsReq);
        }
    }
}
