/*
 * Copies smsToken and mobile (keys extra_data_1 and extra_data_2, the same keys
 * SelectResetPinVerifyTypeActivity.launch writes) and the security flow Parcelable from the launch
 * Intent. The string fields keep their current values when there are no extras, but securityFlow
 * is always overwritten, with null if it is missing.
 */
package com.galviza.jalrevo.account.kotlin.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectResetPinVerifyTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SelectResetPinVerifyTypeActivity
        substitute.smsToken = (if (substitute.intent.extras == null) substitute.smsToken else substitute.intent.extras!!
            .getString("extra_data_1", substitute.smsToken))
        substitute.mobile = (if (substitute.intent.extras == null) substitute.mobile else substitute.intent.extras!!
            .getString("extra_data_2", substitute.mobile))

        substitute.securityFlow = substitute.intent.getParcelableExtra("_security_flow_info")
    }
}
