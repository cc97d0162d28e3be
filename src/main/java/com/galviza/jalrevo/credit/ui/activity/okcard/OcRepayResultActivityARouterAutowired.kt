/*
 * Fills the three pending fields of OcRepayResultActivity from its intent extras when ARouter
 * inject is called on it; an absent extra leaves the field's current value in place.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OcRepayResultActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * 自定义序列化 SerializationService
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target other than OcRepayResultActivity.
        val targetT = target as OcRepayResultActivity
        targetT.pendingMessage = targetT.intent.extras?.getString(
            "key_pending_message",
            targetT.pendingMessage
        ) ?: targetT.pendingMessage
        // getLongExtra falls back to the current pendingTime, which is 0 unless already set.
        targetT.pendingTime = targetT.intent.getLongExtra("key_pending_time", targetT.pendingTime)
        targetT.pendingCountDownMessage = targetT.intent.extras?.getString(
            "key_pending_count_down_message",
            targetT.pendingCountDownMessage
        ) ?: targetT.pendingCountDownMessage
    }
}
