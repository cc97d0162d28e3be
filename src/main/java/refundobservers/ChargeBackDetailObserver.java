package refundobservers;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.main.export.bean.rsp.ChargeBackOrderRsp;
import com.galviza.jalrevo.main.export.bean.rsp.OrderRefundDataBean;
import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivityBackup;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import se.ApiCallback;

/**
 * Reply of the charge-back detail query (extra data "53" and "f7"): adapted to the refund form
 * (OrderRefundDataBean's charge-back mapping) and drawn by the page; a failed or empty reply shows
 * the error dialog with its try-again button, a transport failure a toast.
 */
public final class ChargeBackDetailObserver extends ApiCallback<CommonBeanResult<ChargeBackOrderRsp>> {
    public final RefundStatementDetailActivityBackup activity;

    public ChargeBackDetailObserver(RefundStatementDetailActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onSuccess(CommonBeanResult<ChargeBackOrderRsp> result) {
        activity.showLoadingDialog(false);
        if (result != null && result.isSuccess() && result.data != null) {
            OrderRefundDataBean bean = OrderRefundDataBean.createDataBean(activity, result.data, activity.extraData);
            activity.setRefundResp2View(Refund2DetailObserver.toRefundDetail(bean));
        } else {
            RefundStatementDetailActivityBackup.showErrorDialog(activity, result == null ? null : result.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
