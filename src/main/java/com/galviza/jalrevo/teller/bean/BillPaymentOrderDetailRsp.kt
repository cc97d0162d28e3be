/*
 * Holds the detail of one bill payment order as mutable nullable fields on top of
 * BaseOrderDetailBean, covering the biller, payer, amounts, status, redeem codes and auto-renewal
 * data. It has no logic of its own. Every field starts null except the two Boolean flags, which
 * start false, so any value that is never set stays null.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.BaseOrderDetailBean
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.bean.payment.PaymentFeeDetail

class BillPaymentOrderDetailRsp : BaseOrderDetailBean() {
    var address: String? = null
    var autoRenewalOrderFields: AutoRenewalOrderBean? = null
    var bankName: String? = null
    var billerId: String? = null
    var billerLogo: String? = null
    var billerName: String? = null
    var bonusAmount: Long? = null
    var bsstToken: String? = null
    var countryName: String? = null
    var currencySymbol: String? = null
    var customerDisplayName: String? = null
    var customerId: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var expireTime: Long? = null
    var feeDetailList: PaymentFeeDetail? = null
    var flexiDiscount: Long? = null
    var fullName: String? = null
    var icon: String? = null
    var itemName: String? = null
    var itemRemark: String? = null
    var memberName: String? = null
    var mobileNo: String? = null
    var orderStatus: Int? = null
    var orderStatusDesc: String? = null
    var orderStatusInfo: BillProcessDetail? = null
    var payId: String? = null
    /**
     * Starts null rather than as an empty map, so callers must check it before reading any key.
     */
    var payResultExtParam: HashMap<String, String>? = null
    var payerAccountType: Int? = null
    var payerBankName: String? = null
    var payerCardNo: String? = null
    var paymentItemId: String? = null
    var paymentItemName: String? = null
    var pendingCouponRemark: String? = null
    var rechargePIN: String? = null
    var redeemCode: String? = null
    var redeemCodeDisplay: String? = null
    var redeemDesc: String? = null
    var redeemNote: String? = null
    var redeemPin: String? = null
    var statusReplenishInfo: String? = null
    var tokenName: String? = null
    var unclaimedReturnPoint: Long? = null
    var needClaimPoint: Boolean? = false
    /**
     * Takes needClaimPoint's value once, at construction, which works because Kotlin runs property
     * initializers in declaration order and needClaimPoint is declared just above. Both therefore
     * start false, and later changes to needClaimPoint do not update renewal.
     */
    var renewal: Boolean? = needClaimPoint
}
