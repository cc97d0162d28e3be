package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.req.OcCloseDetail

class OcCloseListResp(
    val data: OcCloseListData?
) : CommonResult() {

    /**
     * total counts the requests over all pages; list holds this page.
     */
    class OcCloseListData(
        val total: Long?,
        val list: List<OcCloseDetail>?,
    )
}
