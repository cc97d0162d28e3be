/*
 * Adds a nullable BankInfo payload to the CommonResult response type.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonResult

class CardNoBankInfoRsp(val data: BankInfo?): CommonResult()
