/*
 * Copies the activity's intent extras into its @JvmField fields when ARouter.inject runs. For each
 * key, the field's current value is kept when the extra is missing, or for string keys when the
 * intent has no extras bundle.
 */
package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `ScheduleTransferCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScheduleTransferCreateActivity
        // The int and double extras are read with the field's current value as the default, and
        // amount must be non-null here because of !!.
        substitute.transferType =
            substitute.intent.getIntExtra("extra_type", substitute.transferType)
        substitute.amount =
            substitute.intent.getDoubleExtra("extra_amount", substitute.amount!!)
        // String extras are read from the bundle only when one exists; otherwise the field keeps
        // its value.
        substitute.note = if (null == substitute.intent.extras)
            substitute.note
        else
            substitute.intent.extras!!.getString("extra_note", substitute.note)
        substitute.extraData = if (null == substitute.intent.extras)
            substitute.extraData
        else
            substitute.intent.extras!!.getString("extra_data", substitute.extraData)
        substitute.bankAccountNo = if (null == substitute.intent.extras)
            substitute.bankAccountNo else substitute.intent.extras!!.getString(
            "BANK_ACCOUNT_NUMBER",
            substitute.bankAccountNo
        )
        substitute.contactName = if (null == substitute.intent.extras)
            substitute.contactName
        else
            substitute.intent.extras!!.getString("contact_name", substitute.contactName)
    }
}
