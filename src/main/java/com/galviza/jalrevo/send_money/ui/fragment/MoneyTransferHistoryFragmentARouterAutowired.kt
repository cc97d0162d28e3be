package com.galviza.jalrevo.send_money.ui.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for MoneyTransferHistoryFragment, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `MoneyTransferHistoryFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MoneyTransferHistoryFragment
        val extras = substitute.arguments ?: return
        substitute.billStatus = extras.getInt("core_bill_status", substitute.billStatus)
        substitute.billInOut = extras.getInt("core_bill_in_out", substitute.billInOut)
        substitute.billType = extras.getString("core_bill_type", substitute.billType)
    }
}
