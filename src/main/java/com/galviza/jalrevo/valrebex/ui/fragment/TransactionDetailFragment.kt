/*
 * Shows the detail screen for one savings-plan transaction. It reads an order id and a plan type
 * from its arguments, asks the view model to fetch the order detail, and fills the screen when the
 * result arrives. setupView registers an observer on ruleLiveData, and initData starts the request
 * whose result lands there. bindOrderDetail runs only from that observer and builds the detail
 * rows in code. The plan type picks the layout: for "r2" every row goes into one container and the
 * secondary container is hidden; otherwise the amount rows go into the first container and the
 * rest into the secondary one.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.event.EventPoster
import app.resources9.ResourceIds
import app.text.UtilHelpers
import app.theme.ColorRes2
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.config.IntentParams
import com.galviza.jalrevo.custom_view.DrawableIds
import app.resources.StringIds
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.PayStatus
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.network.ValreBexApi
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel

/**
 * Views are bound by id lookups instead of view binding. The data rows are PlanInfoItem views
 * added at runtime, so the layout file supplies only the fixed header, the containers and the
 * bottom widgets.
 */
class TransactionDetailFragment : BaseMvvmFragment<PlanDetailViewModel>() {

    /**
     * Read once from the arguments Bundle on first access and cached. It is null when newInstance
     * received null or the key is absent, and the request is still sent with that null.
     */
    val orderId by lazy {
        arguments?.getString(IntentParams.PARAMS_ORDER_ID)
    }

    /**
     * Compared against "r1" and "r2" in bindOrderDetail. Any value other than "r2", null included,
     * takes the two-container layout.
     */
    val planType by lazy {
        arguments?.getString(IntentParams.PARAMS_TYPE)
    }
    /**
     * Each lazy lookup runs once and keeps its result, null included, for the fragment's lifetime.
     * These fields must be read only after the fragment's view exists, which holds for
     * bindOrderDetail because it runs from a LiveData callback.
     */
    private val titleText by lazy { view?.findViewById<TextView>(R.id.tv_title) }
    private val scrollView by lazy { view?.findViewById<NestedScrollView>(R.id.scrollView) }
    private val container by lazy { view?.findViewById<LinearLayout>(R.id.container) }
    private val receiptView by lazy { view?.findViewById<OrderResultViewReceiptModel>(R.id.receiptView) }
    private val statusText by lazy { view?.findViewById<TextView>(R.id.tv_status) }
    private val amountText by lazy { view?.findViewById<TextView>(R.id.tv_pay_amount) }

    private val secondaryContainer by lazy { view?.findViewById<LinearLayout>(R.id.secondaryContainer) }
    private val customerServiceView by lazy { view?.findViewById<OrderResultCustomerServiceModel>(R.id.csView) }

    override fun getLayoutId(): Int {
        return R.layout.mm_transaction_detail_fragment
    }

    /**
     * The observer uses the fragment as lifecycle owner, so results are delivered only while the
     * fragment is at least started. The returned 0 is handed back to the base class unchanged.
     */
    override fun setupView(): Int {
        viewModel?.ruleLiveData?.observe(this, Observer {
            // A result that is not a SuccessResult, or that carries no inner data, becomes null
            // here and makes bindOrderDetail return at once. The screen then stays as the layout
            // left it.
            bindOrderDetail(((it as? SuccessResult<*>)?.data as GetOrderDetailResp?)?.data, this)
        })
        return 0
    }

    /**
     * The request result goes into ruleLiveData, the same LiveData observed in
     * setupView. That is the only path by which bindOrderDetail gets data.
     */
    override fun initData() {
        // With no view model nothing is requested and the screen is never bound.
        viewModel?.let { model ->
            val id = orderId
            val type = planType
            // The id and type are copied into locals, so the request lambda uses the values read
            // here rather than reading the lazy fields again when it runs.
            AppToolkit.runRequest(
                model,
                { ValreBexApi.getInstance().getOrderDetail(id, type) },
                model.ruleLiveData,
                0L,
                false,
                false
            )
        }
    }

