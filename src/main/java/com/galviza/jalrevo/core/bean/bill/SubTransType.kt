/*
 * Groups the string codes for sub-transaction types on a singleton; they are plain vals, not
 * const, so Java code reads them through getters on the instance.
 */
package com.galviza.jalrevo.core.bean.bill

object SubTransType {
    /**
     * 销贩赚 || w4_01
     */
    val SUB_TRANS_TYPE_COUPON_PACKAGE = "w4_01"
    /**
     * 用户输码 || 24_03
     */
    val SUB_TRANS_TYPE_PAY_CODE = "24_03"
    /**
     * Merchant输码 || 24_04
     */
    val SUB_TRANS_TYPE_MERCHANT_PAY_CODE = "24_04"

    /**
     * 闪电购
     */
    val SUB_TRANS_TYPE_QUICK_BETTING = "96_01"
}
