/*
 * Pairs an applySourceName with a mobile number, both nullable and read-only.
 */
package com.galviza.jalrevo.credit.bean.rsp

class Wallet(
    val applySourceName: String?,
    val mobileNo: String?
)
