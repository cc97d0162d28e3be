/*
 * Copies the account extra from the target's intent into linkBankAccount, using the @Autowired
 * key. The target must be a BankAccountDetailActivity, or the cast throws.
 */
package com.galviza.jalrevo.ui.activity.bankcard

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.LinkBankAccountResp

class `BankAccountDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BankAccountDetailActivity
        substitute.linkBankAccount = substitute.getIntent()
            .getParcelableExtra<LinkBankAccountResp.LinkBankAccount?>("core_extra_bank_account_data")
    }
}
