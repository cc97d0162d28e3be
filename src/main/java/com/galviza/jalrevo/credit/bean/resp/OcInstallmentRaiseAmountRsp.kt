package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The account as it stands after an instalment limit raise; data is null when the raise failed.
 */
class OcInstallmentRaiseAmountRsp(
    val data: CLOpenAccountData?
) : CommonResult()
