/*
 * A redirect screen with no layout of its own: processLogic opens BillPaymentOrderDetailActivity
 * for the orderNo query parameter with type "96", then finishes itself.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/quick_teller/betting_bill_detail")
class BettingBillDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun processLogic(bundle: Bundle?) {
        BillPaymentOrderDetailActivity.launch(this, getQueryParameter("orderNo"), "96")
        finish()
    }

    override fun setupView() {
    }
}
