/*
 * When ARouter injects InputMobileActivity, copies the "extra_type" intent extra into its
 * selectedType. If the extra is absent, the current value is kept. It also fetches ARouter's
 * SerializationService.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InputMobileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as InputMobileActivity
        substitute.selectedType =
            substitute.intent.getIntExtra("extra_type", substitute.selectedType)
    }
}
