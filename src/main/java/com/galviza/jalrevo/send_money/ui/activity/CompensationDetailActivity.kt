/*
 * Shows a compensation order's detail. processLogic takes the order id from the "orderId" extra or
 * from getQueryParameter. When the id is non-empty, it shows a loading dialog and asks the view
 * model for the detail. initData has a ResultHandler observe the view model's result LiveData.
 * Rows are appended to the container through the static addOrderResultItem.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.send_money.bean.resp.CompensationDetailResp
import com.galviza.jalrevo.send_money.viewmodel.CompensationViewModel
import app.theme.ColorRes2
import app.resources9.LayoutIds
import app.resources8.ViewIds
import app.send.listeners.CompensationServiceListener

@Route(path = "/sm/compensation_detail")
class CompensationDetailActivity : BaseMvvmActivity<CompensationViewModel>() {

    @JvmField
    var orderId: String? = null

    var detailResp: CompensationDetailResp? = null

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getHeaderModel()
     * below.
     */
    @get:JvmName("getHeaderModelProperty") private val headerModel by lazy {
        findViewById<OrderResultHeaderModel>(ViewIds.model_order_result_header)
    }
    private val detailModel by lazy {
        findViewById<View>(ViewIds.model_order_detail)
    }
    private val customerServiceModel by lazy {
        findViewById<OrderResultCustomerServiceModel>(ViewIds.model_order_cs)
    }

    private val container by lazy {
        findViewById<LinearLayout>(ViewIds.container)
    }

    private val backTitleBar by lazy {
        findViewById<PpTitleBar>(ViewIds.back_title_bar)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.sm_compensation_activity
    }

    override fun initData() {
        // If compensationResultLiveData is null, nothing is observed.
        viewModel.compensationResultLiveData?.observe(this, ResultHandler(26, this, this))
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    fun getHeaderModel(): OrderResultHeaderModel {
        return headerModel
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("orderId")
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId")
        }
        // If the id is null or empty after both lookups, no loading dialog is shown and no request
        // is made.
        if (!TextUtils.isEmpty(orderId)) {
            showLoadingDialog(true)
            // The ?: only satisfies the non-null parameter, since the id is non-empty here.
            viewModel.queryCompensationOrderDetail(orderId?:"")
        }
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        // Customer-service actions are delegated to a CompensationServiceListener that receives
        // this activity.
        customerServiceModel.setOnCustomerServiceModelListener(CompensationServiceListener(this))
        backTitleBar.setBackButtonClickListener { finish() }
    }

    companion object{

        const val defaultValue =0

        @JvmStatic
        fun addOrderResultItem(activity:CompensationDetailActivity,title: String?, value: String?): OrderResultItemModel {
            val model = OrderResultItemModel(activity,  1002, title, value)
            activity.container.addView(model)
            return model
        }
    }
}
