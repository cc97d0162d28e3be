package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.req.BindBankCardReq;
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq;
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq;
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp;
import com.galviza.jalrevo.core.bean.rsp.CardNoBankInfoRsp;
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp;
import com.galviza.jalrevo.core.bean.rsp.GetFundActivityConfigRsp;

import java.util.List;

/**
 * Entering a new bank card: the bank found from the card number, the checks, and binding it.
 */
public interface AddNewCardContract {

    /**
     * The card screens share the lookups; binding, the fund activity, the payment methods and the
     * card-info check reach only the screen that asks for them, so the others ignore them.
     */
    interface IView extends BasePaymentContract.IView {
        void getBindBankCardTips(CommonBeanResult<String> result);

        void handleCheckCardBindNum(CommonResult result);

        void handleGetBankInfoByCardNoRsp(CardNoBankInfoRsp rsp);

        default void handleBindResult(BindActionRsp response) {
        }

        default void handleFundActivityConfig(CommonBeanResult<GetFundActivityConfigRsp> result) {
        }

        default void handlePaymentMethods(List<PaymentMethod> paymentMethods) {
        }

        default void handleCheckInputBankCardInfoRsp(CheckBankCardInfoReq req, CheckBankCardInfoRsp response) {
        }
    }

    interface IPresenter extends BasePaymentContract.IPresenter {
        void getBankInfoByCardNo(String cardNo);

        void checkCardBindNum(CheckCardBindNumReq req);

        void getFundActivityConfig();

        void bindBankCard(BindBankCardReq req);

        void checkInputBankCardInfo(CheckBankCardInfoReq req);

        void getBindBankCardTips();

        void queryPaymentMethod();
    }
}
