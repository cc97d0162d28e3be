package refundobservers;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp;
import com.galviza.jalrevo.main.export.bean.rsp.OrderRefundDataBean;
import com.galviza.jalrevo.main.export.bean.rsp.QueryRefundBillDetailRsp;
import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivityBackup;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import se.ApiCallback;

/**
 * Reply of the refund detail query of extra data "50": drawn by the page like the generic refund
 * reply; a failed or empty reply shows the error dialog with its try-again button, a transport
 * failure a toast.
 */
public final class Refund2DetailObserver extends ApiCallback<CommonBeanResult<QueryRefund2BillDetailRsp>> {
    public final RefundStatementDetailActivityBackup activity;

    public Refund2DetailObserver(RefundStatementDetailActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onSuccess(CommonBeanResult<QueryRefund2BillDetailRsp> result) {
        activity.showLoadingDialog(false);
        if (result != null && result.isSuccess() && result.data != null) {
            activity.setRefundResp2View(toRefundDetail(OrderRefundDataBean.createDataBean(result.data)));
        } else {
            RefundStatementDetailActivityBackup.showErrorDialog(activity, result == null ? null : result.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }

    /**
     * The adapted detail in the form the page draws (the generic refund reply's bean).
     */
    public static QueryRefundBillDetailRsp toRefundDetail(OrderRefundDataBean bean) {
        QueryRefundBillDetailRsp rsp = new QueryRefundBillDetailRsp();
        rsp.setOrderNo(bean.orderNo);
        rsp.setPreOrderNo(bean.preOrderNo);
        rsp.setPreTransType(bean.preTransType);
        rsp.setCreateTime(bean.createTime);
        rsp.setComplateTime(bean.complateTime);
        rsp.setRecieveMethod(bean.recieveMethod);
        rsp.setAmount(bean.amount);
        rsp.setPaymentType(bean.paymentType);
        rsp.setStatusDesc(bean.statusDesc);
        rsp.setJumpUrl(bean.jumpUrl);
        rsp.setOrderStatusInfo(bean.orderStatusInfo);
        return rsp;
    }
}
