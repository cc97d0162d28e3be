/*
 * Carries the state of one installment phone card: lock and temporary-unlock status, time values,
 * payment amounts with their display titles, button texts, and light and dark image references.
 * Every field is a nullable var that starts as null, and nothing here validates values or ties
 * fields together, so readers must handle any field being absent.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

class MobileInstallmentCardData {
    var tempLockActiveTitle: String? = null
    /**
     * The time fields are plain Long values, and this class fixes no unit or time zone for them.
     */
    var expireTime: Long? = null
    var deviceActiveTime: Long? = null
    /**
     * Amounts are stored as whole Long values, and this class applies no scaling or currency.
     */
    var unpaidAmount: Long? = null
    var loanNo: String? = null
    var type: String? = null
    var locked: Boolean? = null
    var imageLock: String? = null
    var imageLockNew: String? = null
    var imageLockDarkNew: String? = null
    var imageRefresh: String? = null
    var phoneBrandIocUrl: String? = null
    var titleBrandIocUrl: String? = null
    var imageLockDark: String? = null
    var imageRefreshDark: String? = null
    var phoneBrandIocUrlDark: String? = null
    var titleBrandIocUrlDark: String? = null
    var marketName: String? = null
    var memory: String? = null
    var storage: String? = null
    var btnTemporaryUnlockContent: String? = null
    var btnRepayContent: String? = null
    var btnExpireIn: String? = null
    var repaymentStatus: Int? = null
    /**
     * This field is a plain Int, and OverdueStatus names 0 and 1 for it, but nothing here limits
     * it to those two values.
     */
    var overDueStatus: Int? = null
    var repaymentReminderContent: String? = null
    var repaymentReminderBackground: String? = null
    var brand: String? = null
    var totalOutstandingAmount: Long? = null
    var totalOutstandingAmountTitle: String? = null
    var monthlyPaymentAmount: Long? = null
    var monthlyPaymentAmountTitle: String? = null
    var unpaidAmountTitle: String? = null
    var weeklyPaymentAmount: Long? = null
    var weeklyPaymentAmountTitle: String? = null
    var deviceActiveTitle: String? = null
    var dailyPaymentAmount: Long? = null
    var dailyPaymentAmountTitle: String? = null
    var itemStyle: String? = null

    // 减免红点相关字段
    var exemptionBadgeVisible: Boolean? = null
    var exemptionExpireTime: Long? = null
    var exemptionBadgeAssetUrl: String? = null
}
