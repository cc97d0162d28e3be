/*
 * Fills a TopupResultActivityV2's routed fields from its launch intent when ARouter injects it.
 * Absent boolean or string extras leave the field's current value, while payResultData takes
 * whatever the parcelable lookup returns.
 */
package com.galviza.jalrevo.airtime.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopupResultActivityV2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if the target is not a TopupResultActivityV2.
        val substitute = target as TopupResultActivityV2
        substitute.payWithUssd = substitute.intent.getBooleanExtra(
            "pay_with_ussd", substitute.payWithUssd
        )
        substitute.mobileChannel =
            if (substitute.intent.extras == null) substitute.mobileChannel else substitute.intent.extras!!
                .getString("mobile_channel", substitute.mobileChannel)
        substitute.payResultData = substitute.intent.getParcelableExtra(
            "pay_result_data"
        )
    }
}
