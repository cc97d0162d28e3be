/*
 * Tracks a credit application's id, product and operate type, along with a mutable current index
 * and a mutable route list.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

import kotlin.jvm.JvmField

class CreditProcessInfo(
    @JvmField
    var applyId: String?,
    @JvmField
    val loanProduct: String?,
    //申请类型    1-单笔，2-整笔
    @JvmField
    val operateType: String?,
    //下标
    @JvmField
    var currentIndex: Int,
    //路由信息
    @JvmField
    val routeInfoList: MutableList<OcRouterDetail>?
)
