/*
 * Requests payment preview info by handing a deferred API call and a result callback to a shared
 * request launcher, and inherits its other behaviour from SelectPaymentPresenter.
 */
package app.payment;

import app.common.prefs.AppUtils2;
import callbacks.ResultCallback2;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.mvp.contract.CorePaymentPreviewContract;

public final class CorePaymentPreviewPresenter extends SelectPaymentPresenter implements CorePaymentPreviewContract.Presenter {

    @Override
    public void queryPreviewInfo(PreviewPayInfoV2Req previewPayInfoV2Req) {
        // The error lambda ignores its message and returns Unit, leaving result handling to the
        // ResultCallback2 built with code 8.
        common.AppUtils2.launchRequest(this, (CorePaymentPreviewContract.View) this.view,
                new PreviewPayInfoCall(previewPayInfoV2Req, 0),
                new ResultCallback2(8, this, previewPayInfoV2Req),
                msg -> kotlin.Unit.INSTANCE, true, true);
    }
}
