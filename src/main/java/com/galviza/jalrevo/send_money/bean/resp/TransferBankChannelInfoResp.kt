/*
 * Holds a bank channel status code, a repeat-order code and optional detail objects, with both
 * code sets defined as companion constants; a new instance starts at BANK_STABLE and
 * REPEAT_ORDER_TO_BOOK.
 */
package com.galviza.jalrevo.send_money.bean.resp

/***
 * 转账业务层下的银行转账渠道状态,，包含渠道状态等以及各种银行状态信息
 */
class TransferBankChannelInfoResp {
    /**
     * [BANK_STABLE] - 银行转账渠道正常
     * [BANK_UNSTABLE] - 银行转账渠道不稳定
     * [BANK_ONGOING_SCHEDULE_ORDER] - 银行转账渠道正常,且有银行系统内订单正在转账中
     */
    var channelStatus: Int? = BANK_STABLE

    /**
     * 银行转账渠道状态:
     * [REPEAT_ORDER_TO_BOOK] - 当前金额在收银台存在重复订单
     * [REPEAT_ORDER_TO_CASHIER] - 当前金额在预定界面存在重复订单
     */
    var repeatOrderChannelStatus: Int? = REPEAT_ORDER_TO_BOOK

    /**
     * 用户没有预定转账功能时，在预定信息提示框中
     */
    var bookStatusIcon:String?=null

    /**
     * ChannelStatus = [BANK_ONGOING_SCHEDULE_ORDER] 时返回
     * 银行系统内正在转账中的单详情信息
     */
    var bookTransferDetail: ScheduleTransferForBankUnstableOrderResp? = null

    var transferReceiveWarn: TransferReceiveWarnBean? = null
    var csLevyFeeGuide:CreateTransferOrderBeforeResp? = null
    companion object {
        const val BANK_STABLE = 1
        const val BANK_UNSTABLE = 2
        const val BANK_ONGOING_SCHEDULE_ORDER = 3

        /**
         * These reuse the values 1 and 2 from the channel status codes, so compare
         * repeatOrderChannelStatus only against this pair.
         */
        const val REPEAT_ORDER_TO_CASHIER = 1
        const val REPEAT_ORDER_TO_BOOK = 2
    }
}
