package com.galviza.jalrevo.credit.bean.req

/**
 * Every field must be passed at construction, though each accepts null.
 */
class OcPhoneLockErrorReq(
    val serviceType: Int?,//错误服务类型（服务类型 1激活，2检测锁屏，3锁屏权限）
    val code : Int?, //错误码
    val message: String?, //错误描述
    val ptApiName: String?,
)
