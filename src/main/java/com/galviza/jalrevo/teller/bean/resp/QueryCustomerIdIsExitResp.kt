/*
 * Holds a customer-ID lookup response as nested data classes: the data block carries account
 * flags, biller fields and a customer record, which in turn holds items and renewal details.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.CheckCustomerIdRsp

/**
 * Every field here and in the nested classes is nullable, so callers must handle a missing data
 * block.
 */
data class QueryCustomerIdIsExitResp(
    val data: DataBean?
) : CommonResult() {

    data class DataBean(
        var familyAccountExist: Boolean?,
        var errorInfo: String?,
        var customerInfo: CustomerInfoBean?,
        var customerId: String?,
        var billerId: String?,
        var billerName: String?,
        var billerLogo: String?,
        var userIdTips: String?
    )

    /**
     * Amounts are Long values, and items reuse the item type from CheckCustomerIdRsp.
     */
    data class CustomerInfoBean(
        var available:Boolean?,
        var fullName: String?,
        var address: String?,
        var renewalAmount: Long?,
        var outstanding: Long?,
        var minAmount: Long?,
        var referenceId: String?,
        var items: List<CheckCustomerIdRsp.Item>?,
        var renewalInfo: RenewalInfoBean?
    )

    /**
     * Unlike the other nested classes, every field defaults to an empty string or zero, so it can
     * be built with no arguments.
     */
    data class RenewalInfoBean(
        var dueDate: String? = "",
        var itemId: String? = "",
        var itemName: String? = "",
        var price: Long? = 0,
        var renewalAmount: Long? = 0
    )
}
