/*
 * Forwards to the bill detail page, passing the "transType" extra unchanged as the type, even when
 * it is null. The order id is the "orderId" extra, or getQueryParameter("orderId") when that extra
 * is null or empty.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.os.Bundle
import android.text.TextUtils
import app.bill.BillDetailHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/smorder/b2c_detail")
class B2CTradeRecordDetailActivity : BaseActivity() {
    override fun setupView() {
        val orderId = intent.getStringExtra("orderId")
        val b2cTransType = intent.getStringExtra("transType")
        BillDetailHelper.navigateToBillDetailDefault(
            b2cTransType,
            if (TextUtils.isEmpty(orderId)) getQueryParameter(
                "orderId"
            ) else orderId
        )
        // Finishing right away keeps this layout-less screen off the back stack.
        finish()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }
}
