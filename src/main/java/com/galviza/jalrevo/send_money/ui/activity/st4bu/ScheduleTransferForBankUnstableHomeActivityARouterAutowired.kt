/*
 * Copies the activity's launch extras into its public fields: extra_data goes to bankInfoJson,
 * core_extra_bank_account_data to bankAccountData, and extra_amount to initialAmount. When an
 * extra is absent, the field keeps its current value.
 */
package com.galviza.jalrevo.send_money.ui.activity.st4bu

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScheduleTransferForBankUnstableHomeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ScheduleTransferForBankUnstableHomeActivity
        substitute.bankInfoJson = `object`.intent.extras?.getString(
            "extra_data",
            substitute.bankInfoJson
        ) ?: substitute.bankInfoJson

        substitute.bankAccountData = `object`.intent.extras?.getString(
            "core_extra_bank_account_data",
            substitute.bankAccountData
        ) ?: substitute.bankAccountData

        // initialAmount must be non-null here; its starting 0L is the default when extra_amount is
        // missing.
        substitute.initialAmount = `object`.intent.getLongExtra(
            "extra_amount",
            substitute.initialAmount!!
        )
    }
}
