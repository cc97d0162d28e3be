package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

// 排行榜
class QueryRankFundModuleResp(
    @JvmField
    var rankingListTypeList: List<QueryRankFundModul>?,
    @JvmField
    var recommendedFundInfoList: List<QueryFundModuleResp>?,
) {
}
