package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * data is nullable, so a successful CommonResult can still carry no order detail.
 */
class GetCashBoxOrderDetailResp(val data: CashBoxOrderDetail?) : CommonResult() {

    /**
     * Amounts, fee and rate may be null; both timestamps, paymentType and payStatus are always
     * present.
     */
    data class CashBoxOrderDetail(
        //操作名称
            val operateName: String?,
        //订单金额
            val paymentAmount: Long?,
        //成功金额
            val transferAmount: Long?,
        //手续费
            val fee: Long?,
        //本金
            val principal: Long?,
        //年利率
            val annualizedIncomeRatio: Float?,
        //完成时间
            val completionTime: Long,
        //创建时间
            val createDate: Long,
        //交易方式
            val paymentType: Int,
        //订单类型
            val transactionType: String?,
        //交易订单号
            val transactionId: String?,
        //支付状态
            val payStatus: Int,
        //付款人卡号
            val bankCard: String?,
        //付款人银行
            val payerBank: String?,
        //付款人账号
            val accountNumber: String?,
        //付款人姓名
            val accountName: String?,
        //付款人头像
            val headPortrait: String?,
        //优惠券金额
            val couponAmount: Long?,
        // Status card of the order detail screen (CashBoxOrderDetailActivity); absent in older
        // responses, so each defaults to null.
            val orderStatus: String? = null,
            val failCause: String? = null,
            val failedCause: String? = null,
            val status: String? = null,
            val hasSucceeded: Boolean? = null,
            val djBizLogo: String? = null,
            val djUserLogo: String? = null,
            val transactionDesc: String? = null,
            val transTime: String? = null,
            val sessionId: String? = null,
            val mdrFee: String? = null,
            val orderAmount: String? = null,
            val paidAmountTip: String? = null,
            val orderAmountTip: String? = null
    )
}
