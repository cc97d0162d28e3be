/*
 * Holds the route configs of the current, previous and next nodes. Only current is a var, so
 * callers can replace it after construction.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

class RouterNodeInfo (
        //当前节点路由配置
        @JvmField
        var current: OcRouterDetail? = null,
        @JvmField
        val prev: OcRouterDetail? = null,
        @JvmField
        val next: OcRouterDetail? = null
)
