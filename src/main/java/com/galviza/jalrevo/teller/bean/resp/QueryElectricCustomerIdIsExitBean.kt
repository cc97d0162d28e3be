/*
 * Holds the fields of a customer lookup result as mutable nullable properties; only debtAmount has
 * a default, zero.
 */
package com.galviza.jalrevo.teller.bean.resp

data class QueryElectricCustomerIdIsExitBean (

    var familyAccountExist: Boolean?,

    var errorInfo: String?,

    var customerId: String?,

    var customerName: String?,

    var paymentItemType: String?,

    var valid: Boolean?,

    var debtValidation: Boolean?,

    var actualPaymentItemType: String?,

    var tips: String?,

    var debtAmount: Long? = 0
)
