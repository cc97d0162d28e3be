package app.callback

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.req.OcOrderReq
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * The bill page's repay order (BillClickListener 9, an outstanding amount below the repay screen's
 * threshold): a created order opens the repay preview for the whole outstanding amount of [bill],
 * as the repay screen's own order observer does; a failure shows its message. [kind] 0 is the
 * create-order result.
 */
class OcOrderSubscriber(
    val fragment: OcBillFragment,
    val kind: Int,
    val req: OcOrderReq,
    val bill: OcCurBillData,
) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }

    override fun onSuccess(data: Any?) {
        val resp = data as OcOrderRsp? ?: return
        fragment.showLoadingDialog(false)
        if (resp.isSuccess) {
            ARouter.getInstance().build("/credit_score/oc_repay_preview_activity")
                .withLong("ok_card_repay_amount", req.amount ?: 0L)
                .withString("ok_card_repay_card_no", bill.cardNo)
                .withLong("ok_card_repay_bill_id", bill.id ?: 0L)
                .withString("ok_card_repay_order_no", resp.data?.orderId)
                .navigation(fragment.activity)
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    override fun onFailure(message: String?) {
        fragment.showLoadingDialog(false)
        ToastUtils.showLong(message)
    }
}
