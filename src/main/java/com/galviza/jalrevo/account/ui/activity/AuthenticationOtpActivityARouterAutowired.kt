/*
 * Copies AuthenticationOtpActivity's intent extras into its fields when ARouter injection is
 * requested. "scene" goes to scene and "business_type" goes to businessType. Each field keeps its
 * current value when its extra is absent.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the activity's name plus "$$ARouter$$Autowired"
class `AuthenticationOtpActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter passes any object other than
        // AuthenticationOtpActivity.
        val substitute = `object` as AuthenticationOtpActivity
        substitute.scene =
            substitute.intent.getIntExtra("scene", substitute.scene)
        substitute.businessType =
            substitute.intent.getIntExtra("business_type", substitute.businessType)
    }
}
