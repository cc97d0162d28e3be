/*
 * Reads the fragment's extraFlag from its arguments bundle under the key in AROUTER_EXTRA_FLAG. If
 * the key is absent, the field keeps its current value.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

private const val AROUTER_EXTRA_FLAG = "extra_flag"

/**
 * 自动生成 ARouter 注入 ScheduleTransferHomeFragment 类
 */
class `ScheduleTransferHomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val scheduleTransferHomeFragment = `object` as ScheduleTransferHomeFragment
        // The arguments bundle and extraFlag must both be non-null when inject runs. newInstance
        // sets the bundle, and extraFlag starts at 0, which becomes the getInt fallback.
        scheduleTransferHomeFragment.extraFlag = scheduleTransferHomeFragment.arguments!!.getInt(
            AROUTER_EXTRA_FLAG,
            scheduleTransferHomeFragment.extraFlag!!
        )
    }
}
