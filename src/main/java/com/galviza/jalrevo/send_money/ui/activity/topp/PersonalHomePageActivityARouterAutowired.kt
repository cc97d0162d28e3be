/*
 * ARouter injector that copies the intent extras into the routed fields of
 * PersonalHomePageActivity and falls back to each field's current value when an extra is absent.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PersonalHomePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as PersonalHomePageActivity

        // getString returns the default when the key is absent; a key stored with a null value
        // returns null, which the elvis operator replaces with the current value. Null extras also
        // keep the field.
        substitute.memberId = substitute.intent.extras?.getString("MEMBER_ID", substitute.memberId) ?: substitute.memberId

        substitute.phoneNumber = substitute.intent.extras?.getString("phone_number", substitute.phoneNumber) ?: substitute.phoneNumber

        // Primitive extras use the current field value as the default, so hideInfo stays false and
        // extraType stays 2 when their extras are missing.
        substitute.hideInfo = substitute.intent.getBooleanExtra("isHideInfo", substitute.hideInfo)

        substitute.extraType = substitute.intent.getIntExtra("extra_type", substitute.extraType)

        substitute.extraData = substitute.intent.extras?.getString("extra_data", substitute.extraData) ?: substitute.extraData

    }
}
