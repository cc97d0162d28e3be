/*
 * Shows the detail screen for one order. initView reads orderNo, transType and
 * original_transaction from the arguments, starts one view-model query chosen by transType, sets
 * up the customer service bar and registers an observer on each of five result streams. Each
 * populate method takes one result type and reveals the scroll view. It then fills the header
 * (description, amount, status text and icon) and appends OrderInfoItem rows to layoutOrderInfo or
 * layoutTransactionInfo. All populate methods except populateQRCardOrderDetail replace
 * customerServiceInfo, which the bar's buttons read. Private helpers map transType and status
 * codes to strings and OrderStatus values, and findViewCached keeps looked-up views until
 * onDestroyView clears them.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.rsp.InterBankCashInOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.PayStringUtils
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.manager.CustomerServiceManager
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.qrcard.R
import com.galviza.jalrevo.qrcard.bean.OrderStatus
import com.galviza.jalrevo.qrcard.bean.QRCardAgentTransactionDetail
import com.galviza.jalrevo.qrcard.bean.QRCardOrderDetail
import com.galviza.jalrevo.send_money.bean.TransferData
import com.galviza.jalrevo.qrcard.ui.view.OrderInfoItem
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardDetailViewModel
import com.galviza.jalrevo.core.R.string as CoreStringIds
import com.galviza.jalrevo.custom_view.R.color as ColorRes
import com.galviza.jalrevo.custom_view.R.drawable as DrawableRes2
import com.galviza.jalrevo.custom_view.R.string as CustomViewStringRes

/**
 * 订单详情
 */
