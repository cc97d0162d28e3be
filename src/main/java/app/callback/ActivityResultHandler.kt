package app.callback

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.auth.ui.ActionDispatcher
import app.bill.BillDetailHelper
import app.resources12.StringResources
import app.resources9.ResourceIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoResultActivity
import com.galviza.jalrevo.account.ui.activity.AuthenticationOtpActivity
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianRelationShipFragment
import com.galviza.jalrevo.bean.QueryOrderNoParamReq
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail
import com.galviza.jalrevo.cash_in.ui.fragment.BindBankCardDetailFragment
import com.galviza.jalrevo.cash_in.ui.fragment.FundDetailFragment
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawRecordDetailFragment
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.OrderContentDTO
import com.galviza.jalrevo.core.bean.rsp.BuyEarlyRefundOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.CashInOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderNoRsp
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfoV2
import com.galviza.jalrevo.credit.ui.dialog.OcALiFaceSuccessDialog
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFaceRecFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.main.export.bean.rsp.MinorGuardianManagerResp
import com.galviza.jalrevo.teller.bean.AgentOrderDetailRsp
import com.galviza.jalrevo.teller.ui.activity.AgentOrderDetailActivity
import com.galviza.jalrevo.ui.activity.detail.BuyEarlyRefundDetailActivity
import com.galviza.jalrevo.ui.activity.detail.InterBankCashInOrderDetailActivity
import com.galviza.jalrevo.ui.activity.me.MeBalanceAccountActivity
import com.galviza.jalrevo.ui.activity.minor.MinorGuardianManagerActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxOrderResultActivity
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Observer of a request state (or activity-result callback) whose [kind] picks the screen the
 * result belongs to. [target] is the screen (for kind 22 the observed live data), [host] the
 * screen or, for kind 5, the dialog's root view.
 */
