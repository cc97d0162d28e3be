/*
 * Routing result with a customer tag, a lock flag, detailed route entries and plain route names,
 * each of which may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

class OcRouterData(
    val customerTag: String?,
    val hadLock: Boolean?,
    val routeInfoList: List<OcRouterDetail>?,
    val routeList: List<String>?
)
