/*
 * Adds a nullable data payload to the fields inherited from CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcALiFaceCheckResultResp(val data:OcALiFaceCheckResultData? = null): CommonResult()
