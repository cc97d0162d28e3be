/*
 * Response whose data is a single string that may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcPhoneNumberValidResp (
        val data: String?
) : CommonResult()
