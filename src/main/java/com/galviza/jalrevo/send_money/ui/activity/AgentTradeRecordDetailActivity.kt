/*
 * Opens the bill detail page with the fixed type "89" and an order id. The id comes from the
 * "orderId" extra, or from getQueryParameter("orderId") when that extra is null or empty. The
 * activity then finishes, so this layout-less screen leaves the back stack.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.os.Bundle
import android.text.TextUtils
import app.bill.BillDetailHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/smorder/agent_detail")
class AgentTradeRecordDetailActivity : BaseActivity() {
    override fun setupView() {
        val orderId = intent.getStringExtra("orderId")
        BillDetailHelper.navigateToBillDetailDefault(
            "89",
            if (TextUtils.isEmpty(orderId)) getQueryParameter(
                "orderId"
            ) else orderId
        )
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