    /**
     * Fills the header from the order, then appends rows to the containers according to planType,
     * and finally wires the customer-service and receipt views. fragmentDetail is the same
     * instance as this and is passed on only to the customer-service listener. The rows are added
     * with addView onto whatever the containers already hold.
     */
    private fun bindOrderDetail(
        orderDetailInfo: GetOrderDetailResp.OrderDetailInfo?,
        fragmentDetail: TransactionDetailFragment
    ) {
        // A missing detail leaves every view as it was, including the hidden-or-shown state of the
        // scroll view.
        if (orderDetailInfo == null) return
        scrollView?.isVisible = true
        // The receipt entry is shown only when payStatus equals 1 and hidden for every other
        // status.
        receiptView?.isVisible = orderDetailInfo.payStatus == 1
        titleText?.text = orderDetailInfo.getShowName()
        // PayStatus supplies both the status string resource and the start drawable, so the text
        // and the icon always come from the same status value.
        val resultStatus = PayStatus.newInstance(orderDetailInfo.payStatus)

        // getString is given a resource id from PayStatus, so a status without a valid string id
        // would throw here.
        statusText?.text = resources.getString(resultStatus.statusText)
        statusText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            resultStatus.statsDrawableRes, 0, 0, 0
        )
        // The same formatted amount is reused as a row in the non-"r2" branch below.
        amountText?.text = CommonUtils.formatCurrency(orderDetailInfo.amount, true)

