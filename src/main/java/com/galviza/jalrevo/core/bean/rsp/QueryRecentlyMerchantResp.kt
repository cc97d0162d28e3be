/*
 * A response carrying a nullable list of merchant entries, built on the shared CommonResult type.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * A null list is a separate case from an empty one, so callers must check both.
 */
class QueryRecentlyMerchantResp(val data: List<Data>?) : CommonResult() {

    data class Data(
        val merchantMemberId: String?,
        val merchantName: String?,
        val merchantNo: String?,
        val phone: String?,
        val snNo: String?,
        val transType: String?,
        val headPortrait: String?,
        val businessType: Int
    )

}
