/*
 * Copies the "orderNo" and "extra_type" string extras from a PayCodeOrderDetailActivity's launch
 * intent into its orderNo and extraType fields when ARouter injects it. With no extras bundle,
 * both fields keep their current values.
 */
package com.galviza.jalrevo.ui.activity.paycode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayCodeOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target: PayCodeOrderDetailActivity = `object` as PayCodeOrderDetailActivity
        // getString with a default returns the field's current value when the key is absent, so
        // orderNo can stay null and initData then tries the query parameter.
        target.orderNo = if (target.intent.extras == null) target.orderNo else target.intent
            .extras!!.getString("orderNo", target.orderNo)
        target.extraType = if (target.intent.extras == null) target.extraType else target.intent
            .extras!!.getString("extra_type", target.extraType)
    }
}
