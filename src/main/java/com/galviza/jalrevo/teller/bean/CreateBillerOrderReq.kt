/*
 * Collects the parameters for creating a biller order as mutable properties that are set one by
 * one after construction and then passed as SingleLiveData parameters.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * 生单接口所需参数bean
 */
class CreateBillerOrderReq : SingleLiveData.Params {

    var billerId: String? = null

    var billerName: String? = null

    var paymentItemId: String? = null

    var paymentItemName: String? = null

    var customerId: String? = null
    var customerDisplayName: String? = null

    var transType: String? = null

    /**
     * The amount fields are non-null Longs that start at 0, so an amount that is never set reads
     * as zero.
     */
    var businessAmount: Long = 0
    var debtAmount: Long = 0

    var verifyNetwork = false

    var categoryId: String? = null

    var renewal = false

    /**
     * The currency is read from BaseApplication once, when each instance is created, and later
     * changes there do not update it.
     */
    var currency: String? = BaseApplication.getCurrency()
    var discountPackageId: String? = null
    var payFee: Long = 0

    var payAmount: Long = 0
    var payeeAmount: Long = 0
    var businessType = 0
    var icon: String? = null
    var referenceId: String? = null
    var familyAccountCheck = false
    var returnPoint: Long = 0
    var address: String? = null
    var fullName: String? = null
    var validity: String? = null
    /**
     * queryOutstanding is the only flag that starts true; the other Boolean flags start false.
     */
    var queryOutstanding = true
    var sourceCategoryId: String? = null
}
