package app.callbacks2

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.ChargeBackOrderRsp
import com.galviza.jalrevo.main.export.bean.rsp.OrderRefundDataBean
import com.galviza.jalrevo.main.export.bean.rsp.QueryRefundBillDetailRsp
import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivity
import io.reactivex.functions.Consumer

/**
 * Result of the refund detail queries. kind 0 is the charge-back query, kind 1 the refund query;
 * both are adapted to one OrderRefundDataBean and drawn by the activity. A failed or empty result
 * shows the error dialog with its try-again button.
 */
class RefundResponseConsumer(
    private val activity: RefundStatementDetailActivity,
    private val kind: Int
) : Consumer<CommonBeanResult<*>> {

    override fun accept(result: CommonBeanResult<*>) {
        activity.showLoadingDialog(false)
        val data = result.data
        if (!result.isSuccess || data == null) {
            RefundStatementDetailActivity.showErrorDialog(activity, result.respMsg)
            return
        }
        val orderDetail = when (kind) {
            0 -> OrderRefundDataBean.createDataBean(activity, data as ChargeBackOrderRsp, activity.extraData)
            else -> OrderRefundDataBean.createDataBean(data as QueryRefundBillDetailRsp)
        }
        activity.bindRefundSummary(orderDetail)
        activity.addRefundDetailItems(orderDetail)
    }
}
