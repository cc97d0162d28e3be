/*
 * Copies the routed security token, mode and phone extras into SetNewPswActivity when its
 * setupView calls ARouter.inject. String fields keep their current values when there are no extras
 * or the key is missing, and mode falls back to its current value through getIntExtra.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SetNewPswActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if the object passed in is not a SetNewPswActivity.
        val substitute = `object` as SetNewPswActivity
        substitute.securityToken = if (substitute.intent.getExtras() == null) substitute.securityToken else substitute.intent.getExtras()!!
                .getString("_security_token", substitute.securityToken)
        substitute.mode = substitute.intent.getIntExtra("mode", substitute.mode)
        substitute.phone =if (substitute.intent.getExtras() == null) substitute.phone else substitute.intent.getExtras()!!
            .getString("extra_data_2", substitute.phone)


    }

}
