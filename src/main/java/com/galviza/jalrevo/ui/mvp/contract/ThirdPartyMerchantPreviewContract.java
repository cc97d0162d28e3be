package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCompleteReq;
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderPreviewReq;

/**
 * Paying a third-party merchant's order: its preview, the payment methods and the completion.
 */
public interface ThirdPartyMerchantPreviewContract {

    interface IView extends SelectPaymentContract.IView {
        void showPreviewPayInfo(CommonBeanResult result);

        void showPreviewPayInfoError(String respMsg);

        void showMerchantOrder(CommonResult result);

        void showMerchantOrderError(String message);
    }

    interface IPresenter extends SelectPaymentContract.IPresenter {
        void completeMerchantOrder(MerchantOrderCompleteReq req);

        void queryPaymentMethod(MerchantOrderPreviewReq req);

        void queryPreviewPayInfo(MerchantOrderPreviewReq req);
    }
}
