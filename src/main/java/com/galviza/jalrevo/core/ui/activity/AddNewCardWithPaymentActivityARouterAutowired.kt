/*
 * Copies the "titleLine1", "titleLine2" and "businessType" string extras of an
 * AddNewCardWithPaymentActivity's intent into its fields of the same names. ARouter runs it when
 * the activity calls inject in setupView.
 */
package com.galviza.jalrevo.core.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddNewCardWithPaymentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        @Suppress("NAME_SHADOWING")
        val target: AddNewCardWithPaymentActivity = target as AddNewCardWithPaymentActivity
        // With no extras, each field is assigned to itself. With extras, a missing key also keeps
        // the current value, which is passed to getString as the default.
        if (target.intent.extras == null) {
            target.titleLine1 = target.titleLine1
        } else {
            target.titleLine1 =
                target.intent.extras!!.getString("titleLine1", target.titleLine1)
        }

        if (target.intent.extras == null) {
            target.titleLine2 = target.titleLine2
        } else {
            target.titleLine2 =
                target.intent.extras!!.getString("titleLine2", target.titleLine2)
        }

        if (target.intent.extras == null) {
            target.businessType = target.businessType
        } else {
            target.businessType =
                target.intent.extras!!.getString("businessType", target.businessType)
        }
    }

}
