/*
 * Carries an operator list, declared non-null, inside the shared CommonResult response type.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

data class WAECOperatorResp(
        val data: List<WAECOperatorBean>
) : CommonResult()
