/*
 * Forwards to BillPaymentOrderDetailActivity the same way as the TV route, but takes the order
 * type from the extra_type query parameter alongside orderNo, then finishes. Its layout id is 0,
 * and initData and setupView do nothing.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/quick_teller/water_electri_bill_detail")
class WaterElectricityBundleBillDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int = 0

    override fun initData() {
    }

    override fun setupView() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        BillPaymentOrderDetailActivity.start(
            this,
            getQueryParameter("orderNo"),
            getQueryParameter("extra_type"),
        )
        finish()
    }
}
