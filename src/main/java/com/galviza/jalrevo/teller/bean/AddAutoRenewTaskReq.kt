/*
 * Mutable request holder for transType, orderNo and itemId; each field starts as null.
 */
package com.galviza.jalrevo.teller.bean

class AddAutoRenewTaskReq {
    var transType: String? = null
    var orderNo: String? = null
    var itemId: String? = null
}
