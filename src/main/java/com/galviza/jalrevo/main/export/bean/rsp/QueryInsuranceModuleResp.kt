/*
 * Carries one insurance entry of a response as eight nullable public fields, readable and writable
 * from Java without accessors.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

/**
 * No parameter has a default, so every constructor call must pass all eight values, even when they
 * are null.
 */
class QueryInsuranceModuleResp (
    @JvmField
    var insuranceCode: String?, // 险种code
    @JvmField
    var insuranceName: String?, // 险种
    @JvmField
    var introduction: String?, // 险种介绍
    @JvmField
    var headerImageUrl: String?, // 产品头图路径
    @JvmField
    var premiumDesc: String?, // 保费总额
    @JvmField
    var premiumDurationDesc: String?, // 保费期限
    @JvmField
    var orgLogoImageUrl: String?, // 产品方logo
    @JvmField
    var insuranceType: Int?, // 保险类型
){

}
