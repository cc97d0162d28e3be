/*
 * Forwards to the bill detail page with the fixed type "s7". The order id is the "orderId" extra,
 * or getQueryParameter("orderId") if that extra is null or empty.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.os.Bundle
import android.text.TextUtils
import app.bill.BillDetailHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/send/nibss_money_in")
class NibssMoneyInRecordDetailActivity : BaseActivity() {
    override fun setupView() {
        val orderNo = intent.getStringExtra("orderId")
        val transType = "s7"
        BillDetailHelper.navigateToBillDetailDefault(
            transType,
            if (TextUtils.isEmpty(orderNo)) getQueryParameter(
                "orderId"
            ) else orderNo
        )
        // The screen has no layout and finishes at once, leaving only the detail page.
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
