/*
 * Immutable asset summary apart from accountList, which can be reassigned; only totalAsserts has a
 * default, so skipping it needs named arguments.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class FinanceSavingsV1HomeResp(
        @JvmField val totalAsserts: Long = 0, //总资产
        @JvmField val totalYesterdayEarnings: String?, //昨日总收益
        @JvmField var accountList: List<AccountData>?,
        @JvmField val productList: List<ProductData>?,
        @JvmField val recommendList: List<RecommendProduct>?
)
