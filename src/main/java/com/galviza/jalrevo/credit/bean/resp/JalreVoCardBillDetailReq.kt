/*
 * Optional card number, bill id and billed flag for a card bill detail query; billedFlag defaults
 * to false.
 */
package com.galviza.jalrevo.credit.bean.resp

class JalreVoCardBillDetailReq(
    val cardNo: String? = null,
    val billId: Long? = null,
    val billedFlag: Boolean?=false
)
