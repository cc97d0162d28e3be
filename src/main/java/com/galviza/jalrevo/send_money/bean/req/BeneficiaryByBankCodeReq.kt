/*
 * Extends CommonListReq with a single nullable, mutable bankCode field.
 */
package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.core.bean.req.CommonListReq

data class BeneficiaryByBankCodeReq(
    var bankCode: String?
) : CommonListReq()
