/*
 * Holds the reply to a QR bill detail request: a CommonResult plus a nullable data object whose
 * fields are all mutable and mostly nullable. The data object checks the current member id from
 * EventPoster against its own member ids. That check decides the sign shown before the formatted
 * order amount.
 */
package com.galviza.jalrevo.credit.bean.resp

import app.event.EventPoster
import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.CommonResult

class OcInstallmentQRBillDetailResp(var data: OcInstallmentQRBillDetailData?) :
    CommonResult() {

    /**
     * Amount fields are Long. Only grantAwardValue and businessDiscountAmount are non-null, with a
     * default of 0.
     */
    class OcInstallmentQRBillDetailData(
        var bankName: String?,
        var bankUrl: String?,
        //第三方支付渠道返回错误码
        var channelErrorCode: String?,
        var countryCode: String?,
        var couponAmount: Long?,
        var couponId: String?,
        var createTime: Long?,
        //优惠券优惠金额
        var discountAmount: Long?,
        //支付失败描述
        var errorMsg: String?,
        var id: String?,
        var installmentsNumber: String?,
        var loyaltyAmount: Long?,
        var loyaltyPoint: Long?,
        var memberAvatar: String?,
        var memberId: String?,
        var memberName: String?,
        var memberPhone: String?,
        //商户memberId
        var merchantMemberId: String?,
        var merchantName: String?,
        var merchantNo: String?,
        var orderAmount: Long?,
        var orderNo: String?,
        //订单状态
        var orderStatus: Int?,
        //订单状态描述
        var orderStatusDesc: String?,
        var orderType: Int?,
        //支付总金额
        var payAmount: Long?,
        //抽佣
        var payFee: Long?,
        var payId: String?,
        var payStatus: Int?,
        var payType: Int?,
        var payeeAccountId: String?,
        var payeeAccountType: Int?,
        var payeeMemberId: String?,
        var payerAccountId: String?,
        var payerAccountType: Int?,
        var payerBankCode: String?,
        var payerBankName: String?,
        var payerCardNo: String?,
        var payerCardType: Int?,
        var remark: String?,
        var returnPoint: Long?,
        //风险提示
        var riskTips: String?,
        //faq链接
        var faqLink: String?,
        //风控原因code
        var riskType: String?,
        var subPayId: String?,
        //税费
        var taxFee: Long?,
        var transType: String?,
        var updateTime: Long?,
        //奖励金支付
        var grantAwardValue: Long = 0,
        //业务优惠金额
        var businessDiscountAmount: Long = 0,
    ) {
        // True when memberId equals EventPoster.currentMemberId(). With a null memberId it holds
        // only if that call also returns null.
        fun isCustomerType(): Boolean {
            return EventPoster.currentMemberId() == memberId
        }

        // Runs the same check against merchantMemberId, and symbolAmount tries this one first.
        fun isMemberType(): Boolean {
            return EventPoster.currentMemberId() == merchantMemberId
        }

        // Picks the prefix in order: a merchant match gives "+", else a customer match gives "-",
        // else no sign. A member matching both ids therefore gets "+". A null orderAmount is
        // formatted as 0L.
        fun symbolAmount(): String {
            val symbol = if (isMemberType()) "+" else if (isCustomerType()) "-" else ""
            return "$symbol${CommonUtils.formatAmount(orderAmount ?: 0L)}"
        }

    }
}
