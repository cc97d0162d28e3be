/*
 * Copies routed intent extras into the fields of SetNewPinV2Activity when ARouter.inject is called
 * in its setupView. Each string field reads its extra with the field's current value as the
 * default, so a missing key keeps the declared initial value, and with no extras at all the field
 * is left as it is. mode is read with getIntExtra and falls back to DEFAULT_MODE the same way. The
 * security-flow object is read with getParcelableExtra without a default, so it becomes null
 * whenever that extra is absent.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp

open class `SetNewPinV2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if the object passed in is not a SetNewPinV2Activity.
        val substitute = `object` as SetNewPinV2Activity
        substitute.token =
            if (substitute.intent.getExtras() == null) substitute.token else substitute.intent.getExtras()!!
                .getString("_token", substitute.token)
        substitute.securityToken =
            if (substitute.intent.getExtras() == null) substitute.securityToken else substitute.intent.getExtras()!!
                .getString("_security_token", substitute.securityToken)
        substitute.tempToken =
            if (substitute.intent.getExtras() == null) substitute.tempToken else substitute.intent.getExtras()!!
                .getString("_temp_token", substitute.tempToken)
        substitute.oldPin =
            if (substitute.intent.getExtras() == null) substitute.oldPin else substitute.intent.getExtras()!!
                .getString("old_pin", substitute.oldPin)
        // An int extra is needed here; a "mode" extra of another type is not read as this int.
        substitute.mode = substitute.intent.getIntExtra("mode", substitute.mode)
        substitute.phone =
            if (substitute.intent.getExtras() == null) substitute.phone else substitute.intent.getExtras()!!
                .getString("extra_data_2", substitute.phone)
        substitute.securityFlowInfo = substitute.intent.getParcelableExtra<GetSecurityFlowRsp>(
            "_security_flow_info"
        )
    }

}
