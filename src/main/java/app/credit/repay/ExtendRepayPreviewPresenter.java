/*
 * Fetches the extension preview for CLRepaymentExtendPreviewActivity. It shows the activity's
 * loading dialog, sends the request through the shared NetworkClients API service on the I/O
 * scheduler, and lets ExtendRepayPreviewCallback handle the reply on the main thread.
 */
package app.credit.repay;

import app.payment.SelectPaymentPresenter;

import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.credit.contract.CLRepayPreviewContract;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendPreviewActivity;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ExtendRepayPreviewPresenter extends SelectPaymentPresenter implements CLRepayPreviewContract.ICLRepayPreviewPresenter {
    /**
     * Held directly so that the callback can hide the loading dialog through it.
     */
    public final CLRepaymentExtendPreviewActivity activity;

    public ExtendRepayPreviewPresenter(CLRepaymentExtendPreviewActivity cLRepaymentExtendPreviewActivity) {
        this.activity = cLRepaymentExtendPreviewActivity;
    }

    @Override
    public void queryPreviewInfo(PreviewPayInfoV2Req previewPayInfoReq) {
        // Shown before the request is sent; ExtendRepayPreviewCallback hides it on both its
        // success and failure paths.
        this.activity.showLoadingDialog(true);
        NetworkClients.INSTANCE.apiService.queryPreviewPayInfoV2(previewPayInfoReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExtendRepayPreviewCallback(this));
    }
}
