/*
 * Holds the repayment card's title, style, account data and two jump-detail entries in nullable,
 * mutable fields.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

class AboutRepaymentCardData {
    var title: String? = null
    var itemStyle: String? = null
    var myAccount: MyAccountData? = null
    var addBankCard: JumpDetailData? = null
    var aboutPhoneLock: JumpDetailData? = null
}
