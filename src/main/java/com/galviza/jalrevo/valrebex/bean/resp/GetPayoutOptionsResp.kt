/*
 * Models a response whose payload is a nullable list of PayoutOption entries, on top of
 * CommonResult.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.bean.PayoutOption

import java.util.ArrayList

data class GetPayoutOptionsResp(
    val data: ArrayList<PayoutOption>?
) : CommonResult()
