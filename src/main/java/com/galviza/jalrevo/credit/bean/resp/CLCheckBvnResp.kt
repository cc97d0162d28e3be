package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Only the shared result fields: respCode tells whether the BVN check passed.
 */
class CLCheckBvnResp : CommonResult()
