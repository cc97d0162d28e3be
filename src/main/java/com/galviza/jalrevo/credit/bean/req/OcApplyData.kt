/*
 * Apply-entry data in which entry point, channel, apply ID, device tag and scene are var and may
 * be reassigned after construction, while the lock-screen flags, routing and product fields stay
 * fixed. applySource defaults to 2, deviceTag to an empty string, both lock-screen flags to false
 * and routeList to null.
 */
package com.galviza.jalrevo.credit.bean.req

class OcApplyData(
    /**
     * 页面入口
     */
    var applyEnterPoint: String?,

    /**
     * 借款渠道，参考枚举值
     */
    var applySource: Int? = 2,

    /**
     * 申请编号
     */
    var applyId: String?,

    /**
     * 设备指纹
     */
    var deviceTag: String? = "",

    /**
     * 借款场景，参考枚举值
     */
    var sceneType: Int?,

    /**
     * 是否激活锁屏
     */
    val plIsActive: Boolean = false,

    /**
     * 是否安装锁屏
     */
    val plIsInstall: Boolean = false,

    /*
     路由标志,有路由跳转这个值必须存 无路由跳转过来空字符串""
     */
    val routerTag: String?,

    /**
     * 产品
     */
    val product: String?,

    /**
     * 路由列表
     */
    val routeInfoList: List<OcRouterDetail>?,

    /**
     * app列表
     */
    val routeList : List<String>? = null,
)
