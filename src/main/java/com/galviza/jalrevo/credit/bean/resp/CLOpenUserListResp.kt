/*
 * Carries a nullable list of strings as data on a CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLOpenUserListResp(
    val data: List<String>?
) : CommonResult()
