package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.credit.bean.req.ContactData

/**
 * package: com.galviza.jalrevo.credit.bean.resp
 */

class CLInitData(
    val applyId: String?,
    val lockToNoLockSuccessCount: Long?,//申请成功的人数
    val flagCreditLimit: Long?,//当前额度是否与用户大于1
    val repeatContacts: List<ContactData>?,
    val sceneType: Int?,//场景
    val creditSceneRouteBindingFailTimes: Int?,
    val blockItem: BlockItem?,
    val successUrl: String? = null,
    val pendingUrl: String? = null,
    val errorUrl: String? = null
)
