/*
 * A bank card lookup result whose fields are all optional and default to null.
 */
package com.galviza.jalrevo.core.bean.rsp

class ViewBankCardResp(
    var riskResult: Boolean? = null,
    var cardNo: String? = null,
    var toast: String? = null,
)
