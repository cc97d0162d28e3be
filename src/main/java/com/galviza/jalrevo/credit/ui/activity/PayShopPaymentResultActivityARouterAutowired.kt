/*
 * Fills PayShopPaymentResultActivity.extraData from the launching intent's "extra_data" extra;
 * setupView triggers it through ARouter.getInstance().inject.
 */
package com.galviza.jalrevo.credit.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `PayShopPaymentResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as PayShopPaymentResultActivity
        // With no extras, the field keeps its value; a missing key returns the current value as
        // the default, so it is not cleared.
        substitute.extraData =
            if (substitute.intent.extras == null) substitute.extraData else substitute.intent.extras!!
                .getString(
                    "extra_data",
                    substitute.extraData
                )
    }
}
