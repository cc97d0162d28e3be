/*
 * Plain non-data class carrying one nullable memberId with no generated equals.
 */
package com.galviza.jalrevo.valrebex.bean.req

class OpenCashBoxAccountReq(
    val memberId: String?
)
