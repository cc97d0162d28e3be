/*
 * Copies launch extras into a ResetPinActivity: "extra_data" into mobileNumber and "extra_title"
 * into pageTitle, each keeping the field's current value when the extra is missing or null.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp

class `ResetPinActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ResetPinActivity
        val bundle = substitute.intent.extras
        substitute.mobileNumber = bundle?.getString("extra_data", substitute.mobileNumber) ?: substitute.mobileNumber
        substitute.pageTitle = bundle?.getString("extra_title", substitute.pageTitle) ?: substitute.pageTitle
        // Unlike the string fields, this assigns the parcelable directly, so an absent
        // "_security_flow_info" extra leaves securityFlowRsp null.
        substitute.securityFlowRsp = substitute.intent.getParcelableExtra<GetSecurityFlowRsp>("_security_flow_info")
    }
}
