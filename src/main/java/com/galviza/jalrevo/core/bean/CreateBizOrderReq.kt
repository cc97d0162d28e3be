/*
 * Request fields for creating an order; all are mutable and nullable.
 */
package com.galviza.jalrevo.core.bean

class CreateBizOrderReq(
        var transType: String?,
        var orderSourceType : Int?,
        var accountNo : String?,
        var amount : Long?,
        var transferNotes : String?
)
