package com.galviza.jalrevo.account.bean.rsp

/**
 * The user's BVN and ID number as the server holds them, unmasked.
 */
class UserRawIdNo(
    val bvn: String,
    val authIdNum: String
)
