/*
 * Shows the detail of one withdraw-via-agent order. processLogic finds orderId and asks
 * WithdrawDetailViewModel to query it. initData observes withdrawResult, stores the
 * QueryOrderDetailRsp in orderDetail, and fills the receipt, customer-service, header, amount and
 * item views from it. openCustomerService reads the same orderDetail, so the title-bar icon does
 * nothing until a response has arrived.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.callback2.CustomerServiceListener
import app.theme.ColorRes2
import app.util.AppCommonUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawDetailViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle1
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import icons.jalrevo.IconResources
import com.galviza.jalrevo.core.base.SuccessResult

@Deprecated(
    message = "使用RN的CommonDetail"
)
@Route(path = "/cash_in_out/detail")
class WithdrawAgentTradeRecordDetailActivity : BaseMvvmActivity<WithdrawDetailViewModel>() {

    companion object {
        const val DEFAULT_VALUE8 = 0
    }

    //订单号
    @Autowired(name = "orderId")
    @JvmField
    var orderId: String? = null
    /**
     * Replaced on every posted result; it becomes null when the result is not a success.
     */
    @JvmField
    var orderDetail: QueryOrderDetailRsp? = null

    /**
     * Each view below is looked up on first access, so none may be read before the layout is
     * inflated.
     */
    private val receiptModel by lazy {
        findViewById<OrderResultViewReceiptModel>(R.id.receiptModel)
    }

    private val customerServiceModel by lazy {
        findViewById<OrderResultCustomerServiceModel>(R.id.customerServiceModel)
    }

    private val detailContainer by lazy {
        findViewById<LinearLayout>(R.id.detailContainer)
    }

    private val amountContainer by lazy {
        findViewById<LinearLayout>(R.id.amountContainer)
    }

    private val headerModel by lazy {
        findViewById<OrderResultHeaderModel>(R.id.headerModel)
    }

    private val titleBar by lazy {
        findViewById<PpTitleBar>(R.id.titleBar)
    }

    override fun getLayoutId(): Int {
        return R.layout.ci_trade_record_detail_activity
    }

    override fun initData() {
        if (viewModel.withdrawResult != null) {
            viewModel.withdrawResult.observe(this) { state ->
                // The view model posts the query's outcome; only a success carries a detail.
                val rsp = ((state as? SuccessResult<*>)?.data as CommonBeanResult<*>?)?.data as QueryOrderDetailRsp?
                showLoadingDialog(false)
                // Stored before the empty check, so openCustomerService can still use a response
                // that has no display items.
                orderDetail = rsp
                // With a null or empty item list nothing is drawn.
                if (!orderDetail?.displayItemList.isNullOrEmpty()) {
                    // When orderTitleInfo is missing, the timestamp falls back to 0 and
                    // reportIssue to 1. The receipt flag is true only when orderStatus is 1. An
                    // empty currencySymbol becomes "₦", but a null one is passed on as null.
                    orderDetail?.let { orderDetail ->
                        //收据数据
                        receiptModel.setData(
                            orderDetail.orderTitleInfo?.title,
                            getString(
                                R.string.order_order_no,
                                orderDetail.orderNo
                            ),
                            orderDetail.orderTitleInfo?.timestampShow?.times
                                ?: 0, if (orderDetail.orderStatus == 1) true else false
                        )

                        //问题单的数据
                        customerServiceModel.setData(
                            orderDetail.orderTitleInfo?.reportIssue ?: 1
                        )

                        //设置标题栏数据
                        headerModel.setData(
                            orderDetail.orderTitleInfo?.icon,
                            orderDetail.orderTitleInfo?.title,
                            orderDetail.orderStatus,
                            orderDetail.orderStatusDesc
                        )
                        //设置金额数据
                        addAmountView(this,
                            orderDetail.payAmount?.toString(),
                            if (orderDetail.currencySymbol?.isEmpty() == true) "₦" else orderDetail.currencySymbol

                        )
                        // Rows and the amount view are only ever appended and never cleared, so
                        // each posted success with items adds one more set.
                        for (displayItem in orderDetail.displayItemList ?: emptyList()) {
                            //设置明细数据
                            addItemModel(this, displayItem.label, displayItem.value)
                        }
                    }
                }
            }
        }
    }


    override fun initStatusBar() {
        initStatusBar(
            colorInt(ColorRes2.ppColorBackgroundDark, this),
            true
        )
    }

    /**
     * orderId comes from the "orderId" intent extra, and otherwise from getQueryParameter. If both
     * are empty, no query runs and no loading dialog is shown.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("orderId")
        if (TextUtils.isEmpty(orderId))
            orderId = getQueryParameter("orderId")
        if (!TextUtils.isEmpty(orderId)) {
            showLoadingDialog(true)
            // The !! holds because the isEmpty check above also rejects null.
            viewModel.queryWithdrawDetail(orderId!!)
        }
    }

    /**
     * Add an amount information view
     */
    private fun addAmountView(
        activity: WithdrawAgentTradeRecordDetailActivity,
        amount: String?,
        currencySymbol: String?
    ) {
        // amount is null when payAmount is missing; the tips icon is always hidden.
        val view = OrderResultAmountStyle1(activity, amount, currencySymbol)
        view.setTipsIconVisibility(View.GONE)
        amountContainer.addView(view)
    }

    /**
     * Add a detailed information view
     */
    private fun addItemModel(
        activity: WithdrawAgentTradeRecordDetailActivity,
        label: String?,
        value: CharSequence?
    ): OrderResultItemModel {
        // Every row uses the fixed value 1002 and is appended to detailContainer in call order.
        val model =
            OrderResultItemModel(
                activity,
                1002,
                label,
                value
            )
        detailContainer.addView(model)
        return model
    }


    /**
     * 跳转到在线客服
     */
    fun openCustomerService() {
        // Missing success time and amount are sent as 0. faqUrl is set only when orderStatusInfo
        // exists. The filled info then goes to AppCommonUtils.market.
        if (orderDetail != null) {
            orderDetail?.let { o ->
                val orderInfoForCustomerService = OrderInfoForCustomerService()
                orderInfoForCustomerService.paymentType =
                    getString(R.string.ci_withdraw_agent_label)
                orderInfoForCustomerService.time = o.orderSuccessTime ?: 0L
                orderInfoForCustomerService.amount = o.payAmount ?: 0L
                orderInfoForCustomerService.orderNumber = o.orderNo
                orderInfoForCustomerService.orderStatus = o.orderStatusDesc
                o.orderStatusInfo?.let { billProcessDetail ->
                    orderInfoForCustomerService.faqUrl = billProcessDetail.faqLink
                }
                orderInfoForCustomerService.transType = "u3"
                AppCommonUtils.market(this, orderInfoForCustomerService)
            }
        }
    }

    override fun setupView() {
        super.setupView()
        // Both the right icon (through openCustomerService) and customerServiceModel (through
        // CustomerServiceListener) lead to customer service.
        titleBar.setRightImageView1Icon(IconResources.pay_CustomerService)
        titleBar.setRightImageView1ClickListener {
            openCustomerService()
        }
        // Injection fills orderId from the intent extras; processLogic then reads the intent again
        // itself.
        ARouter.getInstance().inject(this)
        customerServiceModel.setOnCustomerServiceModelListener(CustomerServiceListener(this))
        titleBar.setBackButtonClickListener { finish() }
        // Receipt taps are handed to DetailButtonClickListener with the value 2.
        receiptModel.setOnClickListener {
            app.callback2.DetailButtonClickListener(this, 2).onClick(it)
        }
    }

}
