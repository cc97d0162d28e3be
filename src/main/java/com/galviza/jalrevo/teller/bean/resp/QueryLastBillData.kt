/*
 * Mutable holder of bill fields; every property is nullable and stays null until it is assigned.
 */
package com.galviza.jalrevo.teller.bean.resp

class QueryLastBillData {
    var categoryId: Int? = null
    var categoryName: String? = null
    var paymentItemId: String? = null
    var paymentItemName: String? = null
    var customerId: String? = null
    var billerId: String? = null
    var billerName: String? = null
    var status: Int? = null
}
