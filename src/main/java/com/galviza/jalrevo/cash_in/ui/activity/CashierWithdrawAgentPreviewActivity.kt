package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

class CashierWithdrawAgentPreviewActivity : CoreCashierPreviewActivity() {

    // payeeAccountType (declared by CoreCashierPreviewActivity) is filled from the
    // "payee_account_type" extra when ARouter injects this activity.

    override fun setupView() {
        //查看是否需要注入参数
        ARouter.getInstance().inject(this@CashierWithdrawAgentPreviewActivity)
        // Injection runs first so payeeAccountType is already set when the base setup runs.
        super.setupView()
    }

    override fun getPageId(): String {
        // When payee_account_type is not supplied, the page id defaults to "1".
        return payeeAccountType ?: "1"
    }
}
