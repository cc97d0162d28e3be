package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.req.AddBankAccSendOtpReq;
import com.galviza.jalrevo.core.bean.req.AddBankAccountReq;
import com.galviza.jalrevo.core.bean.req.BindBankAccountReq;
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq;
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq;
import com.galviza.jalrevo.core.bean.rsp.AddBankAccSendOtpRsp;
import com.galviza.jalrevo.core.bean.rsp.AddPayBankAccRsp;
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp;
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp;

import java.util.List;

/**
 * Adding or binding a bank account, with the checks and the OTP that come before it.
 */
public interface AddBankAccountContract {

    interface IView extends BasePaymentContract.IView {
        void handlePaymentMethods(List<?> paymentMethods);

        void handleBindResult(BindActionRsp rsp);

        void handleAddBankAccountResult(AddPayBankAccRsp rsp);

        void handleAddTzBankAccountResult(CommonResult rsp);

        void handleCheckCardBindNum(CommonResult rsp);

        void handleCheckInputBankAccountInfoRsp(CheckBankCardInfoReq req, CheckBankCardInfoRsp rsp);

        void handleOtpResult(AddBankAccSendOtpRsp rsp);
    }

    interface IPresenter extends BasePaymentContract.IPresenter {
        void addBankAccount(AddBankAccountReq req);

        void addBankAccountSendOtp(AddBankAccSendOtpReq req);

        void addTzBankAccount(AddBankAccountReq req);

        void bindBankAccount(BindBankAccountReq req);

        void checkCardBindNum(CheckCardBindNumReq req);

        void checkInputBankAccountInfo(CheckBankCardInfoReq req);

        void queryPaymentMethod();
    }
}
