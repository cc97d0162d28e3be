/*
 * Fetches the repayment preview for CLRepaymentPreviewActivity. It shows the loading dialog, sends
 * the request through the shared NetworkClients API service on the I/O scheduler, and lets
 * RepayPreviewCallback handle the reply on the main thread.
 */
package app.credit.repay;

import app.payment.SelectPaymentPresenter;

import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.credit.contract.CLRepayPreviewContract;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentPreviewActivity;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RepayPreviewPresenter extends SelectPaymentPresenter implements CLRepayPreviewContract.ICLRepayPreviewPresenter {
    /**
     * Held directly so the callback can hide the loading dialog through it.
     */
    public final CLRepaymentPreviewActivity activity;

    public RepayPreviewPresenter(CLRepaymentPreviewActivity cLRepaymentPreviewActivity) {
        this.activity = cLRepaymentPreviewActivity;
    }

    @Override
    public void queryPreviewInfo(PreviewPayInfoV2Req previewPayInfoReq) {
        // Shown before the request is sent; RepayPreviewCallback hides it on both success and
        // failure.
        this.activity.showLoadingDialog(true);
        NetworkClients.INSTANCE.apiService.queryPreviewPayInfoV2(previewPayInfoReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RepayPreviewCallback(this));
    }
}
