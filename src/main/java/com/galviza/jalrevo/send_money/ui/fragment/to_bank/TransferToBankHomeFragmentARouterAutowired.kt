package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for TransferToBankHomeFragment, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `TransferToBankHomeFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TransferToBankHomeFragment
        val extras = substitute.arguments ?: return
        substitute.orderSourceType = extras.getString("core_order_source_type", substitute.orderSourceType) ?: substitute.orderSourceType
        substitute.accountNo = extras.getString("accountNo", substitute.accountNo)
    }
}
