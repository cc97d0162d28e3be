package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.main.export.bean.rsp.MerchantListRsp;

import java.util.List;

/**
 * The merchants the user pays automatically: list them and unbind one.
 */
public interface MerchantPaymentListContract {

    interface View extends IBaseView {
        void showLoadingView(boolean show);

        void showFailMessage(String message);

        void updateMerchantList(List<MerchantListRsp> list);
    }

    interface Presenter<T> extends IBasePresenter<T> {
        void queryMerchantList();

        void unbind(String merchantId);
    }
}
