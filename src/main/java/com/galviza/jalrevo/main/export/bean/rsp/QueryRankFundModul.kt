/*
 * Groups a name, a type code and a list of QueryFundModuleResp entries; QueryRankFundModuleResp
 * holds a list of these groups.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryRankFundModul(
    @JvmField
    var name: String?,
    @JvmField
    var type: Int?,
    @JvmField
    var fundInfoList: List<QueryFundModuleResp>?
) {
}
