/*
 * Holds one stock's code, name, logo and change percent, all as nullable strings.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryHotStockModuleResp(
    @JvmField var stockCode: String?,
    @JvmField var stockName: String?,
    @JvmField var logo: String?,
    @JvmField var changePercent: String?
)
