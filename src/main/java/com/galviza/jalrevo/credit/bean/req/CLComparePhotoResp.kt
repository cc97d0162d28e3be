/*
 * Extends CommonResult with a nullable CLComparePhotoData payload held in data.
 */
package com.galviza.jalrevo.credit.bean.req

import com.galviza.jalrevo.core.bean.CommonResult

class CLComparePhotoResp(
    val data: CLComparePhotoData?,
) : CommonResult()
