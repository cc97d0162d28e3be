/*
 * Request carrying a biller ID and a customer ID, both nullable and copied from the constructor
 * arguments.
 */
package com.galviza.jalrevo.teller.bean

class CheckBettingValidationReq(
    billerId: String?,
    customerId: String?
) {
    var billerId: String?
    var customerId: String?

    init {
        this.billerId = billerId
        this.customerId = customerId
    }
}
