/*
 * Copies intent extras into TopupAirtimeActivity's phoneNumber, couponCode, code and channel
 * fields when ARouter injection runs.
 */
package com.galviza.jalrevo.airtime.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopupAirtimeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
        val injectTarget = target as TopupAirtimeActivity
        // Each field reads its own key ("phone_number", "couponCode", "code", "channel"); with no
        // extras bundle, or no entry for a key, the field keeps its current value instead of
        // becoming null.
        injectTarget.phoneNumber=injectTarget.intent.extras.let{if(it==null) injectTarget.phoneNumber else it.getString("phone_number",injectTarget.phoneNumber)}
        injectTarget.couponCode=injectTarget.intent.extras.let{if(it==null) injectTarget.couponCode else it.getString("couponCode",injectTarget.couponCode)}
        injectTarget.code=injectTarget.intent.extras.let{if(it==null) injectTarget.code else it.getString("code",injectTarget.code)}
        injectTarget.channel=injectTarget.intent.extras.let{if(it==null) injectTarget.channel else it.getString("channel",injectTarget.channel)}
    }
}
