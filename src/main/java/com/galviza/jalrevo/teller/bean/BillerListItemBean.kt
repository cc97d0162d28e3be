/*
 * Carries one biller entry for a list, with its display texts, icons, per-payment limits and
 * verification settings, and is open so other beans can extend it. Most fields start as empty
 * strings, zero or false rather than null; the two label pictures are the exceptions and start
 * null.
 */
package com.galviza.jalrevo.teller.bean

open class BillerListItemBean {
    var billerLabelDarkPicture: String? = null
    var billerLabelPicture: String? = null
    var categoryId: String? = ""
    var billerId: String? = ""
    var billerName: String? = ""
    var shortName: String? = ""
    var abbreviatedName: String? = ""
    var customerField1: String? = ""
    var status: Int? = 0
    var institutionLogo: String? = ""
    var billerIcon: String? = ""
    var billerTips: String? = ""
    var billerLable: String? = ""
    var remark: String? = ""
    var recommend: Boolean? = false
    var hasCoupon: Boolean? = false
    var tips: String? = ""
    var userIdTips: String? = ""
    var inputTitle: String? = ""
    var inputTips: String? = ""
    var userIdCopy: String? = ""
    var discountText: String? = ""
    var amountTip: String? = ""
    var upperLimitPerTime: Long? = 0
    var lowerLimitPerTime: Long? = 0
    var minAmount: Long? = 0
    /**
     * Starts at Long.MAX_VALUE, so it is at or above any Long amount until a real limit is set.
     */
    var maxAmount: Long? = Long.MAX_VALUE
    var verificationMode: Int? = 0
    var conformationCodeTips: String? = ""
    /** The biller's fee for a withdraw, in the smallest unit. */
    var payFee: Long? = 0
    /** The biller's business type, sent with its withdraw order. */
    var billerType: Int? = 0
    var customerId: String? = ""
}
