/*
 * Forwards the orderNo query parameter to BillPaymentOrderDetailActivity with the fixed type "17"
 * and finishes at once. It returns layout id 0 and leaves initData and setupView empty.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/quick_teller/tv_bill_detail")
class TVBillDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int = 0

    override fun initData() {
    }

    override fun setupView() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        BillPaymentOrderDetailActivity.start(
            this,
            getQueryParameter("orderNo"),
            "17",
        )
        finish()
    }
}
