/*
 * Fills Recharge2CashResultActivity's orderNo and failMessage from the launching intent's extras
 * "orderNo" and "key_fail_message", and keeps each field's current value when its extra is absent.
 */
package com.galviza.jalrevo.r2c.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `Recharge2CashResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Inject the target Object
     *
     * @param target current instance
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than a Recharge2CashResultActivity throws ClassCastException
        // here.
        val substitute: Recharge2CashResultActivity = target as Recharge2CashResultActivity
        substitute.orderNo = substitute.intent.getStringExtra("orderNo") ?: substitute.orderNo
        substitute.failMessage =
            substitute.intent.getStringExtra("key_fail_message") ?: substitute.failMessage
    }
}
