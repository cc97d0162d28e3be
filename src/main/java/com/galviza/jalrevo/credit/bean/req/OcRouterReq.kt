package com.galviza.jalrevo.credit.bean.req

/**
 * Unset fields keep their defaults: applySource 2, phoneLockStatus -1 for unknown, channelEnum and
 * applyId null.
 */
class OcRouterReq(
    /**
     * 权限已触发的开启了
     */
    val hadLock: Boolean? = false,
    val loanProduct: String?,
    //进件入口来源  product=2 渠道来源：1-flutter，2-carousell，3-grabpay，4-JalrevoUpgrade ，5-直接外部提现
    val applySource: Int = 2,

    //1-上锁，2-开锁, -1:未知
    val phoneLockStatus: Int? = -1,

    //运营商采数对应的按钮是否成功 false: 授权成功  true: 失败或按钮下线
    val cashInstallment: Boolean? = false,

    //授权页对应的渠道 N-no precondition,U-unfreeze,L-loan
    val channelEnum: String? = null,

    val applyId: String? = null

) {
}
