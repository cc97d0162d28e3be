/*
 * Copies the routed extras of Recharge2CashLoginActivity's launching intent into its provider and
 * phoneNumber fields when ARouter injection is called on it.
 */
package com.galviza.jalrevo.r2c.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `Recharge2CashLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute = target as Recharge2CashLoginActivity
        // This overwrites provider with null whenever the "extra_data" parcelable is absent.
        substitute.provider = substitute.intent.getParcelableExtra("extra_data")
        // phoneNumber keeps its old value both when there are no extras and when "PHONE_NUM" is
        // missing.
        substitute.phoneNumber = if (null == substitute.intent.extras) substitute.phoneNumber else substitute.intent.extras!!.getString("PHONE_NUM", substitute.phoneNumber)
    }
}
