package com.galviza.jalrevo.send_money.bean.event

/**
 * @Description: TransactionEvent    交易事件
 */
class TransactionEvent {
    /**
     * Defaults to false; only a sender that sets it marks the event as a send-again.
     */
    var sendAgain = false
}
