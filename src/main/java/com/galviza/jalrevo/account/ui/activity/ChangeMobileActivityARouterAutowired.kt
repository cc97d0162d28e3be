/*
 * Copies ChangeMobileActivity's intent extras into its fields during ARouter injection. The two
 * strings are read with Bundle.getString using the field's current value as default, so a missing
 * extras bundle, key or null value keeps that value. skipSecurity falls back the same way.
 * securityFlowInfo has no fallback.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp

// ARouter finds this class by the activity's name plus "$$ARouter$$Autowired"
class `ChangeMobileActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ChangeMobileActivity
        // The extras null check is needed because the !! that follows would otherwise throw.
        substitute.oldNumber =
            if (substitute.intent.extras == null) substitute.oldNumber else substitute.intent.extras!!.getString("oldNumber", substitute.oldNumber)
        substitute.token =
            if (substitute.intent.extras == null) substitute.token else substitute.intent.extras!!.getString("_token", substitute.token)
        substitute.skipSecurity =
            substitute.intent.getBooleanExtra("skipSecurity", substitute.skipSecurity)
        // Unlike the other fields, an absent extra sets securityFlowInfo to null instead of
        // keeping its earlier value.
        substitute.securityFlowInfo =
            substitute.intent.getParcelableExtra<GetSecurityFlowRsp?>("_security_flow_info")
    }
}
