/*
 * Shows the detail of a single QR-card transaction. loadData reads a transaction type and order
 * number from the fragment arguments and starts one of four detail queries on the view model.
 * observeData listens to the four matching LiveData streams: each toggles a loading dialog,
 * unwraps a successful Resource and hands the payload to the show method for that kind. Each show
 * method reveals the scroll container nsv, fills the amount and status header, and appends five
 * fixed-height label/value rows to layoutTransactionInfo.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import android.text.TextUtils
import android.view.View

import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.InterBankCashInOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.PayerInfoUtils
import com.galviza.jalrevo.qrcard.bean.OrderStatus
import com.galviza.jalrevo.send_money.bean.TransferData
import com.galviza.jalrevo.qrcard.bean.resp.GetAgentTransactionDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.TransferDetailResp
import com.galviza.jalrevo.qrcard.ui.view.OrderInfoItem
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardDetailViewModel
import com.galviza.jalrevo.util.ToastUtils

import app.resources9.ResourceIds as CoreStringIds

import resource.Resource

import aj.AppLayoutRes
import aj.AppStringRes

import com.galviza.jalrevo.core.base.BaseApplication

import kotlinx.android.synthetic.main.qr_card_transaction_detail_fragment.*

class QRCardTransactionDetailFragment : BaseLazyMvvmFragment<QRCardDetailViewModel>() {

    // This layout supplies nsv, tvOrderAmount, tvOrderStatus, tvOrderDesc and
    // layoutTransactionInfo, which the synthetic view import makes reachable by id.
    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_transaction_detail_fragment
    }

    // All four observers follow one pattern: Loading shows the dialog, Success and Error hide it,
    // and only a successful payload reaches a show method. Each is registered with a safe call, so
    // a stream the view model left null gets no observer.
    override fun observeData() {
        // Error toasts are switched off for these requests
        val showErrorToast = false

        viewModel.agentTransactionDetail?.observe(this) {
            when (it) {
                is Resource.Loading -> showLoadingDialog(true)
                is Resource.Success -> {
                    showLoadingDialog(false)
                    // The payload is first tried as a CommonResult to read its success flag. A
                    // failed result is dropped without feedback, because showErrorToast is false.
                    val rspResult: CommonResult? = it.data as? CommonResult
                    if (rspResult != null) {
                        if (rspResult.isSuccess) {
                            // This hard cast requires the payload to be a
                            // GetAgentTransactionDetailResp and throws ClassCastException
                            // otherwise.
                            val resp = it.data as GetAgentTransactionDetailResp
                            showAgentTransactionDetail(resp.data)
                        } else if (showErrorToast) {
                            ToastUtils.showLong(rspResult.respMsg)
                        }
                    } else {
                        // A payload that is not a CommonResult is treated as successful and cast
                        // directly, with the same cast requirement.
                        val resp = it.data as GetAgentTransactionDetailResp
                        showAgentTransactionDetail(resp.data)
                    }
                }
                is Resource.Error -> {
                    showLoadingDialog(false)
                    if (showErrorToast) {
                        ToastUtils.showLong(it.message)
                    }
                }
            }

        }

        // Transfer details are passed on as the inner data object rather than the whole response.
        viewModel.transferDetail?.observe(this) {
            when (it) {
                is Resource.Loading -> showLoadingDialog(true)
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val rspResult: CommonResult? = it.data as? CommonResult
                    if (rspResult != null) {
                        if (rspResult.isSuccess) {
                            val resp = it.data as TransferDetailResp
                            showTransferDetail(resp.data)
                        } else if (showErrorToast) {
                            ToastUtils.showLong(rspResult.respMsg)
                        }
                    } else {
                        val resp = it.data as TransferDetailResp
                        showTransferDetail(resp.data)
                    }
                }
                is Resource.Error -> {
                    showLoadingDialog(false)
                    if (showErrorToast) {
                        ToastUtils.showLong(it.message)
                    }
                }
            }
        }

        // Refund responses go to showRefundDetail whole, after the same success check as the other
        // streams.
        viewModel.refund2BillDetail?.observe(this) {
            when (it) {
                is Resource.Loading -> showLoadingDialog(true)
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val rspResult: CommonResult? = it.data as? CommonResult
                    if (rspResult != null) {
                        if (rspResult.isSuccess) {
                            val resp = it.data as QueryRefund2BillDetailRsp
                            showRefundDetail(resp)
                        } else if (showErrorToast) {
                            ToastUtils.showLong(rspResult.respMsg)
                        }
                    } else {
                        val resp = it.data as QueryRefund2BillDetailRsp
                        showRefundDetail(resp)
                    }
                }
                is Resource.Error -> {
                    showLoadingDialog(false)
                    if (showErrorToast) {
                        ToastUtils.showLong(it.message)
                    }
                }
            }
        }

        // Inter-bank cash-in responses are also handed over whole, after the same success check.
        viewModel.interBankCashInDetail?.observe(this) {
            when (it) {
                is Resource.Loading -> showLoadingDialog(true)
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val rspResult: CommonResult? = it.data as? CommonResult
                    if (rspResult != null) {
                        if (rspResult.isSuccess) {
                            val resp = it.data as InterBankCashInOrderDetailRsp
                            showInterBankCashInDetail(resp)
                        } else if (showErrorToast) {
                            ToastUtils.showLong(rspResult.respMsg)
                        }
                    } else {
                        val resp = it.data as InterBankCashInOrderDetailRsp
                        showInterBankCashInDetail(resp)
                    }
                }
                is Resource.Error -> {
                    showLoadingDialog(false)
                    if (showErrorToast) {
                        ToastUtils.showLong(it.message)
                    }
                }
            }
        }

    }

    // Fills the screen for an inter-bank cash-in order. A null bean leaves every view untouched.
    private fun showInterBankCashInDetail(bean: InterBankCashInOrderDetailRsp?) {
        if (bean != null) {
            nsv.visibility = View.VISIBLE
            tvOrderAmount.text = AmountFormatUtils.formatAmount(bean.businessAmount, true)
            tvOrderStatus.text = ""
            // Only orderStatus 1, 2 and 5 have their own state here. Any other code, for example
            // 3, falls through to Processing.
            val status = when (bean.orderStatus) {
                1 -> OrderStatus.Success
                2 -> OrderStatus.Failed
                5 -> OrderStatus.Refunded
                else -> {
                    OrderStatus.Processing
                }
            }
            // The chosen OrderStatus entry supplies both the label string and the start drawable,
            // so the text and icon always match.
            tvOrderStatus.text = resources.getString(status.statusText)
            tvOrderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(status.statsDrawableRes, 0, 0, 0)

            // Rows are appended after any existing children, in the order amount, transaction
            // type, payment method, completion time and reference. Each row's height is 48dp
            // converted to pixels for the device density.
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_amount),
                    AmountFormatUtils.formatAmount(bean.businessAmount, true),
                    height = DensityUtil.dp2px(48f))
            )
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_receipt_transaction_type),
                    bean.payerAccountType.toString(),
                    height = DensityUtil.dp2px(48f))
            )

            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_payment_method),
                    bean.payerAccountType.toString(),
                    height = DensityUtil.dp2px(48f))
            )

            // For cash-in orders the completion-time row is filled from createTime.
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_completion_time),
                    DateUtils.formatDateTime(bean.createTime),
                    height = DensityUtil.dp2px(48f))
            )

            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_reference_no_2),
                    bean.channelTransactionId,
                    height = DensityUtil.dp2px(48f))
            )
        }
    }

    // Fills the screen for a refund bill. The status shown is always Refunded, whatever the
    // response contains.
    private fun showRefundDetail(bean: QueryRefund2BillDetailRsp?) {
        if (bean != null) {
            nsv.visibility = View.VISIBLE
            tvOrderAmount.text = AmountFormatUtils.formatAmount(bean.amount, true)
            tvOrderStatus.text = ""
            val status = OrderStatus.Refunded
            tvOrderStatus.text = resources.getString(status.statusText)
            tvOrderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(status.statsDrawableRes, 0, 0, 0)

            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_amount),
                    AmountFormatUtils.formatAmount(bean.amount, true),
                    height = DensityUtil.dp2px(48f))
            )
            // bean is non-null inside this block, so these safe calls always read the field.
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_receipt_transaction_type),
                    bean?.transType,
                    height = DensityUtil.dp2px(48f))
            )

            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_payment_method),
                    bean?.paymentType,
                    height = DensityUtil.dp2px(48f))
            )

            // For refunds the completion-time row comes from complateTime rather than createTime.
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_completion_time),
                    DateUtils.formatDateTime(bean.complateTime),
                    height = DensityUtil.dp2px(48f))
            )

            // The reference row for a refund shows orderNo.
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_reference_no_2),
                    bean.orderNo,
                    height = DensityUtil.dp2px(48f))
            )
        }
    }

    // Fills the screen for a transfer and words the description line by the direction of the
    // transfer.
    private fun showTransferDetail(data: TransferData?) {
        if (data != null) {
            nsv.visibility = View.VISIBLE
            // The transfer counts as outgoing when the logged-in member is the sender. With no
            // user, the left side is null and matches only a null sendMemberId.
            val isTransferOut = BaseApplication.get().user?.memberId == data.sendMemberId
            tvOrderAmount.text = AmountFormatUtils.formatAmount(data.amount, true)
            if (isTransferOut) {
                // TextUtils.isEmpty is true for both null and empty text, so a missing name falls
                // back to the formatted phone number. For example, a null recipientFullName with a
                // recipientPhone set gives the transfer-to text built from that phone.
                if (TextUtils.isEmpty(data.recipientFullName)) {
                    tvOrderDesc.text =
                        getString(AppStringRes.qr_bill_detail_transfer_to_s_short,
                            PayStringUtils.formatPhoneNumber(data.recipientPhone))
                } else {
                    tvOrderDesc.text =
                        getString(AppStringRes.qr_bill_detail_transfer_to_s_short, data.recipientFullName)
                }
            } else {
                if (TextUtils.isEmpty(data.senderFullName)) {
                    tvOrderDesc.text =
                        getString(AppStringRes.qr_bill_detail_transfer_from_s_short,
                            PayStringUtils.formatPhoneNumber(data.senderPhone))
                } else {
                    tvOrderDesc.text =
                        getString(AppStringRes.qr_bill_detail_transfer_from_s_short, data.senderFullName)
                }
            }

            // Transfer status codes differ from the cash-in ones: 5, 6 and 16 map to Success,
            // Failed and Refunded. Any other code, for example 1, shows Processing.
            val status = when (data.orderStatus) {
                5 -> { OrderStatus.Success}
                6 -> { OrderStatus.Failed}
                16 -> { OrderStatus.Refunded}
                else -> {
                    OrderStatus.Processing
                }
            }

            tvOrderStatus.text = resources.getString(status.statusText)
            tvOrderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(status.statsDrawableRes, 0, 0, 0)

            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_amount),
                    AmountFormatUtils.formatAmount(data.amount, true),
                    height = DensityUtil.dp2px(48f))
            )
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_receipt_transaction_type), data.transType,
                    height = DensityUtil.dp2px(48f))
            )

            // The payment method label is resolved from payType by PayerInfoUtils.
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_payment_method),
                    PayerInfoUtils.getPayTypeName(data.payType, "", "") ,
                    height = DensityUtil.dp2px(48f))
            )

            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_completion_time),
                    DateUtils.formatDateTime(data.createTime),
                    height = DensityUtil.dp2px(48f))
            )

            // The reference row for a transfer shows orderId.
            layoutTransactionInfo.addView(
                OrderInfoItem(requireContext(),
                    resources.getString(CoreStringIds.core_reference_no_2),
                    data.orderId,
                    height = DensityUtil.dp2px(48f))
            )

        }

    }

    private fun showAgentTransactionDetail(data: Any?) {

    }

    // Runs after the base class load. Without arguments no request is sent, and nsv keeps whatever
    // visibility the layout gave it.
    override fun loadData() {
        super.loadData()
        arguments?.let {
            // Either key may be absent, in which case getString yields null and that null is
            // passed straight on to the query.
            val transType = it.getString("transType")
            val orderNo = it.getString("orderNo")
            // The transaction type decides which detail request is sent
            when (transType) {
                "03" -> {
                    viewModel.queryTransferDetail(orderNo)
                }
                "60" -> {
                    viewModel.queryInterBankCashInDetail(orderNo)
                }
                "50" -> {
                    viewModel.queryRefund2BillDetail(orderNo)
                }
                else -> {
                    // Any other type, including a null one, goes to the agent query, which also
                    // receives the type itself.
                    viewModel.queryAgentTransactionDetail(orderNo, transType)
                }
            }

        }

    }

}
