/*
 * Copies intent extras into the fields of ScheduleTopUpTaskManagerActivity when ARouter injects
 * it. If an extra is missing, the field keeps its current value.
 */
package com.galviza.jalrevo.airtime.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScheduleTopUpTaskManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScheduleTopUpTaskManagerActivity
        // The `!!` needs extraType and taskType to be non-null at this point, which holds because
        // they start as false and 0.
        substitute.extraType = substitute.intent.getBooleanExtra("extra_type", substitute.extraType!!)
        substitute.taskType = substitute.intent.getIntExtra("extra_data", substitute.taskType!!)
        // The string extras are read only when the intent has an extras bundle. Otherwise editData
        // and phone keep their current values.
        substitute.editData = if (substitute.intent.extras == null) substitute.editData else substitute.intent.extras!!.getString("extra_data_1", substitute.editData)
        substitute.phone = if (substitute.intent.extras == null) substitute.phone else substitute.intent.extras!!.getString("key_phone", substitute.phone)
    }
}
