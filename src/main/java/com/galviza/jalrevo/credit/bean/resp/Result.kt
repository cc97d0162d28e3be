/*
 * Holds three optional strings; being a plain class, instances compare by identity.
 */
package com.galviza.jalrevo.credit.bean.resp

class Result(
    val content: String?,
    val rejectReason: String?,
    val suggestContent: String?
) {
}
