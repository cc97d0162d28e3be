package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @desc    OCredit 全部账单
 */
class OcAllBillListResp(val data: OcAllBillListData?) : CommonResult()
