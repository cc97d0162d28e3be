package com.galviza.jalrevo.credit.bean.resp

/**
 *Describe:获取统一账户申请结果
 */
class OcApplyResultData(
        var applyId: String? = null,
        val applyStatus:Int? = null,
        val availableBalance:Long? = null,
        val creditQuota:Long? = null,
        val overpaymentBalance:Long? = null,
        val errorContent:String? = null,
        val applySource:Int? = null,
        val changeQuotaContent:String? = null,
        val config:OcApplyResultConfig? = null
)
