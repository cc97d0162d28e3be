package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.req.VerifyRiskControlSmsReq;
import com.galviza.jalrevo.core.bean.rsp.VerifyRiskControlSmsRsp;

/**
 * The one-time code a risk-control check sends by SMS or voice, and its verification.
 */
public interface RiskControlCheckOtcContact {

    interface View extends IBaseView {
        void showLoadingView(boolean show);

        void showErrorMessage(String message);

        void handleCheckResult(VerifyRiskControlSmsRsp rsp);
    }

    interface Presenter {
        void checkSms(VerifyRiskControlSmsReq req);

        void sendSms(int scene, int voiceSms);
    }
}
