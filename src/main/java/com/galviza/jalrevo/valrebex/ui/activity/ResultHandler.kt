package com.galviza.jalrevo.valrebex.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.account.res.ResourceIds
import app.orderresult.failIcon
import app.orderresult.getOrderStatusIconByDes
import app.orderresult.successIcon
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.visibleOrGone
import calvabex.passenger.CalvaBexOnboardingResultHandler
import calvabex.passenger.CalvaBexPassengerResultHandler2
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.rsp.NameCheckRsp
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtraFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResubmitFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.BaseAddGuardianFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveAuthorizationConfirmFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveBirthCertificateFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationConfirmBvnFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.main.export.bean.rsp.GarriViaDetail
import com.galviza.jalrevo.main.export.bean.rsp.PayCodeOrderDetailBean
import com.galviza.jalrevo.send_money.bean.resp.CompensationDetailResp
import com.galviza.jalrevo.send_money.ui.activity.CompensationDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.calvabex.CalvaBexHostActivity
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexOnboardingFragment
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment
import com.galviza.jalrevo.ui.activity.garrivia.GarriViaDetailActivity
import com.galviza.jalrevo.ui.activity.paycode.PayCodeOrderDetailActivity
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.valrebex.bean.PayStatus
import com.galviza.jalrevo.valrebex.bean.resp.WithdrawOrderDetailResp
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.send_money.R as SmR

/**
 * Observer of a request state shared by several screens: [kind] selects the screen the result is
 * applied to, [target] is the screen (or the live data it reads back) and [host] the screen itself.
 */
class ResultHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val host: Any?
) : Observer<Any?>, (Any?) -> Unit {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?) {
        val state = value as ResultState<*>
        if (state is LoadingState) {
            return
        }
        when (kind) {
            // The early withdrawal's cash order: its status and amount head the result page, its
            // reference and completion time follow.
            0 -> {
                val activity = target as WelvaRoOrderForBreakResultActivity
                val result = successfulAnswer(state) ?: return
                val detail = result.data as WithdrawOrderDetailResp? ?: return
                val header = activity.resultHeader
                header.stopLoading()
                header.setAmount(CommonUtils.formatCurrency(detail.amount, true))
                header.setStatusText(activity.getString(PayStatus.newInstance(detail.payStatus).statusText))
                header.setStatusIcon(
                    when (detail.payStatus) {
                        PayStatus.SUCCESS -> TransactionResultHeaderModel.successIcon(activity)
                        PayStatus.FAILED -> TransactionResultHeaderModel.failIcon(activity)
                        else -> TransactionResultHeaderModel.processingIcon(activity)
                    }
                )
                activity.contentLayout.addView(
                    OrderResultItemModel(activity, 1003, activity.getString(CoreR.string.core_receipt_transaction_id), detail.orderId)
                )
                if ((detail.completionTime ?: 0L) > 0L) {
                    activity.contentLayout.addView(
                        OrderResultItemModel(
                            activity,
                            1002,
                            activity.getString(CoreR.string.core_completion_time),
                            CommonUtils.formatFullTime(detail.completionTime)
                        )
                    )
                }
            }
            // The safe PIN (or password) check: a pass hands the entered code on; a failure counts
            // towards the lock, and the entry that reaches the limit gets the locked dialog.
            9 -> {
                val fragment = target as VerifySafePinFragment
                val result = (state as? SuccessResult<*>)?.data as CommonResult?
                if (result != null && result.isSuccess) {
                    val verifyResult = (fragment.viewModel as SafeVerifyViewModel?)?.verifyResult
                    fragment.onVerifySuccess(verifyResult?.pendingValue as String?)
                    return
                }
                val message = if (state is ErrorResult) state.error else result?.respMsg
                fragment.recordSafePinError()
                val maxErrors = fragment.getPinSafeState()
                if (maxErrors > 0 && fragment.getSafePinErrorCount() >= maxErrors) {
                    fragment.showLockedDialog(message)
                } else {
                    fragment.binding?.pinView?.clearText()
                    fragment.showError(message)
                }
                VerifySafePinFragment.updateOtherVerifyEntry(fragment)
            }
            // The face-scan protection order: the screen keeps the answer (its customer service row
            // reads it) and shows the order in its header and rows.
            13 -> {
                val activity = target as GarriViaDetailActivity
                val result = successfulAnswer(state) ?: return
                activity.result = result
                val detail = result.data as GarriViaDetail? ?: return
                val binding = activity.binding ?: return
                binding.modelResultHeader.loadLogoUrl(detail.compensationIconUrl)
                binding.modelResultHeader.setTitle(detail.title)
                binding.modelResultHeader.setAmount(CommonUtils.formatAmount(detail.payAmount, true))
                binding.modelResultHeader.setStatusLogo(
                    OrderResultHeaderModel.getOrderStatusIconByDes(activity, detail.orderStatusDesc)
                )
                binding.modelResultHeader.setStatusText(detail.orderStatusDesc)
                binding.modelResultHeader.orderStatusArrow.visibleOrGone(false)
                if (!TextUtils.isEmpty(detail.errorMessage)) {
                    binding.modelResultHeader.setStatusTips(detail.errorMessage)
                }
                addItem(binding.layoutResultInfoList, activity, CoreR.string.core_amount, CommonUtils.formatAmount(detail.amount, true))
                addItem(binding.layoutResultInfoList, activity, CoreR.string.core_receipt_transaction_id, detail.orderNo)
                if (detail.gmtCreated > 0L) {
                    addItem(binding.layoutResultInfoList, activity, CoreR.string.core_create_time, CommonUtils.formatFullTime(detail.gmtCreated))
                }
            }
            // The pay-code order: kept for customer service, shown in the header, the amount rows
            // and the order rows.
            15 -> {
                val activity = target as PayCodeOrderDetailActivity
                val result = successfulAnswer(state) ?: return
                val detail = result.data as PayCodeOrderDetailBean? ?: return
                activity.payCodeOrderDetail = detail
                val binding = activity.binding ?: return
                binding.modelResultHeader.loadLogoUrl(detail.merchantIcon)
                binding.modelResultHeader.setTitle(
                    if (TextUtils.isEmpty(detail.payeeMerchantName)) detail.goodsName else detail.payeeMerchantName
                )
                binding.modelResultHeader.setAmount(CommonUtils.formatAmount(detail.payAmount ?: detail.amount, true))
                binding.modelResultHeader.setStatusLogo(
                    OrderResultHeaderModel.getOrderStatusIconByDes(activity, detail.orderStatusDesc)
                )
                binding.modelResultHeader.setStatusText(detail.orderStatusDesc)
                binding.modelResultHeader.orderStatusArrow.visibleOrGone(false)
                if (!TextUtils.isEmpty(detail.errorMessage)) {
                    binding.modelResultHeader.setStatusTips(detail.errorMessage)
                }
                addItem(binding.layoutResultAmountList, activity, CoreR.string.core_amount, CommonUtils.formatAmount(detail.amount, true))
                // The fee and the reductions show only when the order has them.
                if ((detail.payFee ?: 0L) > 0L) {
                    addItem(binding.layoutResultAmountList, activity, CoreR.string.core_fee, CommonUtils.formatAmount(detail.payFee, true))
                }
                if ((detail.couponAmount ?: 0L) > 0L) {
                    addItem(binding.layoutResultAmountList, activity, CoreR.string.core_coupon_amount, CommonUtils.formatAmount(detail.couponAmount, true))
                }
                if ((detail.discountAmount ?: 0L) > 0L) {
                    addItem(binding.layoutResultAmountList, activity, CoreR.string.core_discount, CommonUtils.formatAmount(detail.discountAmount, true))
                }
                if (!TextUtils.isEmpty(detail.payTypeDesc)) {
                    addItem(binding.layoutResultInfoList, activity, CoreR.string.core_payment_method, detail.payTypeDesc)
                }
                addItem(binding.layoutResultInfoList, activity, CoreR.string.core_receipt_transaction_id, detail.orderNo)
                if ((detail.createTime ?: 0L) > 0L) {
                    addItem(binding.layoutResultInfoList, activity, CoreR.string.core_create_time, CommonUtils.formatFullTime(detail.createTime))
                }
                if ((detail.orderSuccessTime ?: 0L) > 0L) {
                    addItem(binding.layoutResultInfoList, activity, CoreR.string.core_completion_time, CommonUtils.formatFullTime(detail.orderSuccessTime))
                }
            }
            // The add-guardian request is sent; the whole flow gives way to the result screen.
            17 -> {
                val fragment = target as AddGuardianExtraFragment
                fragment.binding?.btnContinue?.isLoading = false
                onGuardianSubmitted(fragment, state, ResourceIds.fragment_add_guardian_step_info)
            }
            // The guardian is sent again from the resubmit screen, which the result screen replaces.
            19 -> onGuardianSubmitted(
                target as AddGuardianResubmitFragment,
                state,
                ResourceIds.fragment_add_guardian_step_resubmit
            )
            // The guardian's approval is accepted: the birth-certificate step follows, this step staying
            // below it (ResultHandler 21 pops both when the certificate is sent).
            20 -> {
                submittedGuardian(state) ?: return
                (target as GuardianApproveAuthorizationConfirmFragment).navController?.navigate(
                    ResourceIds.fragment_guardian_approve_birth_certificate,
                    null,
                    BaseAddGuardianFragment.buildNavOptions(null, false)
                )
            }
            // The birth certificate is sent for review: the pending-review screen ends the approval
            // flow, so every earlier step is popped.
            21 -> {
                val fragment = target as GuardianApproveBirthCertificateFragment
                fragment.showLoadingDialog(false)
                val rsp = submittedGuardian(state) ?: return
                fragment.navController?.navigate(
                    ResourceIds.fragment_guardian_approve_review_pending,
                    guardianExtra(rsp),
                    BaseAddGuardianFragment.buildNavOptions(ResourceIds.fragment_guardian_approve_auth_confirm, true)
                )
            }
            // The extra-info answer is handled by the verification activity, as for the other steps
            // of the flow; the step's own button only stops loading.
            22 -> {
                val fragment = target as IdentityVerificationConfirmBvnFragment
                fragment.binding?.textViewNext?.setLoading(false)
                fragment.getVerificationActivity()?.handleExtraInfoResult(value, fragment.mViewModel)
            }
            // The name check of the identity step: names that all pass go on to the step's submit;
            // each name the check refuses shows the check's message on its field.
            23 -> {
                val fragment = target as IdentityVerificationStep2Fragment
                val check = successfulAnswer(state)?.data as NameCheckRsp? ?: return
                if (check.firstnameStatus && check.middleNameStatus && check.lastnameStatus) {
                    fragment.goNext()
                    return
                }
                val binding = fragment.binding ?: return
                if (!check.firstnameStatus) check.firstnameMsg?.let { binding.inputFirstName.showErrorState(it) }
                if (!check.middleNameStatus) check.middleNameMsg?.let { binding.inputMiddleName.showErrorState(it) }
                if (!check.lastnameStatus) check.lastnameMsg?.let { binding.inputLastName.showErrorState(it) }
            }
            // The name rules of the identity step: the step checks its name fields against them.
            24 -> {
                val fragment = host as IdentityVerificationStep2Fragment
                if (state is ErrorResult) {
                    ToastUtils.showLong(state.error)
                    return
                }
                val rsp = (state as SuccessResult<*>).data as RegularRuleRsp? ?: return
                if (rsp.isSuccess) {
                    fragment.regexRules = rsp.data
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            }
            25 -> {
                val fragment = target as IdentityVerificationStepFace2Fragment
                fragment.binding?.btnScan?.setLoading(false)
                fragment.getIdentityActivity()?.handleExtraInfoResult(value, fragment.mViewModel)
            }
            // The compensation order: kept for customer service, shown in the header and rows.
            26 -> {
                val activity = target as CompensationDetailActivity
                activity.showLoadingDialog(false)
                val result = successfulAnswer(state) ?: return
                val detail = result.data as CompensationDetailResp? ?: return
                activity.detailResp = detail
                val header = activity.getHeaderModel()
                header.loadLogoUrl(detail.payerBankUrl)
                header.setTitle(if (TextUtils.isEmpty(detail.payeeName)) detail.payeeMerchantName else detail.payeeName)
                header.setAmount(CommonUtils.formatAmount(detail.payAmount, true))
                header.setStatusLogo(OrderResultHeaderModel.getOrderStatusIconByDes(activity, detail.orderStatusDesc))
                header.setStatusText(detail.orderStatusDesc)
                header.orderStatusArrow.visibleOrGone(false)
                if (!TextUtils.isEmpty(detail.paymentTypeDesc)) {
                    CompensationDetailActivity.addOrderResultItem(activity, activity.getString(CoreR.string.core_payment_type), detail.paymentTypeDesc)
                }
                CompensationDetailActivity.addOrderResultItem(activity, activity.getString(CoreR.string.core_receipt_transaction_id), detail.orderNo)
                if ((detail.gmtCreated ?: 0L) > 0L) {
                    CompensationDetailActivity.addOrderResultItem(activity, activity.getString(CoreR.string.core_create_time), CommonUtils.formatFullTime(detail.gmtCreated))
                }
            }
            // The host's QR code configuration goes to the page the host shows: the passenger's code
            // page or the onboarding page, each reading it as for its own request.
            27 -> {
                val activity = target as CalvaBexHostActivity
                val navHost = activity.supportFragmentManager.findFragmentById(SmR.id.navKkHost) ?: return
                when (val page = navHost.childFragmentManager.primaryNavigationFragment) {
                    is CalvaBexPassengerFragment -> CalvaBexPassengerResultHandler2(page, 1).invoke(state)
                    is CalvaBexOnboardingFragment -> CalvaBexOnboardingResultHandler(page, 0).invoke(state)
                }
            }
            else -> throw IllegalStateException("ResultHandler: no result handler for kind $kind")
        }
    }

    private fun addItem(list: LinearLayout, activity: Activity, title: Int, value: String?) {
        list.addView(OrderResultItemModel(activity, 1002, activity.getString(title), value))
    }

    private fun onGuardianSubmitted(fragment: BaseAddGuardianFragment, state: ResultState<*>, popUpTo: Int) {
        val rsp = submittedGuardian(state) ?: return
        fragment.navigateToResult(popUpTo, rsp)
    }

    /**
     * A successful response; a failed one shows its message and gives null.
     */
    private fun successfulAnswer(state: ResultState<*>): CommonBeanResult<*>? {
        if (state is ErrorResult) {
            ToastUtils.showLong(state.error)
            return null
        }
        val result = (state as SuccessResult<*>).data as CommonBeanResult<*>
        if (!result.isSuccess) {
            ToastUtils.showLong(result.respMsg)
            return null
        }
        return result
    }

    /**
     * The submitted guardian of a successful response; a failed one shows its message and gives
     * null.
     */
    private fun submittedGuardian(state: ResultState<*>): SubmitGuardianRsp? =
        successfulAnswer(state)?.data as SubmitGuardianRsp?

    /**
     * The screens after a submit read the response as JSON under "extra_data".
     */
    private fun guardianExtra(rsp: SubmitGuardianRsp): Bundle {
        return Bundle().apply {
            putString("extra_data", HandlerWrapper.getInstance().gson.toJson(rsp))
        }
    }
}
