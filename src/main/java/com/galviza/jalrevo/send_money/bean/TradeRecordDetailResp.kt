/*
 * Holds the parsed shape of a trade record detail response: the fields inherited from CommonResult
 * plus an optional data object. RecordDetail collects sender, recipient, fee, tax, point and
 * status values for one order as plain mutable properties with defaults. TransferTax nests a list
 * of SubTax entries for an itemised tax breakdown. No logic runs here; callers read the fields
 * after the response has been filled in.
 */
package com.galviza.jalrevo.send_money.bean

import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.payment.PaymentFeeDetail
import com.galviza.jalrevo.core.bean.rsp.CashOrderExtendBean
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodComb

class TradeRecordDetailResp : CommonResult() {
    /**
     * Stays null until a payload supplies it, so callers must null-check it before reading any
     * detail.
     */
    var data: RecordDetail? = null

    class RecordDetail {
        /**
         * Non-null Long amounts default to 0, so a missing value reads the same as an explicit
         * zero.
         */
        var platformFee: Long = 0
        var csLevyFee: Long = 0
        var csLevyFeeJumpUrl: String? = null
        var customerServicePhone: String? = null
        var customerServiceTips: String? = null
        var platformCsLevyFee: Long = 0
        var taxFee: Long = 0
        var platformVat: Long = 0
        var receiptDesc: String? = null
        var compensation: TransferDetailCompensation? = null
        var cashEarned: Long = 0//cash earned by cashback
        var earlyRefundGuarantee: Int = 0
        var earlyRefundDesc: String? = null
        var earlyRefundPayerFee: Long = 0
        var transferTaxes: List<TransferTax>? = null
        var partnerPhone: String? = null
        var amount: Long = 0
        var businessType: Int = 0
        var cashOrderExtendDTO: CashOrderExtendBean? = null
        var channelTransactionId: String? = null
        var customerServiceHighlightText: String? = null
        var deductPoint: Long = 0//Pam Point used in this payment
        var detailBtnContent: String? = null//Button display content
        var detailBtnJumpUrl: String? = null
        var errorMessage: String? = null
        var feeDetailList: PaymentFeeDetail? = null
        var orderCompensate: OrderCompensateBean? = null
        var orderStatusInfo: BillProcessDetail? = null
        var orderStatusDesc: String? = null
        /**
         * Kept as raw integer codes that default to 0; nothing here maps them to text.
         */
        var orderStatus: Int = 0
        var payType: Int = 0
        var payTypeDesc: String? = null
        var paymentMethods: List<PaymentMethodComb>? = null
        var paymentTypeDesc: String? = null
        var pendingMessage: String? = null
        var receiveTypeDesc: String? = null
        var recipientFullName: String? = null//recipient name
        var recipientPhone: String? = null
        var recipientBankName: String? = null
        var recipientBankAccount: String? = null
        var recipientBankUrl: String? = null //recipient bank icon
        var recipientHeadImage: String? = null //recipient head image
        var recipientAmount: Long = 0//actual amount that recipient received
        var recipientFee: Long = 0
        var recipientTaxFee: Long = 0
        var recipientRemark: String? = null
        var redeemPoint: Long = 0 //Redeemed Pam Point
        var sendMemberId: String? = null
        var senderBankCard: String? = null //sender’s bank card
        var senderFullName: String? = null
        var senderHeadImage: String? = null //sender head image
        var senderPhone: String? = null
        var senderBankName: String? = null
        var senderRemark: String? = null
        var shopName: String? = null
        var successfulDesc: String? = null
        var transferApplication: String? = null
        /**
         * From here on, amounts are nullable Long with a 0L default. Unlike the non-null fields
         * above, they read as null when the payload sets them to null, so callers must handle both
         * null and 0.
         */
        var payAmount: Long? = 0L//应付金额
        var payFee: Long? = 0L
        var couponAmount: Long? = 0L//优惠券抵扣
        var discountAmount: Long? = 0L//交易优惠
        /**
         * These strings default to empty rather than null, yet stay nullable, so an absent value
         * and an explicit null can differ.
         */
        var orderNo: String? = ""
        var transTypeName: String? = ""
        var transType: String? = ""
        var returnBonus: Long? = 0L
        var createTime: Long? = 0L
        var updateTime: Long? = 0L
        var payeeQRAccountNo: String? = ""
        var partnerAccountNo: String? = ""

        /**
         * One tax line. Every numeric field starts as null rather than 0, and subTaxList is typed
         * as a MutableList, so holders can change the breakdown in place.
         */
        class TransferTax {
            var subTaxList: MutableList<SubTax>? = null
            var tax: Long? = null//税费
            var taxName: String? = null
            var subTaxTitle: String? = null
            var underlineTax: Long? = null //税费下划线金额
        }

        /**
         * Each property is a val initialised to null, so Kotlin code cannot reassign it after
         * construction.
         */
        class SubTax {
            val tax: Long? = null//税费
            val taxName: String? = null
            val taxDesc: String? = null
            val underlineTax: Long? = null //税费下划线金额
        }

        /**
         * Unlike TransferTax, its amounts are non-null Long values that default to 0.
         */
        class Tax {
            var platformTax: Long = 0
            var tax: Long = 0
            var taxDesc: String? = null
            var taxName: String? = null
            var taxJumpUrl: String? = null
        }
    }
}
