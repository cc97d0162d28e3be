/*
 * Holds a fund's summary fields, with risk level as Int and return rate as Double, all nullable.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryFundModuleResp(
    @JvmField var fundId: String?,
    @JvmField var fundName: String?,
    @JvmField var fundManager: String?,
    @JvmField var riskLevel: Int?,
    @JvmField var returnRate: Double?,
    @JvmField var returnType: String?
)
