package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for ScheduleTransferCreateResultActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `ScheduleTransferCreateResultActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ScheduleTransferCreateResultActivity
        val extras = substitute.intent.extras ?: return
        substitute.transferResp = extras.getParcelable("extra_data")
    }
}
