/*
 * Holds the fields returned when a betting order is created; every top-level field is nullable and
 * mutable.
 */
package com.galviza.jalrevo.teller.bean.resp

data class CreateBettingOrderData(
    var orderNo: String?,
    var transType: String?,
    var billerName: String?,
    var calculationExtInfo: String?,
    var orderStatus: Int?,
    var orderStatusDesc: String?,
    var orderType: String?,
    var validateCustomerResp: ValidateCustomer?
) {
    /**
     * Customer check result; unlike the outer fields, both values here are non-null.
     */
    data class ValidateCustomer(
        var exists: Boolean,
        var name: String,
    )
}
