/*
 * Holds one optional string, needShowAccountNo, which defaults to null.
 */
package com.galviza.jalrevo.send_money.bean.req

data class ExtendField(
    var needShowAccountNo: String? = null
)
