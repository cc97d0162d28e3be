/*
 * Carries only the account id returned by a bank card modification check.
 */
package com.galviza.jalrevo.core.bean.rsp

class CheckModifyBankCardResp {
    @JvmField
    var accountId: String? = null
}