class QRCardOrderDetailFragment :
    BaseLazyMvvmFragment<QRCardDetailViewModel>() {

    /**
     * Set from the "original_transaction" argument in initView and false when that key is absent.
     * setOriginalTransactionInfo opens this same destination with it set to true for the refund's
     * original transaction.
     */
    var isOriginalTransaction = false // 是否原交易
    /**
     * This default holds only when there is no arguments bundle. initView replaces it with
     * getString("transType"), which is null if the key is absent. Null then reaches the else
     * branch below and is passed to queryAgentTransactionDetail.
     */
    private var transType: String? = "03"
    /**
     * Stays null until a populate method assigns it, and populateQRCardOrderDetail never does.
     * Both customer service callbacks read it at click time, so they see whatever the most recent
     * populate call stored.
     */
    private var customerServiceInfo: OrderInfoForCustomerService? = null


    /**
     * Maps a view id to the view found in the current view hierarchy. Only non-null lookups are
     * stored. onDestroyView clears it so that a recreated view is not served views from the old
     * hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View?>()


    /**
     * Returns the cached view if present; otherwise it searches getView() and caches a hit. It
     * returns null when the fragment has no view or the id is absent, and a miss is not cached, so
     * a later call searches again. The cast to T is unchecked, so asking for the wrong view type
     * fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(@IdRes viewId: Int): T? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById<View>(viewId)
            view?.let {
                viewCache[viewId] = it
            }
        }
        return view as T?
    }

    override fun getLayoutId(): Int {
        return R.layout.qr_card_order_detail_fragment
    }

    /**
     * The steps run in this order: arguments are parsed, one query is started, the customer
     * service bar is configured, and then every observer is registered. With no arguments bundle
     * the apply block is skipped: no query starts and transType keeps its "03" default.
     */
    override fun initView(): Int {
        // 初始化订单类型
        arguments?.apply {
            transType = getString("transType")
            isOriginalTransaction = getBoolean("original_transaction")
            // Can be null when the key is missing, and it is passed unchanged to whichever query
            // is chosen.
            val orderNo = getString("orderNo")
            // Exactly one query is started, chosen by transType. Only the matching LiveData
            // observer below gets data to draw. "03" is a JalreVo deposit, "l0" and "r7" are QR
            // card orders, "50" is a refund and "60" is an inter-bank deposit. Everything else is
            // treated as an agent transaction.
            when (transType) {
                // pp存款
                "03" -> {
                    viewModel.queryTransferDetail(orderNo)
                }

                "l0", "r7" -> {
                    viewModel.queryQRCardOrderDetail(orderNo)
                }

                // 退款
                "50" ->
                    viewModel.queryRefund2BillDetail(orderNo)

                // 存款
                "60" -> {
                    viewModel.queryInterBankCashInDetail(orderNo)
                }

                else -> {
                    viewModel.queryAgentTransactionDetail(orderNo, transType)
                }
            }
        }

        // The "!!" throws if the fragment has no view yet or the layout lacks viewCustomerService.
        // The right-hand action is shown only for "03" and "50". A screen without arguments also
        // shows it, because of the "03" default.
        findViewCached<OrderResultCustomerServiceModel>(R.id.viewCustomerService)!!
            .setRightVisible(transType == "03" || transType == "50")
        findViewCached<OrderResultCustomerServiceModel>(R.id.viewCustomerService)!!
            .setOnCustomerServiceModelListener(object :
                OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
                override fun onLeftClick(view: View) {
                    // customerServiceInfo stays null until one of the populate methods has run. A
                    // click before the data arrives opens the plain customer service.
                    AppCommonUtils.market(requireActivity(), customerServiceInfo)
                }

                // Does nothing when customerServiceInfo is null or its faqUrl is null or empty;
                // otherwise it opens that URL.
                override fun onRightClick(view: View) {
                    customerServiceInfo?.faqUrl?.takeIf { it.isNotEmpty() }?.apply {
                        CustomerServiceManager.openUrl(this)
                    }
                }
            })


        // 订单详情查看
        viewModel.agentTransactionDetail.observe(this, AgentTransactionDetailObserver(this, true, this))
        // pp 存款
        viewModel.transferDetail.observe(this, TransferDetailObserver(this, true, this))
        // 退款
        viewModel.refund2BillDetail.observe(this, RefundBillDetailObserver(this, true, this))
        // 存款
        viewModel.interBankCashInDetail.observe(this, InterBankCashInDetailObserver(this, true, this))
        // All five observers are registered whichever query was started, each with the fragment
        // itself as lifecycle owner and the fragment passed in twice.
        viewModel.qrCardOrderDetail.observe(this, QRCardOrderDetailObserver(this, true, this))
        return 0
    }

    /**
     * Draws an "03" transfer. A null result returns before the scroll view is made visible. Rows
     * are appended to layoutTransactionInfo without clearing it, so each further call adds another
     * full set of rows.
     */
    fun populateTransferData(data: TransferData?) {
        if (data == null) return
        findViewCached<NestedScrollView>(R.id.nsv)!!.visibility = View.VISIBLE
        // 客服信息
        customerServiceInfo = OrderInfoForCustomerService().apply {
            paymentType = getPaymentTypeDesc(this@QRCardOrderDetailFragment.transType)
            time = data.updateTime
            amount = data.payAmount
            // A null payFee becomes 0L.
            fee = data.payFee?.toLong() ?: 0L
            orderNumber = data.orderNo
            orderStatus = data.orderStatusDesc
            vat = data.taxFee
            faqUrl = data.orderStatusInfo?.faqLink
            feedbackLink = data.orderStatusInfo?.feedbackLink
            transType = this@QRCardOrderDetailFragment.transType
            // The fixed 1 always yields the default payment name here, while the payment method
            // row further down uses data.payType and can show the cash box.
            paymentMethod = getPaymentMethodName(1)
        }
        // TextUtils.equals also returns true when both ids are null, so an order with no sender id
        // and a user with no balance account id renders from the sender side.
        val isSender = TextUtils.equals(BaseApplication.getInstance().user.balanceAccountId, data.sendAccountId)
        //头像
        ImageLoader.loadAvatar(findViewCached<ImageView>(R.id.ivIcon), data.senderHeadImage)
        // 详情描述
        if (isSender) {
            // When recipientFullName is empty, the formatted recipient phone number fills the
            // description instead.
            findViewCached<TextView>(R.id.tvOrderDesc)!!.text = resources.getString(
                R.string.qr_transfer_order_desc,
                if (TextUtils.isEmpty(data.recipientFullName)) PayStringUtils.formatPhoneNumber(data.recipientPhone)
                else data.recipientFullName
            )
        } else {
            // The receiving side uses senderFullName without any phone fallback.
            findViewCached<TextView>(R.id.tvOrderDesc)!!.text = resources.getString(
                R.string.qr_deposit_order_desc, data.senderFullName
            )
        }

        // 详情金额
        findViewCached<TextView>(R.id.tvOrderAmount)!!.text = AmountFormatUtils.formatAmount(data.amount, true)

        // 详情状态
        val orderStatus = when (data.orderStatus) {
            // This mapping is local to transfers: 5 is Success, 6 is Failed, 16 is Refunded and
            // any other code is Processing. In getOrderStatus, 5 means Refunded instead, so the
            // same number renders differently on the two screens.
            5 -> OrderStatus.Success
            6 -> OrderStatus.Failed
            16 -> OrderStatus.Refunded
            else -> OrderStatus.Processing
        }
        findViewCached<TextView>(R.id.tvOrderStatus)!!.text = resources.getString(orderStatus.statusText)
        // The start drawable is the status icon and the end drawable is the qr_icon_next arrow,
        // matching the click listener set next.
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
            orderStatus.statsDrawableRes, 0, R.drawable.qr_icon_next, 0
        )
        // Opens qrCardBillDetailFragment with this order's orderNo and the fragment's transType;
        // transType is read when the tap happens.
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setOnClickListener {
            findNavController().navigate(
                R.id.qrCardBillDetailFragment,
                bundleOf("orderNo" to data.orderNo, "transType" to transType)
            )
        }

        // A color resource id from the custom_view module, not a resolved color int. Every label
        // cell below uses it. Name rows are 60dp to fit the tag subValue, mobile rows are 28dp,
        // note and remark rows are 74dp, and the rest are 48dp.
        val labelColor = ColorRes.cv_color_858a8f
        // 交易信息
        if (isSender) {
            // 收款人名称
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_name), textColor = labelColor),
                    OrderInfoItem.ItemData(data.recipientFullName, subValue = data.recipientJalrevoTag),
                    DensityUtil.dp2px(60f)
                )
            )
            // 收款人手机号
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_mobile), textColor = labelColor),
                    OrderInfoItem.ItemData(PayStringUtils.maskPhoneNumber(PayStringUtils.formatPhoneNumber(data.recipientPhone))),
                    DensityUtil.dp2px(28f)
                )
            )
        } else {
            // 发款人名称
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_name), textColor = labelColor),
                    OrderInfoItem.ItemData(data.senderFullName, subValue = data.senderJalrevoTag),
                    DensityUtil.dp2px(60f)
                )
            )
            // 发款人手机号
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_mobile), textColor = labelColor),
                    OrderInfoItem.ItemData(PayStringUtils.maskPhoneNumber(PayStringUtils.formatPhoneNumber(data.senderPhone))),
                    DensityUtil.dp2px(28f)
                )
            )
        }
        // 汇款留言
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_notes), textColor = labelColor),
                OrderInfoItem.ItemData(
                    if (!TextUtils.isEmpty(data.recipientRemark)) {
                        // The recipient's remark wins when both are set. Otherwise the sender's
                        // remark is used, and "--" is shown when both are empty.
                        data.recipientRemark
                    } else if (!TextUtils.isEmpty(data.senderRemark)) {
                        data.senderRemark
                    } else {
                        "--"
                    }
                ),
                DensityUtil.dp2px(74f)
            )
        )
        // remark
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_remark), textColor = labelColor),
                OrderInfoItem.ItemData("Pay via QR Card \nNo.${data.payeeQRAccountNo}"),
                DensityUtil.dp2px(74f)
            )
        )
        // 交易流水
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                OrderInfoItem.ItemData(
                    data.orderId,
                    leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                    onRightClick = {
                        copyToClipboard(data.orderId)
                    }
                ),
                DensityUtil.dp2px(48f)
            )
        )
        // Uses the fragment's transType, so a normal "03" screen shows the pp deposit description.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_type), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentTypeDesc(transType)),
                DensityUtil.dp2px(48f)
            )
        )
        // Unlike the customer service record, this row follows the order's real payType: 40 shows
        // the cash box and anything else shows the default name.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_payment_method), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentMethodName(data.payType)),
                DensityUtil.dp2px(48f)
            )
        )
        // updateTime also fills the customer service record's time, so both show the same moment.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                OrderInfoItem.ItemData(DateUtils.formatDateTime(data.updateTime)),
                DensityUtil.dp2px(48f)
            )
        )
    }


    /**
     * 获取付款方式名称
     * @param payType 付款类型
     */
    private fun getPaymentMethodName(
        payType: Int
    ): String {
        // Only payType 40 (cash box) has its own label. Every other value, including the literal 1
        // used by the callers, shows the default JalreVo payment name.
        return when (payType) {
            40 -> resources.getString(CoreStringIds.core_jalrevo_payment_cash_box)
            else -> resources.getString(CoreStringIds.core_jalrevo_payment_name)
        }
    }

    /**
     * 查看代理交易订单（轉賬）
     */
    fun populateAgentTransactionDetail(detail: QRCardAgentTransactionDetail?) {
        // Draws an agent transaction for any transType without a dedicated query. A null result
        // returns before anything is shown. customerServiceInfo is replaced with a freshly
        // constructed object whose fields are not filled from detail.
        if (detail == null) return
        findViewCached<NestedScrollView>(R.id.nsv)!!.visibility = View.VISIBLE
        // 客服信息
        customerServiceInfo = OrderInfoForCustomerService()
        // 支付金额
        findViewCached<TextView>(R.id.tvOrderAmount)!!.text = AmountFormatUtils.formatAmount(detail.orderAmount, true)

        // The user is the sender when their balance account id equals the payer's. The description
        // then names the payee; otherwise it names the payer.
        val isSender = TextUtils.equals(BaseApplication.getInstance().user.balanceAccountId, detail.payerAccountId)
        // 详情描述
        findViewCached<TextView>(R.id.tvOrderDesc)!!.text = getOrderDescription(
            if (isSender) detail.payeeAccountName else detail.payerAccountName,
            isSender, detail.transType
        )
        // 详情状态
        val status = OrderStatus.newInstance(detail.payStatus)
        findViewCached<TextView>(R.id.tvOrderStatus)!!.text = resources.getString(status.statusText)
        // Only a start icon is set, with no arrow and no click listener, so this status text does
        // not open the bill detail.
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
            status.statsDrawableRes,
            0,
            0,
            0
        )
        val labelColor = ColorRes.cv_color_858a8f
        // Rows are chosen by the fragment's transType, while the description above used
        // detail.transType. For example, "k4" and "k6"/"q8" draw their own rows and return, "k5",
        // "k7" and "q7" fall through to the shared block below, and any other value, like null,
        // keeps only the header.
        when (transType) {
            null -> return

            "k4" -> {
                // "k4" always shows sender rows, whichever side the current user is on.
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_name), textColor = labelColor),
                        OrderInfoItem.ItemData(detail.payerAccountName, subValue = detail.senderJalrevoTag),
                        DensityUtil.dp2px(48f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_mobile), textColor = labelColor),
                        OrderInfoItem.ItemData(PayStringUtils.maskPhoneNumber(PayStringUtils.formatPhoneNumber(detail.payerPhoneNo))),
                        DensityUtil.dp2px(48f)
                    )
                )
                // 交易流水
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                        OrderInfoItem.ItemData(
                            detail.payOrderId,
                            leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                            onRightClick = {
                                copyToClipboard(detail.payOrderId)
                            }
                        ),
                        DensityUtil.dp2px(48f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_type), textColor = labelColor),
                        OrderInfoItem.ItemData(getPaymentTypeDesc(transType)),
                        DensityUtil.dp2px(48f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_payment_method), textColor = labelColor),
                        OrderInfoItem.ItemData(getPaymentMethodName(1)),
                        DensityUtil.dp2px(48f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                        OrderInfoItem.ItemData(DateUtils.formatDateTime(detail.completionTime)),
                        DensityUtil.dp2px(48f)
                    )
                )
                // Returning here keeps the shared block below from appending a second set of rows.
                return
            }

            // cash in
            "k6", "q8" -> {
                // The cash-in breakdown goes into layoutOrderInfo: transfer amount from
                // orderAmount, fee from payerFee and payment amount from payerAmount.
                val amountColor = ColorRes.base_colorTextDisable
                findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_transfer_amount), 12F, amountColor),
                        OrderInfoItem.ItemData(AmountFormatUtils.formatAmount(detail.orderAmount, true), 12F, amountColor),
                        DensityUtil.dp2px(28f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_fee), 12F, amountColor),
                        OrderInfoItem.ItemData(AmountFormatUtils.formatAmount(detail.payerFee, true), 12F, amountColor),
                        DensityUtil.dp2px(28f)
                    )
                )
                // The total row uses 14sp text, the darker cv_color_202046 value color and a 32dp
                // height, compared with 12sp and 28dp for the two rows above.
                findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_payment_amount), 14F, amountColor),
                        OrderInfoItem.ItemData(
                            AmountFormatUtils.formatAmount(detail.payerAmount, true), 14F,
                            ColorRes.cv_color_202046
                        ),
                        DensityUtil.dp2px(32f)
                    )
                )

                // 收款人名称
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_name), textColor = labelColor),
                        OrderInfoItem.ItemData(detail.payeeAccountName, subValue = detail.recipientJalrevoTag),
                        DensityUtil.dp2px(48f)
                    )
                )
                // 收款银行
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_bank), textColor = labelColor),
                        OrderInfoItem.ItemData(detail.payeeBankName, iconUrl = detail.payeeBankUrl),
                        DensityUtil.dp2px(48f)
                    )
                )
                // 收款账号（脱敏）
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_account), textColor = labelColor),
                        OrderInfoItem.ItemData(AccountNoFormatter.maskAccountNo(detail.payeeCardNo)),
                        DensityUtil.dp2px(48f)
                    )
                )
                // 交易流水
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                        OrderInfoItem.ItemData(
                            detail.payOrderId,
                            leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                            onRightClick = {
                                copyToClipboard(detail.payOrderId)
                            }
                        ),
                        DensityUtil.dp2px(48f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_type), textColor = labelColor),
                        OrderInfoItem.ItemData(getPaymentTypeDesc(transType)),
                        DensityUtil.dp2px(48f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_payment_method), textColor = labelColor),
                        OrderInfoItem.ItemData(getPaymentMethodName(1)),
                        DensityUtil.dp2px(48f)
                    )
                )
                findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                    OrderInfoItem(
                        requireContext(),
                        OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                        OrderInfoItem.ItemData(DateUtils.formatDateTime(detail.completionTime)),
                        DensityUtil.dp2px(48f)
                    )
                )
                // Returning here skips the shared rows, because this branch has already added its
                // own recipient and transaction rows.
                return
            }

            // 转账充入：k7
            // 畅付钱包充入：q7
            "k5", "k7", "q7" -> {
            }

            // 其他类型只显示头部信息
            else -> return
        }

        // "q7" gets no amount breakdown. For "k5" and "k7", the transfer amount comes from
        // payeeAmount, not the orderAmount used by the "k6"/"q8" branch.
        if (!TextUtils.equals(transType, "q7")) {
            val amountColor = ColorRes.base_colorTextDisable
            findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_transfer_amount), 12F, amountColor),
                    OrderInfoItem.ItemData(AmountFormatUtils.formatAmount(detail.payeeAmount, true), 12F, amountColor),
                    DensityUtil.dp2px(28f)
                )
            )
            findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_fee), 12F, amountColor),
                    OrderInfoItem.ItemData(AmountFormatUtils.formatAmount(detail.payerFee, true), 12F, amountColor),
                    DensityUtil.dp2px(28f)
                )
            )
            // The total here is formatted with formatAmountDefault, while the "k6"/"q8" branch
            // uses formatAmount with true.
            findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_payment_amount), 14F, amountColor),
                    OrderInfoItem.ItemData(
                        AmountFormatUtils.formatAmountDefault(detail.payerAmount), 14F,
                        ColorRes.cv_color_202046
                    ),
                    DensityUtil.dp2px(32f)
                )
            )
        }

        // Repeats the isSender comparison. The payer sees the counterparty as recipient; anyone
        // else sees the payer as sender.
        if (TextUtils.equals(BaseApplication.getInstance().user.balanceAccountId, detail.payerAccountId)) {
            // 0 收款人姓名
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_name), textColor = labelColor),
                    OrderInfoItem.ItemData(detail.payeeAccountName, subValue = detail.recipientJalrevoTag),
                    DensityUtil.dp2px(48f)
                )
            )
            // 1 收款人手机号
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_mobile), textColor = labelColor),
                    OrderInfoItem.ItemData(PayStringUtils.maskPhoneNumber(PayStringUtils.formatPhoneNumber(detail.payeePhoneNo))),
                    DensityUtil.dp2px(48f)
                )
            )
        } else {
            // 0 发款人姓名
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_name), textColor = labelColor),
                    OrderInfoItem.ItemData(detail.payerAccountName, subValue = detail.senderJalrevoTag),
                    DensityUtil.dp2px(48f)
                )
            )
            // 1 手机号
            findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
                OrderInfoItem(
                    requireContext(),
                    OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_mobile), textColor = labelColor),
                    OrderInfoItem.ItemData(PayStringUtils.maskPhoneNumber(PayStringUtils.formatPhoneNumber(detail.payerPhoneNo))),
                    DensityUtil.dp2px(48f)
                )
            )
        }

        // 交易流水
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                OrderInfoItem.ItemData(
                    detail.payOrderId,
                    leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                    onRightClick = {
                        copyToClipboard(detail.payOrderId)
                    }
                ),
                DensityUtil.dp2px(48f)
            )
        )
        // For the codes that reach here, "k5" gives the withdrawal description, "k7" gives
        // transfer and "q7" gives USSD transfer.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_type), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentTypeDesc(transType)),
                DensityUtil.dp2px(48f)
            )
        )
        // The fixed 1 always maps to the default JalreVo payment name.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_payment_method), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentMethodName(1)),
                DensityUtil.dp2px(48f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                OrderInfoItem.ItemData(DateUtils.formatDateTime(detail.completionTime)),
                DensityUtil.dp2px(48f)
            )
        )
    }

    /**
     * 查看 l0 / r7 订单详情
     */
    fun populateQRCardOrderDetail(detail: QRCardOrderDetail?) {
        // Draws an "l0" or "r7" order. A null result returns before the scroll view is shown.
        // Every row goes into layoutOrderInfo, so layoutTransactionInfo stays empty on this
        // screen.
        if (detail == null) return
        findViewCached<NestedScrollView>(R.id.nsv)!!.visibility = View.VISIBLE
        // Passes an empty name with isSender false. "r7" gets the purchased description. "l0"
        // reaches the else branch of getOrderDescription, and because the name is empty it gets
        // qr_transfer_payment_type_desc.
        findViewCached<TextView>(R.id.tvOrderDesc)!!.text = getOrderDescription(
            "", false, transType
        )
        // 支付金额
        findViewCached<TextView>(R.id.tvOrderAmount)!!.text = AmountFormatUtils.formatAmount(detail.deliveryAmount, true)

        // 详情状态
        val status = when (detail.payStatus) {
            // Here 0 is Processing, 1 is Success and 2 is Failed, and any other value also shows
            // Success, whereas the other status mappings send unknown values to Processing.
            0 -> OrderStatus.Processing
            1 -> OrderStatus.Success
            2 -> OrderStatus.Failed
            else -> OrderStatus.Success
        }
        findViewCached<TextView>(R.id.tvOrderStatus)!!.text = resources.getString(status.statusText)
        // Start icon only; this status has no arrow and no click listener.
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
            status.statsDrawableRes,
            0,
            0,
            0
        )

        // The rows come in this order: completion time (from transactionTime), transaction id with
        // a copy icon, transaction type and payment method.
        val labelColor = ColorRes.cv_color_858a8f
        // 时间
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                OrderInfoItem.ItemData(DateUtils.formatDateTime(detail.transactionTime)),
                DensityUtil.dp2px(48f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                OrderInfoItem.ItemData(
                    detail.transactionId,
                    leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                    onRightClick = {
                        copyToClipboard(detail.transactionId)
                    }
                ),
                DensityUtil.dp2px(48f)
            )
        )
        // "r7" maps to the purchased description, and "l0" falls to the else branch of
        // getPaymentTypeDesc, which shows the USSD transfer description.
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_type), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentTypeDesc(transType)),
                DensityUtil.dp2px(48f)
            )
        )

        // For example, payType 2 with a bank name and card shows the formatted pair, and 2 with
        // both empty shows the Bank Card label.
        val paymentMethod = when (detail.payType) {
            // 银行卡：开户银行 + 银行账号，为空时显示 Bank Card
            2 -> {
                val text = AccountNoFormatter.formatBankAccount(detail.bankName, detail.bankCard)
                if (TextUtils.isEmpty(text)) resources.getString(CoreStringIds.core_bank_card) else text
            }
            // 7 is a bank account, 18 an OK card and 40 the cash box. Unlisted values use the
            // JalreVo name.
            7 -> resources.getString(R.string.qr_bank_account)
            18 -> resources.getString(CoreStringIds.core_ok_card)
            40 -> resources.getString(CoreStringIds.core_jalrevo_payment_cash_box)
            // 默认
            else -> resources.getString(CoreStringIds.core_jalrevo_payment_name)
        }
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_payment_method), textColor = labelColor),
                OrderInfoItem.ItemData(paymentMethod),
                DensityUtil.dp2px(48f)
            )
        )
    }

    /**
     * 填充退款详情数据
     * @param bean DataBean
     */
    fun populateRefundDetail(bean: QueryRefund2BillDetailRsp?) {
        // Draws a "50" refund. The description and status text come straight from the server's
        // paymentType and statusDesc, not from local string resources. It ends by appending the
        // original transaction entry.
        if (bean == null) return
        findViewCached<NestedScrollView>(R.id.nsv)!!.visibility = View.VISIBLE
        // 客服信息
        customerServiceInfo = buildCustomerServiceInfoFromRefund(bean)

        // 详情描述
        findViewCached<TextView>(R.id.tvOrderDesc)!!.text = bean.paymentType
        // 详情金额
        findViewCached<TextView>(R.id.tvOrderAmount)!!.text = AmountFormatUtils.formatAmount(bean.amount, true)
        // 详情状态
        val orderStatus = OrderStatus.Success
        findViewCached<TextView>(R.id.tvOrderStatus)!!.text = bean.statusDesc
        // The icon is always Success's drawable, whatever statusDesc says, and the end arrow
        // matches the click listener below.
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
            orderStatus.statsDrawableRes,
            0,
            R.drawable.qr_icon_next,
            0
        )
        // Opens the bill detail for the refund's orderNo and the fragment's transType.
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setOnClickListener {
            findNavController().navigate(
                R.id.qrCardBillDetailFragment,
                bundleOf("orderNo" to bean.orderNo, "transType" to transType)
            )
        }

        val labelColor = ColorRes.cv_color_858a8f
        // The type is fixed to the "50" refund description regardless of transType. It is labelled
        // with cv_transaction_type, not the core_receipt_transaction_type used on the other
        // screens.
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_transaction_type), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentTypeDesc("50")),
                DensityUtil.dp2px(48f)
            )
        )
        // 绑定账户 【固定】
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receive_account), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentMethodName(1)),
                DensityUtil.dp2px(48f)
            )
        )
        // orderNo serves as the transaction id and is the value copied on tap.
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                OrderInfoItem.ItemData(
                    bean.orderNo,
                    leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                    onRightClick = {
                        copyToClipboard(bean.orderNo)
                    }
                ),
                DensityUtil.dp2px(48f)
            )
        )
        // complateTime supplies the time, the same field buildCustomerServiceInfoFromRefund uses.
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                OrderInfoItem.ItemData(DateUtils.formatDateTime(bean.complateTime)),
                DensityUtil.dp2px(48f)
            )
        )

        // 原始交易
        setOriginalTransactionInfo(bean)
    }

    /**
     * 填充退款原交易数据
     * @param bean DataBean
     */
    fun populateRefundDetailWithOriginal(bean: QueryRefund2BillDetailRsp?) {
        // Draws the original transaction of a refund, opened with original_transaction set to
        // true. It shares the header and customer service record with populateRefundDetail. It
        // adds an amount breakdown and shows the logged-in user as recipient, and it adds no
        // original transaction entry.
        if (bean == null) return
        findViewCached<NestedScrollView>(R.id.nsv)!!.visibility = View.VISIBLE
        // 客服信息
        customerServiceInfo = buildCustomerServiceInfoFromRefund(bean)

        // 详情描述
        findViewCached<TextView>(R.id.tvOrderDesc)!!.text = bean.paymentType
        // 详情金额
        findViewCached<TextView>(R.id.tvOrderAmount)!!.text = AmountFormatUtils.formatAmount(bean.amount, true)
        // 详情状态
        val orderStatus = OrderStatus.Success
        findViewCached<TextView>(R.id.tvOrderStatus)!!.text = bean.statusDesc
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
            orderStatus.statsDrawableRes,
            0,
            R.drawable.qr_icon_next,
            0
        )
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setOnClickListener {
            findNavController().navigate(
                R.id.qrCardBillDetailFragment,
                bundleOf("orderNo" to bean.orderNo, "transType" to transType)
            )
        }

        val amountColor = ColorRes.base_colorTextDisable
        // Transfer amount and payment amount both come from bean.amount. With the fee fixed at 0L,
        // the payment amount always equals the transfer amount.
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_transfer_amount), 12F, amountColor),
                OrderInfoItem.ItemData(AmountFormatUtils.formatAmount(bean.amount, true), 12F, amountColor),
                DensityUtil.dp2px(28f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_fee), 12F, amountColor),
                OrderInfoItem.ItemData(AmountFormatUtils.formatAmount(0L, true), 12F, amountColor),
                DensityUtil.dp2px(28f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CustomViewStringRes.cv_payment_amount), 14F, amountColor),
                OrderInfoItem.ItemData(
                    AmountFormatUtils.formatAmount(bean.amount, true), 14F,
                    ColorRes.cv_color_202046
                ),
                DensityUtil.dp2px(32f)
            )
        )

        // Name and mobile come from the logged-in user, not from the refund bean; the phone is
        // formatted and then masked.
        val labelColor = ColorRes.cv_color_858a8f
        // 收款人为当前用户
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_name), textColor = labelColor),
                OrderInfoItem.ItemData(BaseApplication.getInstance().user.fullName),
                DensityUtil.dp2px(48f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_recipient_mobile), textColor = labelColor),
                OrderInfoItem.ItemData(
                    PayStringUtils.maskPhoneNumber(
                        PayStringUtils.formatPhoneNumber(BaseApplication.getInstance().user.phoneNumber)
                    )
                ),
                DensityUtil.dp2px(48f)
            )
        )
        // When reached through setOriginalTransactionInfo, transType is "50", so this row shows
        // the refund description.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_type), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentTypeDesc(transType)),
                DensityUtil.dp2px(48f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_payment_method), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentMethodName(1)),
                DensityUtil.dp2px(48f)
            )
        )
        // orderNo doubles as the transaction id shown and copied.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                OrderInfoItem.ItemData(
                    bean.orderNo,
                    leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                    onRightClick = {
                        copyToClipboard(bean.orderNo)
                    }
                ),
                DensityUtil.dp2px(48f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                OrderInfoItem.ItemData(DateUtils.formatDateTime(bean.complateTime)),
                DensityUtil.dp2px(48f)
            )
        )
    }

    /**
     * 设置“原始交易”项
     */
    private fun setOriginalTransactionInfo(bean: QueryRefund2BillDetailRsp) {
        // target and value are string resource ids; each is resolved to text below for the label
        // and value cells.
        val target = CoreStringIds.core_original_transaction
        val value = CoreStringIds.core_view
        OrderResultItemModel(
            requireContext(), 1004, target, getString(value)
        )
        // The entry is appended to layoutOrderInfo. Because populateRefundDetail calls this last,
        // it ends up as the final row there.
        val layout = findViewCached<LinearLayout>(R.id.layoutOrderInfo)!!
        val labelItem = OrderInfoItem.ItemData(
            resources.getString(target),
            textColor = ColorRes.cv_color_202046,
        )
        // The qr_icon_next arrow is passed as the value cell's leftIcon so that the row looks
        // tappable.
        val valueItem = OrderInfoItem.ItemData(
            resources.getString(value),
            textColor = ColorRes.cv_color_858a8f,
            leftIcon = ContextCompat.getDrawable(
                requireContext(), R.drawable.qr_icon_next
            )
        )
        val item = OrderInfoItem(requireContext(), labelItem, valueItem, DensityUtil.dp2px(48f))
        // Opens another instance of this screen through the row view's own NavController. It
        // passes the same orderNo, transType "50" and original_transaction true, so the new
        // instance runs the refund query again.
        item.setOnClickListener { view ->
            view.findNavController().navigate(
                R.id.qrCardOrderDetailFragment,
                bundleOf(
                    "orderNo" to bean.orderNo,
                    "transType" to "50",
                    "original_transaction" to true
                )
            )
        }
        layout.addView(item)
    }

    /**
     * 构建客服信息对象
     */
    private fun buildCustomerServiceInfoFromRefund(data: QueryRefund2BillDetailRsp): OrderInfoForCustomerService {
        // Shared by both refund methods. Fee and vat are not assigned here, unlike the transfer
        // and inter-bank records, and paymentMethod is the fixed default name.
        return OrderInfoForCustomerService().apply {
            paymentType = getPaymentTypeDesc(this@QRCardOrderDetailFragment.transType)
            time = data.complateTime
            amount = data.amount
            orderNumber = data.orderNo
            orderStatus = data.statusDesc
            faqUrl = data.orderStatusInfo?.faqLink
            feedbackLink = data.orderStatusInfo?.feedbackLink
            transType = this@QRCardOrderDetailFragment.transType
            paymentMethod = getPaymentMethodName(1)
        }
    }

    /**
     * 填充存款详情数据
     * @param bean DataBean
     */
    fun populateInterBankCashInDetail(
        bean: InterBankCashInOrderDetailRsp?
    ) {
        // Draws a "60" inter-bank deposit. A null result returns before the scroll view is shown.
        // The icon is loaded from senderBankUrl through loadImage, not as an avatar.
        if (bean == null) return
        findViewCached<NestedScrollView>(R.id.nsv)!!.visibility = View.VISIBLE
        // 客服信息
        customerServiceInfo = OrderInfoForCustomerService().apply {
            paymentType = getPaymentTypeDesc(this@QRCardOrderDetailFragment.transType)
            time = bean.updateTime
            amount = bean.payAmount
            fee = bean.payFee
            orderNumber = bean.orderNo
            // Status text goes through getOrderStatus, so the customer service record and the
            // header show the same status.
            orderStatus = resources.getString(getOrderStatus(bean.orderStatus).statusText)
            // vat is given the same payFee value as fee.
            vat = bean.payFee
            faqUrl = bean.orderStatusInfo?.faqLink
            feedbackLink = bean.orderStatusInfo?.feedbackLink
            transType = this@QRCardOrderDetailFragment.transType
            paymentMethod = getPaymentMethodName(1)
        }

        // With "60", getOrderDescription always uses qr_deposit_order_desc. A sender gets it with
        // an empty name and a receiver gets it with payerName.
        val isSender = TextUtils.equals(BaseApplication.getInstance().user.balanceAccountId, bean.payerAccountId)

        // 订单描述
        findViewCached<TextView>(R.id.tvOrderDesc)!!.text = getOrderDescription(
            if (isSender) "" else bean.payerName, isSender, "60"
        )
        //头像
        ImageLoader.loadImage(findViewCached<ImageView>(R.id.ivIcon), bean.senderBankUrl)
        // 详情金额
        findViewCached<TextView>(R.id.tvOrderAmount)!!.text = AmountFormatUtils.formatAmount(bean.businessAmount, true)

        // 详情状态
        val orderStatus = getOrderStatus(bean.orderStatus)
        // For example, orderStatus 5 shows Refunded here through getOrderStatus, while
        // populateTransferData shows 5 as Success. Only a start icon is set, with no navigation.
        findViewCached<TextView>(R.id.tvOrderStatus)!!.text = resources.getString(orderStatus.statusText)
        findViewCached<TextView>(R.id.tvOrderStatus)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
            orderStatus.statsDrawableRes, 0, 0, 0
        )

        // 交易信息
        val labelColor = ColorRes.cv_color_858a8f
        // The sender rows come from the external account: name, then bank, then masked account
        // number.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_name), textColor = labelColor),
                OrderInfoItem.ItemData(bean.externalAccountName),
                DensityUtil.dp2px(48f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_bank), textColor = labelColor),
                OrderInfoItem.ItemData(bean.senderBankName),
                DensityUtil.dp2px(48f)
            )
        )
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_sender_account), textColor = labelColor),
                OrderInfoItem.ItemData(AccountNoFormatter.maskAccountNo(bean.externalAccountNumber)),
                DensityUtil.dp2px(48f)
            )
        )
        // An empty or null remark shows "--".
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_notes), textColor = labelColor),
                OrderInfoItem.ItemData(if (TextUtils.isEmpty(bean.remark)) "--" else bean.remark),
                DensityUtil.dp2px(74f)
            )
        )
        // If payeeAccountNo is null, the Kotlin string template renders it as the text "null".
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_remark), textColor = labelColor),
                OrderInfoItem.ItemData("Pay via QR Card \nNo.${bean.payeeAccountNo}"),
                DensityUtil.dp2px(74f)
            )
        )
        // With the "60" code this shows the NIBSS deposit description.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_type), textColor = labelColor),
                OrderInfoItem.ItemData(getPaymentTypeDesc(transType)),
                DensityUtil.dp2px(48f)
            )
        )
        // The receiving account is always the JalreVo balance label, independent of the bean.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receive_account), textColor = labelColor),
                OrderInfoItem.ItemData(getString(CoreStringIds.core_jalrevo_payment_balance)),
                DensityUtil.dp2px(48f)
            )
        )
        // channelTransactionId, not orderNo, is shown and copied as the transaction id.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_receipt_transaction_id), textColor = labelColor),
                OrderInfoItem.ItemData(
                    bean.channelTransactionId,
                    leftIcon = ContextCompat.getDrawable(requireContext(), DrawableRes2.cv_copy_1),
                    onRightClick = {
                        copyToClipboard(bean.channelTransactionId)
                    }
                ),
                DensityUtil.dp2px(48f)
            )
        )
        // updateTime fills both this row and the customer service record's time.
        findViewCached<LinearLayout>(R.id.layoutTransactionInfo)!!.addView(
            OrderInfoItem(
                requireContext(),
                OrderInfoItem.ItemData(resources.getString(CoreStringIds.core_completion_time), textColor = labelColor),
                OrderInfoItem.ItemData(DateUtils.formatDateTime(bean.updateTime)),
                DensityUtil.dp2px(48f)
            )
        )
    }

    /**
     * 复制文本到剪贴板
     */
    private fun copyToClipboard(text: String?) {
        // ContextCompat.getSystemService returns null if the service is unavailable, and then
        // nothing is copied and no feedback is given.
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // The clip is created with a null label and replaces the current primary clip.
        clipboard?.setPrimaryClip(ClipData.newPlainText(null, text))
    }


    /**
     * Used only by populateInterBankCashInDetail: 1 is Success, 2 is Failed, 5 is Refunded and
     * every other code is Processing.
     */
    private fun getOrderStatus(status: Int): OrderStatus {
        return when (status) {
            1 -> OrderStatus.Success
            2 -> OrderStatus.Failed
            5 -> OrderStatus.Refunded
            else -> OrderStatus.Processing
        }
    }


    /**
     * Picks the header sentence from a transType code. Only "k7" and the else branch format
     * payeeName in a way that depends on the name or side. "r7" ignores payeeName, and "k5", "k4",
     * "60" and "50" always insert it, even when it is empty.
     */
    private fun getOrderDescription(
        payeeName: String?,
        isSender: Boolean, transType: String?
    ): String {
        return when (transType) {
            "k5" -> {
                resources.getString(R.string.qr_withdrawal_order_desc, payeeName)
            }

            "k4" -> {
                resources.getString(R.string.qr_deposit_order_desc, payeeName)
            }

            "k7" -> {
                // For example, a "k7" payer reads as a transfer to payeeName, while the receiving
                // side reads as a deposit from the same name argument.
                if (isSender) {
                    resources.getString(R.string.qr_transfer_order_desc, payeeName)
                } else {
                    resources.getString(R.string.qr_deposit_order_desc, payeeName)
                }
            }

            "60", "50" -> {
                // Inter-bank deposits and refunds share the deposit sentence.
                resources.getString(R.string.qr_deposit_order_desc, payeeName)
            }

            "r7" -> {
                resources.getString(R.string.qr_purchased_payment_type_desc)
            }

            else -> {
                // A non-empty name gives the transfer sentence with that name. A null or empty
                // name, as populateQRCardOrderDetail passes for "l0", gives the generic transfer
                // type description.
                if (!TextUtils.isEmpty(payeeName)) {
                    resources.getString(R.string.qr_transfer_order_desc, payeeName)
                } else {
                    resources.getString(R.string.qr_transfer_payment_type_desc)
                }
            }
        }
    }


    /**
     * Despite the parameter name, callers pass transType codes. Unknown codes and null, such as
     * "l0", fall to the else branch and share the USSD transfer text with "q7" and "q8".
     */
    private fun getPaymentTypeDesc(payType: String?): String {
        return when (payType) {
            "k5" -> {
                resources.getString(R.string.qr_withdrawal_payment_type_desc)
            }

            "k4" -> {
                resources.getString(R.string.qr_deposit_payment_type_desc)
            }

            "k7", "k6" -> {
                resources.getString(R.string.qr_transfer_payment_type_desc)
            }

            "q7", "q8" -> {
                resources.getString(R.string.qr_ussd_transfer_payment_type_desc)
            }

            "60" -> {
                resources.getString(R.string.qr_nibss_deposit_payment_type_desc)
            }

            "r7" -> {
                resources.getString(R.string.qr_purchased_payment_type_desc)
            }

            "03" -> {
                resources.getString(R.string.qr_pp_deposit_payment_type_desc)
            }

            "50" -> {
                resources.getString(R.string.qr_refund_payment_type_desc)
            }

            else -> {
                resources.getString(R.string.qr_ussd_transfer_payment_type_desc)
            }

        }
    }

    /**
     * The cache is cleared after super.onDestroyView() so that the next view hierarchy repopulates
     * it with fresh views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

}
