package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

/**
 * Description :分期付卡片状态
 */
class RepaymentStatus {
    /**
     * Status codes run 1 to 7 with no zero, so 0 matches none of them.
     */
    companion object{
        const val UNPAID = 1 // 未结清
        const val OVERDUE = 2 // 已逾期
        const val PAID = 3 // 已结清
        const val OVERDUE_SETTLED = 4 // 逾期已结清
        const val REPAYING = 5 // 部分已结清
        const val DOWN_PAYMENT_PENDING = 6 // 首付待支付
        const val WAITING_FOR_ACTIVATION = 7 // 待激活
    }


}
