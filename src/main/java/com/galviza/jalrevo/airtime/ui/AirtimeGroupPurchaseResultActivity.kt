package com.galviza.jalrevo.airtime.ui

import airtime.GroupPurchaseResultClickListener
import airtime.GroupPurchaseResultRefresh
import airtime.topup.api.RefreshResultAction
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.home.ui.ResultHandler
import app.resources2.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.AirtimeGroupPurchaseDetailData
import com.galviza.jalrevo.airtime.viewmodel.AirTimeResultViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityGroupPurchaseResultBinding
import kotlinx.coroutines.coroutineScope

/**
 * Result page of an airtime group purchase (route extra "orderNo"). The order detail is queried on
 * start and shown by ResultHandler kind 4; while the order is processing, the handler polls again
 * through [pollOrderResult].
 */
@Route(path = "/airtime/airtime_group_purchase_result")
class AirtimeGroupPurchaseResultActivity :
    BaseMvvmVBActivity<AirTimeResultViewModel, QtAirtimeActivityGroupPurchaseResultBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var orderNo: String = ""

    /** The last detail shown; the complete button closes the page only once it has a status. */
    @JvmField var detailData: AirtimeGroupPurchaseDetailData? = null

    override fun inflateBinding(): QtAirtimeActivityGroupPurchaseResultBinding =
        QtAirtimeActivityGroupPurchaseResultBinding.inflate(layoutInflater)

    override fun setupView() {
        super.setupView()
        intent?.getStringExtra("orderNo")?.let { orderNo = it }
        val clickListener = GroupPurchaseResultClickListener(this, 0)
        findViewById<View>(ViewIds.actur_complete_btn)?.setOnClickListener(clickListener)
        findViewById<View>(ViewIds.tv_view_detail)?.setOnClickListener(clickListener)
        findViewById<View>(ViewIds.iv_view_detail)?.setOnClickListener(clickListener)
    }

    override fun initData() {
        viewModel.orderResult.observe(this, Observer(ResultHandler(4, this, this)))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        AppToolkit.runRequest(viewModel, RefreshResultAction(orderNo, null), viewModel.orderResult, 0L, true, false)
    }

    /** Queries the detail again after the refresh interval (GroupPurchaseResultRefresh). */
    suspend fun pollOrderResult() {
        coroutineScope {
            GroupPurchaseResultRefresh(this@AirtimeGroupPurchaseResultActivity).invoke(this)
        }
    }
}
