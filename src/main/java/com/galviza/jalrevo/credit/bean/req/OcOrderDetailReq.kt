/*
 * Pairs a payment ID with a card number, both nullable.
 */
package com.galviza.jalrevo.credit.bean.req

class OcOrderDetailReq(
    val payId       :String?,
    val cardNo      :String?,
)
