/*
 * Both fields start null, so callers must assign them before sending.
 */
package com.galviza.jalrevo.core.bean.req

class CheckModifyBankCardReq {

    @JvmField
    var bankCode: String? = null

    /**旧卡号，需要修改的卡号**/
    @JvmField
    var oldCardNo: String? = null
}
