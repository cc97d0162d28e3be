/*
 * Fills ResetPinVerificationActivity's fields from its launch Intent when ARouter injection runs
 * on it. Each string field is read from the extras under its own key, with the field's current
 * value as the fallback, and is left unchanged when the Intent has no extras. securityFlow is read
 * straight from the Intent, so it becomes null when that extra is missing.
 */
package com.galviza.jalrevo.account.kotlin.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ResetPinVerificationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if inject is called with any other object.
        val substitute = `object` as ResetPinVerificationActivity
        substitute.token = (if (substitute.intent.extras == null) substitute.token else substitute.intent.extras!!.getString(
            "extra_data",
            substitute.token
        ))
        substitute.smsToken =
            (if (substitute.intent.extras == null) substitute.smsToken else substitute.intent.extras!!
                .getString("extra_data_1", substitute.smsToken))
        substitute.extraData =
            (if (substitute.intent.extras == null) substitute.extraData else substitute.intent.extras!!
                .getString("extra_data_2", substitute.extraData))
        substitute.verifyType =
            (if (substitute.intent.extras == null) substitute.verifyType else substitute.intent.extras!!
                .getString("extra_type", substitute.verifyType))

        substitute.securityFlow = substitute.intent.getParcelableExtra("_security_flow_info")
    }
}
