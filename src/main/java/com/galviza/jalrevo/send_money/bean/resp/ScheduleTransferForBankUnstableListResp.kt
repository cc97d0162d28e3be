/*
 * Holds one page of scheduled bank transfers, split into active orders that can still be cancelled
 * and completed orders, together with the current time and a completion flag.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonListResult

class ScheduleTransferForBankUnstableListResp{

    var currentTime: Long? = null //当前时间
    /**
     * Compare with BOOK_STATUS_NONE_COMPLETED or BOOK_STATUS_HAS_COMPLETED below; because the
     * field is Int?, a null value matches neither constant.
     */
    var isBookStatus: Int? = null // 0-无完成状态的定时转账；1-有完成状态的定时转账。锁定转账页面UI书写使用
    var activeBookingHistoryDTO: CommonListResult.CommonList<ScheduleTransferForBankUnstableOrderResp>?= null //可撤销订单集合
    var completedBookingHistory: CommonListResult.CommonList<ScheduleTransferForBankUnstableOrderResp>?= null //已完成订单集合

    companion object {
        const val BOOK_STATUS_NONE_COMPLETED = 0 // 0-无完成状态的定时转账
        const val BOOK_STATUS_HAS_COMPLETED = 1 // 1-有完成状态的定时转账
    }
}
