/*
 * Sets CompensationDetailActivity.orderId from the "orderId" extra during ARouter injection.
 */
package com.galviza.jalrevo.send_money.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route extras into the activity's fields.
 */
class `CompensationDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CompensationDetailActivity
        // With no extras bundle or no such key, orderId keeps its current value; processLogic
        // reads the extra again on its own.
        substitute.orderId = substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId
    }
}
