/*
 * Adds a nullable RecipientDetailData payload to the CommonResult response type.
 */
package com.galviza.jalrevo.send_money.bean

import com.galviza.jalrevo.core.bean.CommonResult

data class RecipientDetailResp(
    val data: RecipientDetailData?
) : CommonResult()
