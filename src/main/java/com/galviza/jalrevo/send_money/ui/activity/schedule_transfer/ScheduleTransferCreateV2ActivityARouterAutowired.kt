package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for ScheduleTransferCreateV2Activity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `ScheduleTransferCreateV2Activity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ScheduleTransferCreateV2Activity
        val extras = substitute.intent.extras ?: return
        substitute.notes = extras.getString("extra_note", substitute.notes)
        substitute.extraData = extras.getString("extra_data", substitute.extraData)
        substitute.payeeBankNo = extras.getString("BANK_ACCOUNT_NUMBER", substitute.payeeBankNo)
        substitute.payeeName = extras.getString("contact_name", substitute.payeeName)
        substitute.transferType = extras.getInt("extra_type", substitute.transferType)
        if (extras.containsKey("extra_amount")) substitute.amount = extras.getDouble("extra_amount")
    }
}