        // TextUtils.equals treats null as unequal to "r2", so a missing plan type falls to the
        // else branch.
        if (TextUtils.equals(planType,"r2")){
            secondaryContainer?.isVisible = false

            container?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(ResourceIds.core_receipt_transaction_type),
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(
                        title = if (TextUtils.equals(planType,"r1")){
                            // Inside this branch planType is "r2", so this check never matches and
                            // the payout string is what gets shown.
                            getString(R.string.mm_fixed_savings_investment)
                        }else{
                            getString(R.string.mm_fixed_savings_payout)
                        }
                    )
                )
            )

            // A named payout option wins over the pay type. Without one, payType 1 and 40 map to
            // fixed strings, and any other value shows the bank name with the card number wrapped
            // in "(" and ")".
            val accountTxt = if (orderDetailInfo.payoutOption?.name != null) {
                orderDetailInfo.payoutOption?.name
            } else when (orderDetailInfo.payType) {
                1 -> resources.getString(R.string.mm_plan_jalrevo_balance)
                40 -> getString(ResourceIds.core_cash_box)
                else -> EventPoster.formatBankAccount(
                    orderDetailInfo.bankName,
                    "(",
                    orderDetailInfo.bankCard,
                    ")"
                )
            }
            // The left label is a literal English string, not a resource, so it is not translated
            // with the other labels.
            container?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = "Receive Account",
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(title = accountTxt),
                )
            )
            // Tapping the copy icon copies the transaction id. A null id is copied as an empty
            // string instead of being skipped.
            container?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(ResourceIds.core_receipt_transaction_id),
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(
                        title = orderDetailInfo.transactionId,
                        icon = ContextCompat.getDrawable(requireContext(), DrawableIds.cv_copy_1),
                        onClick = { ValreBexActionHandler(7).onCopy(orderDetailInfo.transactionId.orEmpty()) },
                    )
                )
            )

            // A time of zero or less is treated as absent and the completion-time row is left out.
            if (orderDetailInfo.transactionTime > 0) {
                container?.addView(
                    PlanInfoItem(
                        requireContext(),
                        MenuItemConfig(
                            title = resources.getString(ResourceIds.core_completion_time),
                            textColor = ColorRes2.ppColorTextAssist
                        ),
                        MenuItemConfig(
                            title = CommonUtils.formatDateTime(orderDetailInfo.transactionTime),
                        )
                    )
                )
            }
            // The three payout rows appear only when maturityPayoutDetail is present and
            // hasAutoRepay is true. A null detail or a false or null flag skips them all.
            if(orderDetailInfo.maturityPayoutDetail?.hasAutoRepay==true){
                container?.addView(
                    PlanInfoItem(
                        requireContext(),
                        MenuItemConfig(
                            title = "Payout Value",
                            textColor = ColorRes2.ppColorTextAssist
                        ),
                        MenuItemConfig(
                            title = CommonUtils.formatCurrency(
                                orderDetailInfo.maturityPayoutDetail?.payoutValue ?: 0L,
                                true
                            ),
                        )
                    )
                )
                // A missing repayment value is formatted as 0 rather than hiding the row, and the
                // same fallback applies to payout value and total value.
                container?.addView(
                    PlanInfoItem(
                        requireContext(),
                        MenuItemConfig(
                            title = "Savings Advance Repayment",
                            textColor = ColorRes2.ppColorTextAssist
                        ),
                        MenuItemConfig(
                            title = CommonUtils.formatCurrency(
                                orderDetailInfo.maturityPayoutDetail?.savingsAdvanceRepayment ?: 0L,
                                true
                            ),
                        )
                    )
                )
                container?.addView(
                    PlanInfoItem(
                        requireContext(),
                        MenuItemConfig(
                            title = "Total Value",
                            textColor = ColorRes2.ppColorTextAssist
                        ),
                        MenuItemConfig(
                            title = CommonUtils.formatCurrency(
                                orderDetailInfo.maturityPayoutDetail?.totalValue ?: 0L,
                                true
                            ),
                        )
                    )
                )
            }

            // This is a PlanInfoItem whose texts are both empty. It takes its height from the
            // item's own layout, unlike createSpacerView, which is fixed at 8dp.
            container?.addView(
                //just a empty faked spacer
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = "",
                        textSize = 12f,
                        textColor = ColorRes2.ppColorTextDisable
                    ),
                    MenuItemConfig(
                        title = "",
                        textSize = 12f,
                        textColor = ColorRes2.ppColorTextDisable
                    )
                )
            )

            // The right side has no text and only carries the click. Navigation passes orgOrderNo,
            // falling back to this fragment's orderId, and always sends transType "r1", whatever
            // planType this screen was opened with. The row is 42dp high on a rounded dark
            // background.
            container?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(ResourceIds.core_view_savings_plan),
                        textSize = 14f,
                        textColor = ColorRes2.ppColorTextPrimary,
                    ),
                    MenuItemConfig(
                        title = "",
                        underlined = true,
                        onClick = {
                            ARouter.getInstance().build("/manage_money/plan_detail_activity")
                                .withString("orderNo", orderDetailInfo.orgOrderNo ?: orderId)
                                .withString("transType", "r1").navigation()
                        }
                    ),
                    DensityUtil.dp2px(42f),
                    backgroundDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.cv_shape_rect_corner_12_bg_dark
                    )
                )
            )
            container?.addView(
                //just a empty faked spacer
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = "",
                        textSize = 12f,
                        textColor = ColorRes2.ppColorTextDisable
                    ),
                    MenuItemConfig(
                        title = "",
                        textSize = 12f,
                        textColor = ColorRes2.ppColorTextDisable
                    )
                )
            )
        }else {


            // Amount Info Container
            container?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(StringIds.cv_payment_amount),
                        textSize = 14f,
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(
                        title = CommonUtils.formatCurrency(orderDetailInfo.amount, true),
                        textSize = 14f,
                        textColor = ColorRes2.ppColorTextPrimary
                    )
                )
            )
            // A null coupon amount counts as 0, so the rewards row and its spacer appear only for
            // a positive amount. The value is shown with a leading "-" in front of the formatted
            // currency.
            if ((orderDetailInfo.couponAmount ?: 0L) > 0) {
                //just a empty faked spacer
                container?.addView(createSpacerView())
                container?.addView(
                    PlanInfoItem(
                        requireContext(),
                        MenuItemConfig(
                            title = resources.getString(R.string.mm_cash_rewards),
                            textSize = 14f,
                            textColor = ColorRes2.ppColorTextAssist
                        ),
                        MenuItemConfig(
                            title = UtilHelpers.concatTwoStrings(
                                "-",
                                CommonUtils.formatCurrency(orderDetailInfo.couponAmount ?: 0L, true)
                            ),
                            textSize = 14f,
                            textColor = ColorRes2.ppColorTextPrimary
                        )
                    )
                )
            }


            //just a empty faked spacer
            container?.addView(createSpacerView())
            // From here on the rows go into secondaryContainer, each preceded by an 8dp spacer.
            // This container stays visible because only the "r2" branch hides it.
            secondaryContainer?.addView(createSpacerView())
            // The rate is the ratio multiplied by "100" through string-based amount math, then
            // stripped of trailing zeros and followed by "%p.a.". For example, a ratio of 0.05
            // gives 5, shown as 5%p.a.
            secondaryContainer?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(R.string.mm_interest_rate),
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(
                        title = StringHelpers.concat(
                            CommonUtils.trimTrailingZeros(
                                CommonUtils.multiplyAmounts(
                                    orderDetailInfo.annualizedIncomeRatio.toString(),
                                    "100"
                                ).toString()
                            ),
                            "%p.a."
                        ),
                        textSize = 14f,
                        textColor = ColorRes2.ppColorTextPrimary
                    )
                )
            )
            secondaryContainer?.addView(createSpacerView())
            secondaryContainer?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(ResourceIds.core_receipt_transaction_type),
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(
                        title = if (TextUtils.equals(planType,"r1")){
                            // Here planType is anything but "r2", so "r1" shows the investment
                            // label and every other value, null included, shows the payout label.
                            getString(R.string.mm_fixed_savings_investment)
                        }else{
                            getString(R.string.mm_fixed_savings_payout)
                        }
                        ,
                    )
                ))
            secondaryContainer?.addView(createSpacerView())
            // Unlike the "r2" branch, this row ignores payoutOption and derives the method from
            // payType alone, using the same 1, 40 and bank-account mapping.
            secondaryContainer?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(ResourceIds.core_payment_method),
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(
                        title = when (orderDetailInfo.payType) {
                            1 -> resources.getString(R.string.mm_plan_jalrevo_balance)
                            40 -> getString(ResourceIds.core_cash_box)
                            else -> EventPoster.formatBankAccount(
                                orderDetailInfo.bankName,
                                "(",
                                orderDetailInfo.bankCard,
                                ")"
                            )
                        },
                    )
                )
            )
            secondaryContainer?.addView(createSpacerView())
            secondaryContainer?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(ResourceIds.core_receipt_transaction_id),
                        textColor = ColorRes2.ppColorTextAssist
                    ),
                    MenuItemConfig(
                        title = orderDetailInfo.transactionId,
                        icon = ContextCompat.getDrawable(requireContext(), DrawableIds.cv_copy_1),
                        onClick = { ValreBexActionHandler(7).onCopy(orderDetailInfo.transactionId.orEmpty()) },
                    )
                )
            )
            // The spacer sits inside the check so that a missing time leaves no stray gap.
            if (orderDetailInfo.transactionTime > 0) {
                secondaryContainer?.addView(createSpacerView())
                secondaryContainer?.addView(
                    PlanInfoItem(
                        requireContext(),
                        MenuItemConfig(
                            title = resources.getString(ResourceIds.core_completion_time),
                            textColor = ColorRes2.ppColorTextAssist
                        ),
                        MenuItemConfig(
                            title = CommonUtils.formatDateTime(orderDetailInfo.transactionTime),
                        )
                    )
                )
            }
            // This is the same navigation row as in the "r2" branch, with the same "r1" transType
            // and orderNo fallback.
            secondaryContainer?.addView(createSpacerView())
            secondaryContainer?.addView(
                PlanInfoItem(
                    requireContext(),
                    MenuItemConfig(
                        title = resources.getString(ResourceIds.core_view_savings_plan),
                        textSize = 14f,
                        textColor = ColorRes2.ppColorTextPrimary,
                    ),
                    MenuItemConfig(
                        title = "",
                        underlined = true,
                        onClick = {
                            ARouter.getInstance().build("/manage_money/plan_detail_activity")
                                .withString("orderNo", orderDetailInfo.orgOrderNo ?: orderId)
                                .withString("transType", "r1").navigation()
                        }
                    ),
                    DensityUtil.dp2px(42f),
                    backgroundDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.cv_shape_rect_corner_12_bg_dark
                    )
                ))
        }

        // Both branches end here. The customer-service view shows only its left part, and its
        // listener gets both the order detail and this fragment.
        customerServiceView?.apply {
            showLeftView()
            setRightVisible(false)
            setOnCustomerServiceModelListener(
                FeedbackResultViewLookup(
                    orderDetailInfo, fragmentDetail
                )
            )
        }
        // The receipt listener is attached even when the receipt view was hidden above. It gets
        // action code 4, this fragment and the order detail.
        receiptView?.setOnClickListener(
            ActionClickListener(
                4,
                this, orderDetailInfo
            )
        )
    }

    /**
     * Fixed 8dp full-width gap.
     */
    private fun createSpacerView() = View(requireContext()).apply {
        // A new View is built on every call because a view can have only one parent, and adding
        // the same instance to a second container would throw.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(8f)
        )
    }

    companion object {
        /**
         * Stores both values in the arguments Bundle under the keys the lazy fields read. Fragment
         * arguments are kept across recreation, so orderId and planType survive a configuration
         * change. Either value may be null.
         */
        fun newInstance(orderNo: String?, transType: String?) = TransactionDetailFragment().apply {
            arguments = Bundle().apply {
                putString(IntentParams.PARAMS_ORDER_ID, orderNo)
                putString(IntentParams.PARAMS_TYPE, transType)
            }
        }
    }
}
