package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherReq;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;

/**
 * Collecting the money of a voucher on the collect money result screen.
 */
public interface CollectMoneyResultContract {

    interface IView extends IBaseView {
        void showApplyVoucherResult(ApplyVoucherResp resp);

        void showApplyVoucherError(String respMsg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void applyVoucher(ApplyVoucherReq applyVoucherReq);
    }
}
