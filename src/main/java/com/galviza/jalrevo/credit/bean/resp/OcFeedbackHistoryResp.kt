/*
 * Wraps a nullable list of feedback history entries in a CommonResult subclass.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcFeedbackHistoryResp(
    val data: List<OcFeedbackHistoryDetail>?
) : CommonResult()
