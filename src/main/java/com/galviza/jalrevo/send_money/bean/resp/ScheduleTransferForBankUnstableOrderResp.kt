/*
 * Describes one scheduled bank transfer order: its numbers, booking and payment states, times,
 * amount and payee bank details. It implements Serializable, so the create-order result that holds
 * it can be serialized along with it.
 */
package com.galviza.jalrevo.send_money.bean.resp

import java.io.Serializable

class ScheduleTransferForBankUnstableOrderResp : Serializable{

    var orderNo: String? = null
    var bookNo: String? = null //预约单号
    /**
     * Holds one of the BOOK_STATUS_* values in the companion, from 1 (booking) to 5 (cancel); null
     * or any other number matches none of them.
     */
    var bookStatus: Int? = null //状态值
    var bookStatusDesc: String? = null //状态描述
    var createTime: Long? = null //订单创建时间
    var updateTime: Long? = null //订单更新时间
    var canceledTime: Long? = null //订单到期时间
    /**
     * Unlike the Long times above, processTime is a String.
     */
    var processTime: String? = null // 处理时间
    var paymentTypeDesc: String? = null //业务类型描述
    var paymentTypeUrl: String? = null //业务类型icon
    var paymentMethodDesc: String? = null //支付方式
    var payStatus: Int? = null //订单状态
    var payStatusDesc: String? = null //状态描述
    var payStatusUrl: String? = null //状态图标url
    var amount: Long? = null //转账金额
    var payeeBankCode: String? = null //收款银行code
    var payeeBankUrl: String? = null //收款银行图标
    var payeeFullName: String? = null //收款人名字
    var payeeBankName: String? = null //收款银行
    var payeeBankCardNo: String? = null //收款卡号

    /**
     * Booking states compared against bookStatus; payStatus is a separate field and is not checked
     * against these.
     */
    companion object {
        const val BOOK_STATUS_BOOKING = 1
        const val BOOK_STATUS_PROCESSING = 2
        const val BOOK_STATUS_PROCESS_FAIL = 3
        const val BOOK_STATUS_PROCESS_SUCCESS = 4
        const val BOOK_STATUS_CANCEL = 5
    }
}
