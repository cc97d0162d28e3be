/*
 * Wraps a single nullable code string and has no other fields.
 */
package com.galviza.jalrevo.credit.bean.req

class SendOneLoopOTPReq(
    val code: String?
) {
}
