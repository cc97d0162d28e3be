/*
 * Response wrapper adding a nullable list of QueryPhonesData to CommonResult.
 */
package com.galviza.jalrevo.contacts.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryPhonesResp(
    var data: List<QueryPhonesData>?
) : CommonResult()
