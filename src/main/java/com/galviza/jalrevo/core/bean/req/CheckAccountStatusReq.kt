/*
 * Request with six String fields, each non-null in Kotlin and starting as an empty string, so
 * callers only set what they need.
 */
package com.galviza.jalrevo.core.bean.req

class CheckAccountStatusReq {
    @JvmField
    var itemId: String = ""
    @JvmField
    var categoryId: String = ""
    @JvmField
    var billerId: String = ""
    @JvmField
    var billerName: String = ""
    @JvmField
    var customerId: String = ""
    @JvmField
    var paymentItemType: String = ""

}
