/*
 * Carries one saving task entry as six nullable, mutable public fields. The constructor has no
 * defaults, so all six values must be passed.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QuerySavingTaskModuleResp (
    @JvmField
    var id: Int?, // id
    @JvmField
    var name: String?, // 名称
    @JvmField
    var content: String?, // 内容
    @JvmField
    var status: Int?, // 状态
    @JvmField
    var iconUrl: String?, // 图标路径
    @JvmField
    var androidJumpUrl: String?, // Android跳转URL
){

}