class ActivityResultHandler(
    val kind: Int,
    val target: Any?,
    val host: Any?
) : Observer<Any?>, Function1<Any?, Unit>, ActivityResultCallback<ActivityResult> {

    /** The activity-result form: [target] launched the activity and gets its result. */
    constructor(target: Any, kind: Int) : this(kind, target, target)

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    /**
     * Kind 6: the verify-account result of the guardian relationship step, handled the way
     * ActionDispatcher's kind 6 handles the same result.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            6 -> ActionDispatcher(target as AddGuardianRelationShipFragment, 6).invoke(result.resultCode, result.data)
            else -> throw IllegalStateException("No activity result for kind $kind")
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as LoanCreditFaceRecFragment
                handle(p1, fragment) { data ->
                    val rsp = data as CommonResult
                    if (rsp.isSuccess) {
                        val activity = fragment.activity
                        val dialog = OcALiFaceSuccessDialog(activity)
                        // The screen stays until the success dialog goes away.
                        dialog.setOnDismissListener { activity?.finish() }
                        dialog.show()
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            1 -> {
                val fragment = target as LoanHomeFragment
                handle(p1, fragment) { data ->
                    val rsp = data as CommonBeanResult<*>
                    if (rsp.isSuccess) {
                        fragment.bindLoanHomeData(rsp.data as LoanHomeDataInfoV2?)
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            5 -> {
                // The agree button hid the dialog's content and showed the activity's loading
                // dialog before saving the payout option.
                val fragment = target as CashBoxTermsConditionsDialogFragment
                val layoutRoot = host as View
                if (p1 is LoadingState) return
                (fragment.activity as? BaseActivity)?.showLoadingDialog(false)
                when (p1) {
                    is SuccessResult<*> -> {
                        val rsp = p1.data as CommonResult?
                        if (rsp != null && rsp.isSuccess) {
                            fragment.dismiss()
                        } else {
                            layoutRoot.visibility = View.VISIBLE
                            toastMessage(rsp?.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        layoutRoot.visibility = View.VISIBLE
                        toastMessage(p1.error)
                    }
                }
            }
            7 -> {
                val activity = target as AgentOrderDetailActivity
                handle(p1, activity) { data ->
                    val rsp = data as AgentOrderDetailRsp
                    if (rsp.isSuccess) {
                        val detail = rsp.data
                        activity.orderDetail = detail
                        val root = activity.binding?.root
                        if (detail != null && root != null) {
                            clearRows(root)
                            addRow(root, activity, detail.businessTransTypeName, CommonUtils.formatCurrency(detail.totalAmount, false))
                            addRow(root, activity, ResourceIds.core_status, detail.orderStatusDesc)
                            addRow(root, activity, ResourceIds.core_bank, detail.bankName)
                            addRow(root, activity, ResourceIds.core_card_number, detail.payerCardNo)
                            addRow(root, activity, ResourceIds.core_reference_no_2, detail.orderNo)
                            addRow(root, activity, ResourceIds.core_completion_time, CommonUtils.formatDateTime(detail.completeTime))
                        }
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            9 -> {
                val fragment = target as BindBankCardDetailFragment
                handle(p1, fragment) { data ->
                    val rsp = data as CommonBeanResult<*>
                    if (rsp.isSuccess) {
                        val detail = rsp.data as BindBankCardDetail?
                        fragment.bindBankCardDetail = detail
                        if (detail != null) {
                            showHeader(fragment.orderResultHeaderModel, detail.bankName, detail.amount, detail.orderStatusDesc)
                            fragment.orderResultLayout?.let { layout ->
                                val context = fragment.requireContext()
                                clearRows(layout)
                                addRow(layout, context, ResourceIds.core_bank, detail.bankName)
                                addRow(layout, context, ResourceIds.core_card_number, detail.bankCardNo)
                                addRow(layout, context, ResourceIds.core_fee, CommonUtils.formatCurrency(detail.payFee, false))
                                addRow(layout, context, ResourceIds.core_reference_no_2, detail.orderId)
                                addRow(layout, context, ResourceIds.core_transaction_date_1, CommonUtils.formatDateTime(detail.createTime))
                            }
                        }
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            10 -> {
                val fragment = target as FundDetailFragment
                handle(p1, fragment) { data ->
                    val rsp = data as CommonBeanResult<*>
                    if (rsp.isSuccess) {
                        val detail = rsp.data as BillDetail?
                        fragment.billDetail = detail
                        if (detail != null) {
                            showBillDetail(fragment.orderResultHeaderModel, fragment.itemsLayout, fragment.requireContext(), detail)
                        }
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            11 -> {
                val fragment = target as WithdrawRecordDetailFragment
                handle(p1, fragment) { data ->
                    val rsp = data as CommonBeanResult<*>
                    if (rsp.isSuccess) {
                        val detail = rsp.data as BillDetail?
                        fragment.billDetail = detail
                        if (detail != null) {
                            showBillDetail(fragment.orderResultHeaderModel, fragment.itemsLayout, fragment.requireContext(), detail)
                        }
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            15 -> {
                val activity = target as BuyEarlyRefundDetailActivity
                handle(p1, activity) { data ->
                    val rsp = data as BuyEarlyRefundOrderDetailRsp
                    if (rsp.isSuccess) {
                        val detail = rsp.data
                        activity.orderData = detail
                        val binding = activity.binding
                        if (detail != null && binding != null) {
                            binding.mHead.setAmount(CommonUtils.formatCurrency(detail.amount, false))
                            binding.mHead.setStatusText(detail.statusDesc)
                            val root = binding.rootView
                            clearRows(root)
                            // Rows go above the customer service area.
                            val rows = listOf(
                                ResourceIds.core_bank to detail.bankName,
                                ResourceIds.core_card_number to detail.cardNo,
                                ResourceIds.core_remark to detail.remark,
                                ResourceIds.core_reference_no_2 to detail.orderNo,
                                ResourceIds.core_transaction_date_1 to CommonUtils.formatDateTime(detail.createTime)
                            )
                            for ((title, value) in rows) {
                                root.addView(OrderResultItemModel(activity, title, value), root.indexOfChild(binding.mCustomerService))
                            }
                        }
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            16 -> {
                val activity = target as InterBankCashInOrderDetailActivity
                handle(p1, activity) { data ->
                    val rsp = data as CommonBeanResult<*>
                    if (rsp.isSuccess) {
                        val detail = rsp.data as CashInOrderDetailRsp?
                        val binding = activity.binding
                        if (detail != null && binding != null) {
                            val root = binding.root as LinearLayout
                            // The page is reloaded on every resume, so the rows of the last load go.
                            clearRows(root)
                            val contents = ArrayList<OrderContentDTO>()
                            detail.firstContentDTOList?.let { contents.addAll(it) }
                            detail.secondContentDTOList?.let { contents.addAll(it) }
                            for (content in contents) {
                                root.addView(
                                    OrderResultItemModel(activity, content.contentKey, content.contentValue),
                                    root.indexOfChild(binding.mCustomerService)
                                )
                            }
                        }
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            18 -> {
                val activity = target as AddUserExtraInfoResultActivity
                handle(p1, activity) { data ->
                    val rsp = data as CommonBeanResult<*>
                    if (rsp.isSuccess) {
                        // Continue goes on to the next step the server names, then leaves.
                        val jumpUrl = (rsp.data as AddUserExtraActionRsp?)?.jumpUrl
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            ActivityUtils.startActivity(IntentFactory.create(activity, jumpUrl))
                        }
                        activity.finish()
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            19 -> {
                val activity = target as AuthenticationOtpActivity
                handle(p1, activity) { data ->
                    val rsp = data as CommonResult
                    if (rsp.isSuccess) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            22 -> {
                // Same as the balance statement's order-number lookup, for a screen without a
                // source type: the bill detail of the order opens.
                val liveData = target as SingleLiveData<*>
                val activity = host as MeBalanceAccountActivity
                handle(p1, activity) { data ->
                    val param = liveData.pendingValue as QueryOrderNoParamReq?
                    val rsp = data as QueryOrderNoRsp
                    if (!rsp.isSuccess) {
                        ToastUtils.showShort(rsp.respMsg)
                    } else if (!TextUtils.isEmpty(param?.payId) && rsp.data != null
                        && !TextUtils.isEmpty(rsp.data.orderNo)) {
                        val orderData = rsp.data
                        val orderType: String? = orderData.orderType
                        BillDetailHelper.navigateToBillDetailDefault(
                            if (TextUtils.isEmpty(orderType)) AppCommonUtils.getTransType(param?.payId ?: "") else orderType,
                            orderData.orderNo
                        )
                    }
                }
            }
            26 -> {
                // The pre-check's answer comes first; once it passes, the guardian is asked for.
                val activity = target as MinorGuardianManagerActivity
                handle(p1, activity) { data ->
                    val rsp = data as CommonResult
                    if (!rsp.isSuccess) {
                        toastMessage(rsp.respMsg)
                    } else if (rsp is CommonStringResult) {
                        activity.viewModel.getGuardianInfo()
                    } else {
                        val guardian = (rsp as CommonBeanResult<*>).data as MinorGuardianManagerResp?
                        if (guardian != null) {
                            // The top card is filled as a minor account row is.
                            val card = activity.binding.cslTop
                            card.nameText.text = listOf(guardian.firstName, guardian.middleName, guardian.lastName)
                                .filter { !it.isNullOrEmpty() }.joinToString(" ")
                            card.accountText.text = guardian.phone
                            card.applicationTimeText.text = activity.getString(
                                StringResources.main_valid_until_remark,
                                TimeUtils.millis2String(guardian.validDate, SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH))
                            )
                            card.statusText.visibility = View.GONE
                        }
                    }
                }
            }
            28 -> {
                val activity = target as CashBoxMainActivity
                handle(p1, activity) { data ->
                    val rsp = data as CommonBeanResult<*>
                    if (rsp.isSuccess) {
                        // A user who is not yet a cash box member gets the newcomer pop-up on Back.
                        val newcomer = rsp.data as GetCashBoxNewcomerResp?
                        activity.shouldShowAd = newcomer != null && !newcomer.cashBoxMemberStatus
                        activity.showCashBox(!activity.shouldShowAd)
                    } else {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            29 -> {
                val activity = target as CashBoxOrderResultActivity
                handle(p1, activity) { data ->
                    val rsp = data as GetCashBoxOrderDetailResp
                    val detail = rsp.data
                    if (rsp.isSuccess && detail != null) {
                        // Rows go into whichever of the two result layouts this result type shows.
                        val layout = if (activity.successLayout.visibility == View.VISIBLE) activity.successLayout else activity.pendingLayout
                        clearRows(layout)
                        addRow(layout, activity, detail.operateName, CommonUtils.formatCurrency(detail.paymentAmount, false))
                        addRow(layout, activity, ResourceIds.core_fee, CommonUtils.formatCurrency(detail.fee, false))
                        addRow(layout, activity, ResourceIds.core_bank, detail.payerBank)
                        addRow(layout, activity, ResourceIds.core_reference_no_2, detail.transactionId)
                        addRow(layout, activity, ResourceIds.core_transaction_date_1, CommonUtils.formatDateTime(detail.createDate))
                    } else if (!rsp.isSuccess) {
                        toastMessage(rsp.respMsg)
                    }
                }
            }
            else -> throw IllegalStateException("No result handler for kind $kind")
        }
    }

    /**
     * Loading shows the screen's loading dialog; a success hides it and passes the data on; an
     * error hides it and toasts the message.
     */
    private inline fun handle(state: Any?, view: IBaseView, onSuccess: (Any?) -> Unit) {
        when (state) {
            is LoadingState -> view.showLoadingDialog(true)
            is SuccessResult<*> -> {
                view.showLoadingDialog(false)
                onSuccess(state.data)
            }
            is ErrorResult -> {
                view.showLoadingDialog(false)
                toastMessage(state.error)
            }
        }
    }

    private fun toastMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message)
        }
    }

    private fun showHeader(header: OrderResultHeaderModel?, title: String?, amount: Long, status: String?) {
        header?.setTitle(title)
        header?.setAmount(CommonUtils.formatCurrency(amount, false))
        header?.setStatusText(status)
    }

    private fun showBillDetail(header: OrderResultHeaderModel?, layout: LinearLayout?, context: Context, detail: BillDetail) {
        showHeader(header, detail.orderTitle, detail.totalAmount, detail.orderStatusDesc)
        if (layout == null) return
        clearRows(layout)
        addRow(layout, context, ResourceIds.core_bank, detail.bankName)
        addRow(layout, context, ResourceIds.core_bank_account_number, detail.bankAccNo)
        addRow(layout, context, ResourceIds.core_fee, CommonUtils.formatCurrency(detail.payFee, false))
        addRow(layout, context, ResourceIds.core_remark, detail.remark)
        addRow(layout, context, ResourceIds.core_reference_no_2, detail.orderNo)
        addRow(layout, context, ResourceIds.core_transaction_date_1, CommonUtils.formatDateTime(detail.createTime))
        addRow(layout, context, ResourceIds.core_completion_time, CommonUtils.formatDateTime(detail.modifyTime))
    }

    /** Drops the rows of an earlier result, so a reload does not repeat them. */
    private fun clearRows(layout: LinearLayout) {
        for (i in layout.childCount - 1 downTo 0) {
            if (layout.getChildAt(i) is OrderResultItemModel) layout.removeViewAt(i)
        }
    }

    /** Adds a row unless its value is empty. */
    private fun addRow(layout: LinearLayout, context: Context, title: Int, value: CharSequence?) {
        if (!TextUtils.isEmpty(value)) layout.addView(OrderResultItemModel(context, title, value))
    }

    private fun addRow(layout: LinearLayout, context: Context, title: String?, value: CharSequence?) {
        if (!TextUtils.isEmpty(value)) layout.addView(OrderResultItemModel(context, title, value))
    }
}
