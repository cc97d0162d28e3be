/*
 * Shows the detail of a pay-code order, looked up by its order number. setupView injects the
 * routed extras through ARouter, colours the status bar and wires the customer-service model's
 * click listener. initData fills orderNo from the query parameter if no extra supplied it, sets
 * the header logo and attaches a ResultHandler to the view model's result LiveData. processLogic
 * calls loadOrderDetail, which hands that same LiveData to the request, so orderNo must be settled
 * before that call. buildCustomerServiceInfo turns the stored payCodeOrderDetail into the bean
 * used by customer service.
 */
package com.galviza.jalrevo.ui.activity.paycode

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.home.fetch.GetOrderDetailByPayCode
import app.log.Logger
import app.paycode.result.OrderServiceClickListener
import app.resources9.DrawableIds
import app.resources9.ResourceIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2 as ColorIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel
import com.galviza.jalrevo.main.databinding.MainActivityPayCodeOrderDetailBinding
import com.galviza.jalrevo.main.export.bean.rsp.PayCodeOrderDetailBean
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.viewmodule.PayCodeOrderDetailResultViewModel

@Route(path = "/main/paycode_order_detail")
class PayCodeOrderDetailActivity : BaseMvvmActivity<PayCodeOrderDetailResultViewModel>() {

    /**
     * Filled from the "orderNo" extra on injection. loadOrderDetail sends whatever value it holds,
     * including null.
     */
    @JvmField
    var orderNo: String? = null

    @JvmField
    var extraType: String? = null

    /**
     * Source for buildCustomerServiceInfo, which returns null while this stays null.
     */
    @JvmField
    var payCodeOrderDetail: PayCodeOrderDetailBean? = null

    /**
     * Null until initViewBinding succeeds, which is why later uses go through safe calls.
     */
    @JvmField
    var binding: MainActivityPayCodeOrderDetailBinding? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        // Inflate the layout and bind it, failing on the first missing required view
        val view = layoutInflater.inflate(LayoutIds.main_activity_pay_code_order_detail, null, false)
        // id is reassigned before each lookup, so when one fails it still names the missing view
        // for the exception thrown after the nested checks.
        var id = ViewIds.layoutResultAmountList
        val layoutResultAmountList = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (layoutResultAmountList != null) {
            id = ViewIds.layoutResultInfoList
            val layoutResultInfoList = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (layoutResultInfoList != null) {
                id = ViewIds.modelCustomerService
                val modelCustomerService =
                    ViewBindings.findChildViewById<OrderResultCustomerServiceModel>(view, id)
                if (modelCustomerService != null) {
                    id = ViewIds.modelResultHeader
                    val modelResultHeader = ViewBindings.findChildViewById<OrderResultHeaderModel>(view, id)
                    if (modelResultHeader != null) {
                        id = ViewIds.modelResultReceipt
                        val modelResultReceipt =
                            ViewBindings.findChildViewById<OrderResultViewReceiptModel>(view, id)
                        if (modelResultReceipt != null) {
                            id = ViewIds.scrollView
                            // The scroll view and title bar are only checked for presence; the
                            // binding constructor takes neither of them.
                            if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                id = ViewIds.titleBar
                                if (ViewBindings.findChildViewById<PpTitleBar>(view, id) != null) {
                                    // The root is cast to LinearLayout, so the layout's top
                                    // element must be one, or the cast throws.
                                    val viewBinding = MainActivityPayCodeOrderDetailBinding(
                                        view as LinearLayout,
                                        layoutResultAmountList,
                                        layoutResultInfoList,
                                        modelCustomerService,
                                        modelResultHeader,
                                        modelResultReceipt
                                    )
                                    binding = viewBinding
                                    return viewBinding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing titleBar leaves id =
        // ViewIds.titleBar, so the message shows that view's resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // isEmpty treats both null and "" as empty, so a blank extra also falls back to the query
        // parameter.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getQueryParameter("orderNo")
        }
        binding?.modelResultHeader?.setLogoResource(
            DrawableIds.core_notification
        )
        // Passing this as the lifecycle owner ties delivery to the activity's lifecycle. If the
        // LiveData is null, the safe call attaches no observer at all.
        viewModel.orderDetailResultLiveData?.observe(
            this,
            ResultHandler(
                15,
                this,
                this
            )
        )
    }

    fun loadOrderDetail() {
        val model = viewModel
        // orderNo is read once here, so a later change to the field does not alter the request
        // being launched.
        val orderNo = this.orderNo
        val job = model.payCodeOrderDetailRepo
        // At most one detail request is kept: an active previous job is cancelled before
        // payCodeOrderDetailRepo is replaced by the new one.
        if (job != null && job.isActive) {
            Logger.log("jobGetDetail cancel", 3)
            model.payCodeOrderDetailRepo?.cancel(null)
        }
        // The request is handed orderDetailResultLiveData, the same LiveData that initData
        // observes, and its job is kept so the next call can cancel it.
        model.payCodeOrderDetailRepo = AppToolkit.runRequest(
            model,
            GetOrderDetailByPayCode(orderNo, null),
            model.orderDetailResultLiveData,
            0L,
            false,
            false,
            28
        )
    }

    /**
     * Each call starts a fresh detail request and cancels any earlier one that is still active.
     */
    public override fun processLogic(state: Bundle?) {
        loadOrderDetail()
    }

    public override fun setupView() {
        super.setupView()
        // Injection runs after super.setupView() and fills orderNo and extraType from the intent
        // extras.
        ARouter.getInstance().inject(this)
        // 设置状态栏
        initStatusBar(ContextCompat.getColor(this, ColorIds.ppColorBackgroundDark), true)
        binding?.modelCustomerService?.setOnCustomerServiceModelListener(
            OrderServiceClickListener(
                this
            )
        )
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        //初始化客服模块Bean
        @JvmStatic
        fun buildCustomerServiceInfo(context: PayCodeOrderDetailActivity): OrderInfoForCustomerService? {
            // info stays null unless payCodeOrderDetail is set, so callers must handle a null
            // result.
            var info: OrderInfoForCustomerService? = null
            context.payCodeOrderDetail?.let {
                info = OrderInfoForCustomerService()
                info?.apply {
                    // paymentType is always the pay-code resource string, whatever the order's own
                    // payTypeDesc says.
                    paymentType = context.getString(ResourceIds.core_pay_code)
                    // A null updateTime or amount becomes 0 rather than leaving the field unset.
                    time = it.updateTime?.toLong() ?: 0
                    amount = it.amount?.toLong() ?: 0
                    orderNumber = it.orderNo
                    orderStatus = it.orderStatusDesc
                    faqUrl = it.faqLink
                    transType = it.subTransType
                    paymentMethod = it.payTypeDesc
                }
            }
            return info
        }
    }
}
