/*
 * Sets WithdrawAgentTradeRecordDetailActivity.orderId from the intent's "orderId" extra when
 * ARouter injects it.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawAgentTradeRecordDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawAgentTradeRecordDetailActivity
        // When the extras or that key are missing, the current orderId is kept.
        substitute.orderId =
                substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId
    }
}
