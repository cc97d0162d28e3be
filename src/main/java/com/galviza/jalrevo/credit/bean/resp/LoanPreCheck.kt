/*
 * Holds sign type, card number, routing flag and sign items; signList is a MutableList, so any
 * holder can change its contents.
 */
package com.galviza.jalrevo.credit.bean.resp

class LoanPreCheck(
        val signType: Int? = null,
        val cardNo: String? = null,
        val needRoute: Boolean? = null,
        val signList: MutableList<SignItem>? = null,
        /**
         *  1 常规用户 2统一账户
         */
        val accountType: Int? = null
)
