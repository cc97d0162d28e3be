package com.galviza.jalrevo.credit.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

class CashierPayShopPreviewActivity : CoreCashierPreviewActivity() {
    // payeeAccountType (declared by CoreCashierPreviewActivity) is filled from the
    // "payee_account_type" extra when ARouter injects this activity.
    override fun setupView() {
        // Injection runs before super.setupView, so anything the base setup reads from
        // payeeAccountType already holds the extra.
        ARouter.getInstance().inject(this);
        super.setupView()
    }

    override fun getPageId(): String {
        // Falls back to "1" when the extra was missing or null.
        return payeeAccountType?:"1"
    }
}
