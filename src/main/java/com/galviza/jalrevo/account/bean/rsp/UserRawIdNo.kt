package com.galviza.jalrevo.account.bean.rsp

/**
 * bvn is private and readable only through getBvn(), while authIdNum is a public property.
 */
class UserRawIdNo(
    private val bvn: String,
    val authIdNum: String
) {
    fun getBvn() : String {
        return bvn
    }
}
