/*
 * Shows the detail of one reward order. processLogic reads the orderId extra and asks the view
 * model for the send-cash detail. Each value that detailData emits is passed to a ResultHandler
 * built with 12 and this activity. The customer-service block is shown with its right button
 * hidden and its listener cleared.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.ui.viewmodel.RewardOrderDetailViewModel
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderDetailInfoListModel
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.home.ui.ResultHandler

@Route(path = "/credit_score/reward_order_detail_activity")
class RewardOrderDetailActivity: BaseMvvmActivity<RewardOrderDetailViewModel>() {
    private val customerServiceModel by lazy { findViewById<OrderResultCustomerServiceModel>(ViewIds.cs_service_model) }

    /**
     * 详情View: the detail rows (OrderResultItemModel) that ResultHandler kind 12 adds, stacked
     * vertically.
     */
    val itemsLayout: Lazy<OrderDetailInfoListModel> = lazy { findViewById<OrderDetailInfoListModel>(ViewIds.cs_view_detail) }

    val headerModel by lazy { findViewById<OrderResultHeaderModel>(ViewIds.cs_head_model) }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_activity_reward_order_detail
    }

    override fun initData() {
        // When detailData is null no observer is added and the handler never runs.
        viewModel.detailData?.observe(this, Observer(
            ResultHandler(12, this@RewardOrderDetailActivity, this@RewardOrderDetailActivity)::invoke
        ))

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Read straight from the intent with no @Autowired field and no query-parameter fallback;
        // a null or empty id is passed on unchecked.
        val orderId = intent.getStringExtra("orderId")
        viewModel.getSendCashDetail(orderId)
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark),true)
        // Hides the right button and clears the listener, so this class attaches no click action
        // to the remaining button.
        customerServiceModel.apply {
            setRightVisible(false)
            listener = null
        }
    }
}
