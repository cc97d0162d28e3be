package com.galviza.jalrevo.airtime.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.resources9.ResourceIds
import app.sendmoney.ui.ClickDispatcher
import app.util.AppCommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.airtime.bean.rsp.AirtimeDownTimeOrderUpdateRsp
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.teller.R
import common.AmountFormatter

/**
 * Result of an airtime top-up placed while the provider is down (route extra
 * "bundle_data_downtime_order_result", the updated order): the header shows the order as
 * processing with its status text and amount, the rows its recipient phone and biller. The top-up
 * button returns to the top-up page (ClickDispatcher kind 4).
 */
@Route(path = "/airtime/airtime_down_time_transaction_result_activity")
class DownTimeTransactionResultActivity : BaseActivity() {

    @JvmField
    var orderResult: AirtimeDownTimeOrderUpdateRsp.AirtimeDownTimeOrderUpdate? = null

    override fun getLayoutId(): Int = R.layout.qt_airtime_activity_down_time_transaction_result

    override fun setupView() {
        findViewById<View>(R.id.btn_top_up_airtime).setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun initData() {
        orderResult = intent.getSerializableExtra("bundle_data_downtime_order_result")
                as? AirtimeDownTimeOrderUpdateRsp.AirtimeDownTimeOrderUpdate
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val order = orderResult ?: return
        val header = findViewById<TransactionResultHeaderModel>(R.id.header_model)
        header.setResultIcon(TransactionResultHeaderModel.processingIcon(this))
        header.setOrderStatusText(order.statusDesc)
        header.setResultAmount(AmountFormatter.getAmountStringWithCurrency(order.amount ?: 0L, true))
        val items = findViewById<LinearLayout>(R.id.ll_order_info)
        items.addView(
            OrderResultItemModel(this, 1002, getString(ResourceIds.core_recipient), AppCommonUtils.removeCountryPrefix(order.phone))
        )
        items.addView(
            OrderResultItemModel(this, 1002, getString(R.string.qt_airtime_biller), order.billerName)
        )
    }
}
