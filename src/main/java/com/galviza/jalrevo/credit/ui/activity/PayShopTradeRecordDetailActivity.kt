/*
 * Shows the detail of one pay-shop trade record, looked up by order id. processLogic finds the id
 * in the intent extra or, failing that, the query parameter. It then opens a loading dialog and
 * asks the view model to load the record. Every value that payResult emits goes to a ResultHandler
 * built with 10 and this activity. The title bar icon and both customer-service buttons all lead
 * to contactCustomerService, which does nothing until orderDetail is set. The receipt row opens
 * the receipt route with the same order id.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.credit.ui.viewmodel.PayShopPaymentViewModel
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle1
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.home.ui.ResultHandler
import app.view.setDebouncedClickListener
import icons.jalrevo.IconResources

/**
 * @Desc 使用RN的CommonDetail
 */
@Route(path = "/credit_score/detail")
@Deprecated("使用RN的CommonDetail")
class PayShopTradeRecordDetailActivity: BaseMvvmActivity<PayShopPaymentViewModel>() {
    /**
     * ARouter.inject in setupView fills this from the extra of the same name, but processLogic
     * reassigns it straight from the intent extra or query parameter.
     */
    @Autowired(name = "orderId")
    @JvmField
    var orderId:String? =null

    @JvmField var orderDetail: QueryOrderDetailRsp? = null

    val titleBar by lazy { findViewById<PpTitleBar>(ViewIds.cs_pay_titlebar) }

    /**
     * 订单成功收据
     */
    val receiptModel by lazy { findViewById<OrderResultViewReceiptModel>(ViewIds.cs_view_receipt_model) }

    /**
     * 客服Model
     */
    val customerServiceModel by lazy { findViewById<OrderResultCustomerServiceModel>(ViewIds.cs_service_model) }

    /**
     * 列表容器
     */
    val itemContainer by lazy { findViewById<LinearLayout>(ViewIds.cs_item_container) }

    val amountContainer by lazy { findViewById<LinearLayout>(ViewIds.cs_amount_container) }

    val headerModel by lazy { findViewById<OrderResultHeaderModel>(ViewIds.cs_head_model) }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_trade_record_detail_activity
    }

    /**
     * payResult is nullable; when it is null no observer is added and results never reach the
     * handler, which is built with 10 and receives this activity as both arguments.
     */
    override fun initData() {
        viewModel.payResult?.observe(
            this,
            Observer(
                ResultHandler(10, this@PayShopTradeRecordDetailActivity, this@PayShopTradeRecordDetailActivity)::invoke
            )
        )
    }


    override fun processLogic(savedInstanceState: Bundle?) {
        // The intent extra wins; the query parameter is read only when the extra is null or empty,
        // as TextUtils.isEmpty covers both cases.
        orderId = intent.getStringExtra("orderId")
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId")
        }
        // With no id from either source, no request is made and no loading dialog appears, so the
        // screen keeps its layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            // The dialog opens before the request is sent; nothing in this class dismisses it.
            showLoadingDialog(true)
            viewModel.pay(orderId)
        }
    }

    /**
     * Builds an amount row from sub and title, hides its tips icon and appends it to the end of
     * amountContainer; nothing here clears the container, so two calls with the same text show two
     * rows.
     */
    fun addAmountRow(sub: String, title: String) {
        val orderResultAmountStyle1 = OrderResultAmountStyle1(this@PayShopTradeRecordDetailActivity, sub, title)
        orderResultAmountStyle1.setTipsIconVisibility(View.GONE)
        amountContainer.addView(orderResultAmountStyle1)
    }

    /**
     * Appends a row for title and a possibly null value to itemContainer and returns the view, so
     * the caller can still adjust the row after it is added.
     */
    fun addItemRow(title: String, value: CharSequence?): OrderResultItemModel {
        val itemModel = OrderResultItemModel(this, 1002, title, value)
        itemContainer.addView(itemModel)
        return itemModel
    }

    fun contactCustomerService() {
        // When orderDetail is null, ?.run skips the whole block and no customer-service screen
        // opens.
        orderDetail?.run {
            val service = OrderInfoForCustomerService()
            this.let { order ->
                order.run {
                    service.paymentType = getString(StringIds.cs_pay_shop_label)
                    // A missing time or amount becomes 0L. Order number and status are copied as
                    // they are, null included. faqUrl stays unset when orderStatusInfo is null.
                    service.time = orderSuccessTime ?: 0L
                    service.amount = payAmount ?: 0L
                    service.orderNumber = orderNo
                    service.orderStatus = orderStatusDesc
                    // Copying the property into a local lets the non-null check smart-cast it for
                    // the faqLink read below.
                    val orderStatusInfo = orderStatusInfo
                    if (orderStatusInfo != null) {
                        service.faqUrl = orderStatusInfo.faqLink
                    }
                    service.transType = "u4"
                }

                AppCommonUtils.market(this@PayShopTradeRecordDetailActivity, service)
            }
        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), true)
        titleBar.setRightImageView2Icon(IconResources.pay_CustomerService)
        titleBar.setRightImageView2ClickListener {
            contactCustomerService()
        }
        // Fills the @Autowired orderId from the launch extras.
        ARouter.getInstance().inject(this)



        // Both buttons of the customer-service block do the same thing as the title bar icon.
        customerServiceModel.setOnCustomerServiceModelListener(object : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
            override fun onLeftClick(view: View) = contactCustomerService()
            override fun onRightClick(view: View) = contactCustomerService()
        })
        titleBar.setBackButtonClickListener {
            finish()
        }
        // The receipt row opens the receipt screen for this order.
        setDebouncedClickListener({
            // The receipt screen reads this value under the same "orderId" key through its own
            // @Autowired field.
            ARouter.getInstance()
                .build("/credit_score/trans_receipt")
                .withString("orderId", orderId)
                .navigation()
        }, receiptModel)
    }

    companion object
}
