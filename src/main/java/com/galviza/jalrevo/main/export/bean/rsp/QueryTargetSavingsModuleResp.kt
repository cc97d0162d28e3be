/*
 * Wraps the trendingTarget list. A null list and an empty list reach callers as distinct values.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryTargetSavingsModuleResp(
    @JvmField
    var trendingTarget: List<QueryTargetSavingsModul>?
) {
}
