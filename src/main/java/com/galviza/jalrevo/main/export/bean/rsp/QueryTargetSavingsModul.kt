/*
 * Describes one saving target that is held in QueryTargetSavingsModuleResp.trendingTarget. Its
 * nine nullable fields include two ids, a join count and two Boolean flags, and the constructor
 * requires all nine.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryTargetSavingsModul(
    @JvmField
    var targetPic: String?,
    @JvmField
    var joinCount: Int?,
    @JvmField
    var iconList: List<String>?,
    @JvmField
    var targetName: String?,
    @JvmField
    var androidUrl: String?,
    @JvmField
    var tsId: String?,
    @JvmField
    var publicTsId: String?,
    @JvmField
    var isActivity: Boolean?,
    @JvmField
    var isJoined: Boolean?
) {
}
