/*
 * Adds a nullable data payload to the fields inherited from CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcALiFaceInitResp(val data:OcALiFaceInitData? = null): CommonResult()
