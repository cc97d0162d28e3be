/*
 * Immutable data class for confirmed bill order details; every field is nullable.
 */
package com.galviza.jalrevo.teller.bean.resp

data class BillOrderInfoConfirmData(
        val accountName: String?,
        val address: String?,
        val billerName: String?,
        val customerId: String?,
        val itemId: String?,
        val itemName: String?
)
