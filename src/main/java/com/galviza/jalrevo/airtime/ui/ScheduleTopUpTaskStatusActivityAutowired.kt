/*
 * Copies intent extras into the routed fields of ScheduleTopUpTaskStatusActivity when ARouter
 * injection runs.
 */
package com.galviza.jalrevo.airtime.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScheduleTopUpTaskStatusActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
        val injectTarget = target as ScheduleTopUpTaskStatusActivity
        // With no extras bundle, or no entry for the key, the field keeps its current value, so a
        // missing extra never clears an existing one.
        injectTarget.extraData=injectTarget.intent.extras.let{if(it==null) injectTarget.extraData else it.getString("extra_data",injectTarget.extraData)}
        injectTarget.taskId=injectTarget.intent.extras.let{if(it==null) injectTarget.taskId else it.getString("extra_data_1",injectTarget.taskId)}
    }
}
