package com.galviza.jalrevo.credit.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `PayShopInputAmountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayShopInputAmountActivity
        val extras = substitute.intent.extras

        // With no extras the fields keep their current values; an absent key keeps its field too.
        extras?.also {
            substitute.payeeId = extras.getString("sn_no", substitute.payeeId)
            substitute.sourceType = extras.getString("core_order_source_type", substitute.sourceType)
        }
    }
}
