/*
 * Copies launch extras from a LogInActivity's intent into its fields when ARouter injects it.
 * inject first looks up the SerializationService, casts the target, and then reads one key per
 * field. Each read passes the field's current value as the default. When the key or the whole
 * extras bundle is missing, the field therefore keeps whatever it held before.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LogInActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Assigned on each inject call, but none of the field assignments below read it.
     */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a LogInActivity throws ClassCastException here before any field is
        // touched.
        val substitute = `object` as LogInActivity
        substitute.sharedText = substitute.intent.extras?.getString("android.intent.extra.TEXT", substitute.sharedText)
            ?: substitute.sharedText
        substitute.source = substitute.intent.extras?.getString("source", substitute.source)
            ?: substitute.source
        substitute.fullMobileNumber = substitute.intent.extras?.getString("_number", substitute.fullMobileNumber)
            ?: substitute.fullMobileNumber
        substitute.inputNumber = substitute.intent.extras?.getString("_input_number", substitute.inputNumber)
            ?: substitute.inputNumber
        substitute.extraData = substitute.intent.extras?.getString("extra_data", substitute.extraData)
            ?: substitute.extraData
        // getBooleanExtra already returns the default when the intent has no extras, so this line
        // needs no null-safe call or elvis fallback.
        substitute.extraFlag = substitute.intent.getBooleanExtra("extra_flag", substitute.extraFlag)
        substitute.extraType = substitute.intent.extras?.getString("extra_type", substitute.extraType)
            ?: substitute.extraType
        substitute.bankAccountData = substitute.intent.extras?.getString("core_extra_bank_account_data", substitute.bankAccountData)
            ?: substitute.bankAccountData
        substitute.extraNote = substitute.intent.extras?.getString("extra_note", substitute.extraNote)
            ?: substitute.extraNote
    }
}
