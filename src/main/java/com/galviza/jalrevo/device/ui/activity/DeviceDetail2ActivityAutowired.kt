/*
 * Copies DeviceDetail2Activity's intent extras into its fields when ARouter injects it. Each
 * string field keeps its current value when the intent has no extras or lacks the key.
 */
package com.galviza.jalrevo.device.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceDetail2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException.
        val substitute = target as DeviceDetail2Activity
        val extras = substitute.intent.extras
        substitute.name = if (null == extras) substitute.name else extras.getString("name", substitute.name)
        substitute.imei = if (null == extras) substitute.imei else extras.getString("imei", substitute.imei)
        substitute.time = if (null == extras) substitute.time else extras.getString("time", substitute.time)
        substitute.deviceModel = if (null == extras) substitute.deviceModel else extras.getString("deviceModel", substitute.deviceModel)
        substitute.type = if (null == extras) substitute.type else extras.getString("type", substitute.type)
        substitute.memberId = if (null == extras) substitute.memberId else extras.getString("memberId", substitute.memberId)
        // isCurrent is read from the intent directly, with its current value as the default, so it
        // does not depend on the extras null check.
        substitute.isCurrent = substitute.intent.getBooleanExtra("isCurrent", substitute.isCurrent)
    }
}
