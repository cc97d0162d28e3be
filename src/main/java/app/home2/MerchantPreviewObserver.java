/*
 * Sends the replies to ThirdPartyMerchantPresenter's merchant-payment requests to its view, which
 * it casts to ThirdPartyMerchantPreviewContract.IView. Variant 0 serves queryPreviewPayInfo and
 * variant 1 serves completeMerchantOrder; any other value serves queryPaymentMethod, and the
 * presenter passes 2 for it. That last variant adds a second step: when the preview succeeds, it
 * sets the pay amount on the view and then asks the presenter for payment methods. Every variant
 * registers its disposable with the presenter, and each view call is skipped when the view is
 * null.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.main.export.bean.rsp.MerchantOrderPreviewResp;
import com.galviza.jalrevo.ui.mvp.contract.ThirdPartyMerchantPreviewContract;

import io.reactivex.disposables.Disposable;

public final class MerchantPreviewObserver extends BaseObserver {
    public final int variant;
    public final ThirdPartyMerchantPresenter presenter;

    public MerchantPreviewObserver(ThirdPartyMerchantPresenter thirdPartyMerchantPresenter, int variant) {
        this.variant = variant;
        this.presenter = thirdPartyMerchantPresenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String msg) {
        int variant = this.variant;
        String str = msg;
        ThirdPartyMerchantPresenter owner = this.presenter;
        // Only the order-completion variant has its own error callback; the preview variant and
        // the payment-method variant both use showPreviewPayInfoError.
        switch (variant) {
            case 0:
                ThirdPartyMerchantPreviewContract.IView merchantView = (ThirdPartyMerchantPreviewContract.IView) owner.view;
                if (merchantView != null) {
                    merchantView.showPreviewPayInfoError(str);
                    return;
                }
                return;
            case 1:
                ThirdPartyMerchantPreviewContract.IView merchantView2 = (ThirdPartyMerchantPreviewContract.IView) owner.view;
                if (merchantView2 != null) {
                    merchantView2.showMerchantOrderError(str);
                    return;
                }
                return;
            default:
                ThirdPartyMerchantPreviewContract.IView merchantView3 = (ThirdPartyMerchantPreviewContract.IView) owner.view;
                if (merchantView3 != null) {
                    merchantView3.showPreviewPayInfoError(str);
                    return;
                }
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object t) {
        int variant = this.variant;
        ThirdPartyMerchantPresenter thirdPartyMerchantPresenter = this.presenter;
        // Variant 0 forwards the whole CommonBeanResult, whether it succeeded or not, while the
        // default branch checks isSuccess itself.
        switch (variant) {
            case 0:
                CommonBeanResult it = (CommonBeanResult) t;
                ThirdPartyMerchantPreviewContract.IView iMerchantPreview = (ThirdPartyMerchantPreviewContract.IView) thirdPartyMerchantPresenter.view;
                if (iMerchantPreview != null) {
                    iMerchantPreview.showPreviewPayInfo(it);
                    return;
                }
                return;
            // Variant 1 expects the plain CommonResult that completeMerchantOrder returns.
            case 1:
                CommonResult orderResult = (CommonResult) t;
                ThirdPartyMerchantPreviewContract.IView iMerchantPreview2 = (ThirdPartyMerchantPreviewContract.IView) thirdPartyMerchantPresenter.view;
                if (iMerchantPreview2 != null) {
                    iMerchantPreview2.showMerchantOrder(orderResult);
                    return;
                }
                return;
            default:
                CommonBeanResult commonBeanResult = (CommonBeanResult) t;
                // A reply that arrives but reports failure goes to showPreviewPayInfoError with
                // its respMsg, the same callback that a transport failure uses.
                if (commonBeanResult.isSuccess()) {
                    ThirdPartyMerchantPreviewContract.IView iBuyVoucherView = (ThirdPartyMerchantPreviewContract.IView) thirdPartyMerchantPresenter.view;
                    if (iBuyVoucherView != null) {
                        // The data is cast to MerchantOrderPreviewResp, so this branch relies on
                        // queryMerchantPreviewInfo returning that type. The requestPaymentMethods
                        // call that follows reads the transaction type back from the view, passes
                        // 0 and two empty strings, and runs only when the view is not null.
                        iBuyVoucherView.setPayAmount(((MerchantOrderPreviewResp) commonBeanResult.data).getPayAmount());
                        // Load the payment methods once the amount to pay is known
                        thirdPartyMerchantPresenter.requestPaymentMethods(0, ((ThirdPartyMerchantPreviewContract.IView) thirdPartyMerchantPresenter.view).getTransType(), "", "");
                    }
                } else {
                    ThirdPartyMerchantPreviewContract.IView iMerchantPreview3 = (ThirdPartyMerchantPreviewContract.IView) thirdPartyMerchantPresenter.view;
                    if (iMerchantPreview3 != null) {
                        iMerchantPreview3.showPreviewPayInfoError(commonBeanResult.getRespMsg());
                    }
                }
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable d) {
        int variant = this.variant;
        Disposable disposable = d;
        ThirdPartyMerchantPresenter owner = this.presenter;
        // Every variant hands the disposable to addSubscription, so the switch does not change
        // what happens.
        switch (variant) {
            case 0:
                owner.addSubscription(disposable);
                return;
            case 1:
                owner.addSubscription(disposable);
                return;
            default:
                owner.addSubscription(disposable);
                return;
        }
    }
}
