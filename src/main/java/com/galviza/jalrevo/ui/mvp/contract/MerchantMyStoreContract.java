package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.rsp.MerchantInfoResp;
import com.galviza.jalrevo.core.bean.rsp.MerchantReceivedResp;
import com.galviza.jalrevo.core.bean.rsp.QrCodeOrderResp;

/**
 * The merchant's store page: store info, the amount received and the latest orders.
 */
public interface MerchantMyStoreContract {

    interface View extends IBaseView {
        void showLoadingView(boolean isShow);

        void handlerMerchantInfo(MerchantInfoResp info);

        void handlerMerchantReceived(MerchantReceivedResp resp);

        void handlerOrderRecently(QrCodeOrderResp resp);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
