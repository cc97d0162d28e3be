/*
 * Shows one fixed-savings order as either an order-result screen or a bill-detail screen, chosen
 * by the detailType argument. newInstance packs the order id, detail type and transaction type
 * into arguments, and lazy properties read them back. initView wires clicks and observes the view
 * model, and initData asks it to load the order and check trade status. Each order emission
 * reaches bindOrderInfo, which clears both row containers and rebuilds them from PlanInfoItem
 * rows, with a different row set per type. The receipt action reuses the bound order to open a
 * separate receipt page with parallel label and value lists.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.core.config.RouterPath
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp
import com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import com.galviza.jalrevo.valrebex.ui.viewmodel.OrderDetailViewModel
import org.greenrobot.eventbus.EventBus
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.jalrevo.lib.ui.R as UiR
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

class OrderDetailFragment : BaseMvvmFragment<OrderDetailViewModel>() {
    /**
     * Source-retained marker for Int parameters that take ORDER_DETAIL or BILL_DETAIL; nothing
     * checks the value at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderDetailType {
        companion object {
            const val ORDER_DETAIL = 1
            const val BILL_DETAIL = 2
        }
    }

    /**
     * A missing argument or a null value saved by newInstance both become an empty string, so
     * later TextUtils.equals checks against "r1" or "r2" simply fail.
     */
    private val mTransType by lazy {
        arguments?.getString("transType") ?: ""
    }
    /**
     * Each lazy view lookup caches its first result for the fragment's lifetime, so it must first
     * run after the view exists, or it keeps null.
     */
    private val mPayView by lazy {
        view?.findViewById<RoundedTextView>(R.id.mm_primary)
    }
    private val mFailTipLayout by lazy {
        view?.findViewById<LinearLayout>(R.id.mm_failure_layout)
    }
    private val mProcessingLayout by lazy {
        view?.findViewById<LinearLayout>(R.id.mm_progress_layout)
    }
    private val mHelpTextView by lazy {
        view?.findViewById<TextView>(R.id.mm_help_txt)
    }
    private val mRightActionTextView by lazy {
        view?.findViewById<TextView>(R.id.mm_txt_right_action)
    }
    /**
     * Holds the rows of the main detail card; bindOrderInfo empties and refills it on every order
     * emission.
     */
    val mDetailContainer by lazy {
        view?.findViewById<LinearLayout>(R.id.mm_ll_fixed_plan_info)
    }
    /**
     * Holds the summary rows shown only for bill detail.
     */
    private val mSummaryContainer by lazy {
        view?.findViewById<LinearLayout>(R.id.mm_ll_order_info)
    }
    private val mStatusTextView by lazy {
        view?.findViewById<TextView>(R.id.mm_fixed_plan_info_status)
    }
    private val mAmountTextView by lazy {
        view?.findViewById<TextView>(R.id.mm_plan_amount_txt)
    }
    private val mProductName by lazy {
        view?.findViewById<TextView>(R.id.mm_fixed_plan_info_product_name)
    }
    private val mButtonView by lazy {
        view?.findViewById<RoundedTextView>(R.id.mm_fixed_title_bar_bottom)
    }
    private val mContentScrollView by lazy {
        view?.findViewById<NestedScrollView>(R.id.mm_fixed_plan_info_content_sl)
    }
    private val mTitlebar by lazy {
        view?.findViewById<PpTitleBar>(R.id.title_bar)
    }

    private val orderId by lazy {
        arguments?.getString("orderId") ?: ""
    }

    /**
     * Falls back to ORDER_DETAIL both when there are no arguments and when the key is absent.
     */
    val detailType by lazy {
        arguments?.getInt("detailType", OrderDetailType.ORDER_DETAIL) ?: OrderDetailType.ORDER_DETAIL
    }

    override fun getLayoutId(): Int {
        return R.layout.mm_order_detail_fragment
    }

    override fun initView(): Int {
        // The success view is tracked here only for an order-result screen of transaction type
        // "r1".
        if (detailType == OrderDetailType.ORDER_DETAIL
            && TextUtils.equals(mTransType, "r1")
        ) {
            StatisticsUtil.getInstance()
                .trackView("Fixed_Save_Result_View_Success")
        }
        // Back, the processing layout and the pay button all close the hosting activity instead of
        // popping a back stack.
        mTitlebar?.setBackButtonClickListener { activity?.finish() }
        mHelpTextView?.setOnClickListener {
            // Help opens the customer service route through ARouter.
            RouterPath.ODM_CUSTOMER_SERVICE_PAGE.let {
                ARouter.getInstance().build(it).navigation()
            }
        }
        mProcessingLayout?.setOnClickListener { activity?.finish() }
        mPayView?.setOnClickListener { activity?.finish() }
        // The event is posted only for the order-result type, never for bill detail.
        if (detailType == OrderDetailType.ORDER_DETAIL) {
            EventBus.getDefault().post(MessageEvent(392))
        }
        (viewModel as OrderDetailViewModel?)?.orderLiveData?.observe(viewLifecycleOwner) {
            // The observer assumes every emission is a SuccessResult wrapping a
            // GetOrderDetailResp; any other value throws ClassCastException, and its inner data is
            // passed on as is, possibly null.
            bindOrderInfo(((it as SuccessResult<*>).data as GetOrderDetailResp).data)
        }
        (viewModel as OrderDetailViewModel?)?.statusLiveData?.observe(viewLifecycleOwner) {
            StatisticsUtil.getInstance().trackView("Fixed_Save_Result_View_Success")
        }
        return 0
    }

    override fun initData() {
        // Loads the order named by the argument id; its result arrives through orderLiveData and
        // then bindOrderInfo.
        viewModel?.getOrderDetail(orderId, mTransType)
        // The trade status check always uses the literal type "r1" with an empty second argument,
        // whatever mTransType holds.
        viewModel?.checkTradeStatus("r1", "")
    }

    /**
     * A null order leaves the screen as it was. Otherwise the screen is rebuilt from scratch, so
     * repeated emissions replace rows instead of appending to them.
     */
    private fun bindOrderInfo(orderInfo: GetOrderDetailResp.OrderDetailInfo?) {
        orderInfo?.let {
            // Clearing first is what stops a second emission from doubling every row.
            mDetailContainer?.removeAllViews()
            mSummaryContainer?.removeAllViews()
            // Bill detail shows the back arrow, hides the title bar's right text and uses the
            // in-page receipt action and summary card; the order type does the reverse.
            mTitlebar?.backImageView?.visibility = if (detailType == OrderDetailType.BILL_DETAIL) View.VISIBLE else View.GONE
            mTitlebar?.rightTextView?.visibility = if (detailType == OrderDetailType.BILL_DETAIL) View.GONE else View.VISIBLE
            mRightActionTextView?.visibility = if (detailType == OrderDetailType.BILL_DETAIL) View.VISIBLE else View.GONE
            mSummaryContainer?.visibility = if (detailType == OrderDetailType.BILL_DETAIL) View.VISIBLE else View.GONE
            // Both receipt entry points capture this emission's order, so a later emission rebinds
            // them to the newer data.
            mTitlebar?.setRightTextViewClickListener {
                showTransactionReceipt(orderInfo)
            }
            mRightActionTextView?.setOnClickListener {
                showTransactionReceipt(orderInfo)
            }
            mButtonView?.setOnClickListener {
                activity?.finish()
            }
            mAmountTextView?.text = CommonUtils.formatAmount(orderInfo.amount, true)
            mProductName?.text = orderInfo.productName

            // 0: processing, 1: success, 2: failed
            when (orderInfo.payStatus) {
                1 -> {
                    // On success, transaction type "r2" reads as matured and every other type as
                    // completed.
                    getStatusText()?.text = resources.getString(if (TextUtils.equals(mTransType, "r2")) R.string.mm_transaction_matured else R.string.mm_transaction_completed)
                    getStatusText()?.setCompoundDrawables(ContextCompat.getDrawable(requireContext(), CustomViewR.drawable.cv_icon_success_small)?.apply {
                        // setCompoundDrawables draws a drawable only within its bounds, so each
                        // icon is given its intrinsic size first; without this it would not show.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }, null, null, null)
                }
                2 -> {
                    getStatusText()?.text = resources.getString(R.string.mm_transaction_failed)
                    getStatusText()?.setCompoundDrawables(ContextCompat.getDrawable(requireContext(), R.drawable.mm_icon_failed_small)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }, null, null, null)
                }
                0 -> {
                    getStatusText()?.text = resources.getString(R.string.mm_plan_status_processing)
                    getStatusText()?.setCompoundDrawables(ContextCompat.getDrawable(requireContext(), CustomViewR.drawable.cv_icon_processing_small)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }, null, null, null)
                }
            }

            // Bill detail hides both the processing and failure hints whatever the pay status, and
            // builds the summary card plus interest rate and duration rows.
            if (detailType == OrderDetailType.BILL_DETAIL) {
                mProcessingLayout?.visibility = View.GONE
                mFailTipLayout?.visibility = View.GONE
                mSummaryContainer?.apply {
                    addView(PlanInfoItem(requireContext(),
                        MenuItemConfig(
                            title = resources.getString(R.string.mm_payment_amount),
                            textColor = UiR.attr.ppColorTextNormal
                        ),
                        MenuItemConfig(
                            title = CommonUtils.formatAmount(orderInfo.amount, false)
                        )).apply {
                        DensityUtil.dp2px(48f)
                    })
                }
                mSummaryContainer?.apply {
                    // Interest value and total payback are nested in a vertical layout added with
                    // a fixed height of 84dp, twice the 42dp used for each of the two rows.
                    val container = LinearLayout(requireContext()).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(PlanInfoItem(requireContext(),
                            MenuItemConfig(
                                title = resources.getString(R.string.mm_interest_value),
                                textSize = 12f,
                                textColor = UiR.attr.ppColorTextNormal
                            ),
                            MenuItemConfig(
                                title = CommonUtils.formatAmount(orderInfo.earning, false),
                                textSize = 12f,
                            )).apply {
                            DensityUtil.dp2px(42f)
                        })
                        addView(PlanInfoItem(requireContext(),
                            MenuItemConfig(
                                title = resources.getString(R.string.mm_total_payback),
                                textSize = 12f,
                                textColor = UiR.attr.ppColorTextNormal
                            ),
                            MenuItemConfig(
                                title = CommonUtils.formatAmount(orderInfo.totalPayback, false),
                                textSize = 12f,
                            )).apply {
                            DensityUtil.dp2px(42f)
                        })
                    }
                    addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(84f)))
                }
                mDetailContainer?.apply {
                    addView(PlanInfoItem(requireContext(),
                        MenuItemConfig(
                            title = resources.getString(R.string.mm_interest_rate),
                        ),
                        MenuItemConfig(
                            title = "${CommonUtils.formatNumber((CommonUtils.multiply(orderInfo.annualizedIncomeRatio.toString(), "100")).toString())}%p.a."
                        )).apply {
                        DensityUtil.dp2px(48f)
                    })
                }

                mDetailContainer?.apply {
                    addView(PlanInfoItem(requireContext(),
                        MenuItemConfig(
                            title = resources.getString(R.string.mm_duration_days),
                        ),
                        MenuItemConfig(
                            title = orderInfo.durationDay.toString()
                        )).apply {
                        DensityUtil.dp2px(48f)
                    })
                }
            } else {
                // On the order-result screen a failed payment (2) shows the failure tip and hides
                // the processing layout; statuses 0 and 1 do the opposite.
                mProcessingLayout?.visibility = if (orderInfo.payStatus == 2) View.GONE else View.VISIBLE
                mFailTipLayout?.visibility = if (orderInfo.payStatus == 2) View.VISIBLE else View.GONE
                // This overrides the earlier non-bill setting, so the title bar's receipt action
                // appears only when payStatus is 1.
                mTitlebar?.rightTextView?.visibility = if (orderInfo.payStatus == 1) View.VISIBLE else View.GONE
                mDetailContainer?.apply {
                    addView(PlanInfoItem(requireContext(),
                        MenuItemConfig(
                            title = resources.getString(CoreR.string.core_amount),
                            textColor = UiR.attr.ppColorTextNormal
                        ),
                        MenuItemConfig(
                            title = CommonUtils.formatAmount(orderInfo.amount, false)
                        )).apply {
                        DensityUtil.dp2px(48f)
                    })
                }

                mDetailContainer?.apply {
                    addView(PlanInfoItem(requireContext(),
                        MenuItemConfig(
                            title = resources.getString(R.string.mm_interest_rate),
                            textColor = UiR.attr.ppColorTextNormal
                        ),
                        MenuItemConfig(
                            title = "${CommonUtils.formatNumber((CommonUtils.multiply(orderInfo.annualizedIncomeRatio.toString(), "100")).toString())}%p.a."
                        )).apply {
                        DensityUtil.dp2px(48f)
                    })
                }
            }

            // Both screen types get the payment method row after their type-specific rows.
            mDetailContainer?.apply {
                addView(PlanInfoItem(requireContext(),
                    MenuItemConfig(
                        title = resources.getString(CoreR.string.core_payment_method),
                        textColor = UiR.attr.ppColorTextNormal
                    ),
                    MenuItemConfig(
                        // 1: JalreVo balance, 40: cash box, otherwise bank card
                        title = when (orderInfo.payType) {
                            1 -> {
                                resources.getString(R.string.mm_plan_jalrevo_balance)
                            }
                            40 -> {
                                getString(CoreR.string.core_cash_box)
                            }
                            else -> "${orderInfo.bankName}(${orderInfo.bankCard})"
                        }
                    )).apply {
                    DensityUtil.dp2px(48f)
                })
            }

            orderInfo.transactionTime.run {
                // A transaction time of zero or less adds no completion time row at all.
                if (this > 0) {
                    // The order-result screen shows the completion time for any pay status.
                    if (detailType == OrderDetailType.ORDER_DETAIL) {
                        mDetailContainer?.apply {
                            addView(PlanInfoItem(requireContext(),
                                MenuItemConfig(
                                    title = resources.getString(R.string.mm_completion_time),
                                    textColor = UiR.attr.ppColorTextNormal
                                ),
                                MenuItemConfig(
                                    title = CommonUtils.formatDateTime(orderInfo.transactionTime)
                                )
                            ).apply {
                                DensityUtil.dp2px(48f)
                            })
                        }

                    } else {
                        mDetailContainer?.apply {
                            // On bill detail the completion time row is built only for a
                            // successful payment, and it is added in the hidden state.
                            if (orderInfo.payStatus == 1) {
                                addView(PlanInfoItem(requireContext(),
                                    MenuItemConfig(
                                        title = resources.getString(R.string.mm_completion_time),
                                        textColor = UiR.attr.ppColorTextNormal
                                    ),
                                    MenuItemConfig(
                                        title = CommonUtils.formatDateTime(orderInfo.transactionTime)
                                    )).apply {
                                    visibility = View.GONE
                                    DensityUtil.dp2px(48f)
                                })
                            }
                        }
                    }
                }
            }

            mDetailContainer?.apply {
                addView(PlanInfoItem(requireContext(),
                    MenuItemConfig(
                        title = resources.getString(CoreR.string.core_receipt_transaction_id),
                        textColor = UiR.attr.ppColorTextNormal
                    ),
                    MenuItemConfig(
                        title = orderInfo.transactionId
                    )).apply {
                    // The transaction id row is added in both types but hidden on bill detail,
                    // where the receipt page carries the id.
                    visibility = if (detailType == OrderDetailType.BILL_DETAIL) View.GONE else View.VISIBLE
                    DensityUtil.dp2px(48f)
                })
            }

            // Bill detail ends with an inflated collapse header; tapping it toggles the scroll
            // view and marks the arrow image selected while the content is visible.
            if (detailType == OrderDetailType.BILL_DETAIL) {
                mDetailContainer?.apply {
                    val horizontalLayout = LayoutInflater.from(requireContext()).inflate(R.layout.mm_collapse_order_info, null)
                    val mExpandImageView: ImageView = horizontalLayout.findViewById(R.id.ivCollapse)
                    horizontalLayout.setOnClickListener {
                        mContentScrollView?.visibility = if (mContentScrollView?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        mExpandImageView.isSelected = mContentScrollView?.visibility == View.VISIBLE
                    }
                    addView(horizontalLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                }
            }
            // Every bind leaves the content visible, so the collapsible bill content starts
            // expanded after each emission.
            mContentScrollView?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the status text view used by every payStatus branch.
     */
    private fun getStatusText() = mStatusTextView

    /**
     * Builds six labels and six values in matching order, so index i of one list describes index i
     * of the other; adding a row means adding to both at the same position.
     */
    fun showTransactionReceipt(order: GetOrderDetailResp.OrderDetailInfo) {
        val botFiled: ArrayList<String> = arrayListOf()
        val botValue: ArrayList<String> = arrayListOf()
        botFiled.add(resources.getString(CoreR.string.core_account_number))
        botFiled.add(resources.getString(R.string.mm_acount_name))
        botFiled.add(resources.getString(CoreR.string.core_receipt_transaction_type))
        botFiled.add(resources.getString(CoreR.string.core_amount))
        botFiled.add(resources.getString(CoreR.string.core_reference_no_2))
        botFiled.add(resources.getString(CoreR.string.core_transaction_time_2))

        botValue.add(order.accountNumber.toString())
        botValue.add(order.accountName.toString())
        // Type "r2" is described as a maturity payment and reports totalPayback, while every other
        // type is an investment reporting the principal amount.
        botValue.add(if (TextUtils.equals(mTransType, "r2")) resources.getString(R.string.mm_payment_mature) else resources.getString(R.string.mm_fixed_savings_investment))
        botValue.add(if (TextUtils.equals(mTransType, "r2")) CommonUtils.formatAmount(order.totalPayback, false) else CommonUtils.formatAmount(order.amount, false))
        botValue.add(order.transactionId.toString())
        botValue.add(CommonUtils.formatDateTime(order.transactionTime))
        // The receipt route receives the raw amount and time as longs alongside the formatted
        // lists; the amount extra is always the principal, even for "r2" where the listed value is
        // totalPayback.
        ARouter.getInstance().build("/coreImpl/transaction_receipt_page").withLong("extra_amount", order.amount).withLong("extra_data", order.transactionTime)
            .withStringArrayList("extra_data_1", botFiled).withStringArrayList("extra_data_2", botValue).navigation()
    }

    companion object {
        /**
         * The keys written here must match those read by the lazy orderId, detailType and
         * transType properties, or the fragment falls back to its defaults.
         */
        fun newInstance(orderNo: String?, @OrderDetailType detailType: Int, transType: String?) = OrderDetailFragment().apply {
            arguments = Bundle().apply {
                putString("orderId", orderNo)
                putInt("detailType", detailType)
                putString("transType", transType)
            }
        }
    }
}
