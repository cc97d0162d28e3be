/*
 * Copies launch extras into OcApplyLiteActivity's fields, with each field keeping its current
 * value when its extra is missing.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name and copies the intent extras into the activity
class `OcApplyLiteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: OcApplyLiteActivity = `object` as OcApplyLiteActivity

        // The field's own value is the default, so a missing extra changes nothing.
        target.amount = target . getIntent ().getLongExtra("extra_data_1", target.amount);
        target.discountAmount = target.getIntent().getLongExtra("extra_data_2", target.discountAmount);
        val extras = target.intent.extras
        // Null extras or a null string both fall back to the existing entrance.
        target.entrance = extras?.getString("extra_data", target.entrance)?:target.entrance
    }
}
