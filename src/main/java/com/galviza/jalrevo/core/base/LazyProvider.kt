/*
 * A single Function0 initializer shared by many lazy values: owner is the object a value is built
 * from, and kind picks the branch. Each branch casts owner to the type that branch expects, so a
 * kind paired with a different owner type throws ClassCastException on first use. Branches return
 * a view, binding, adapter, view model, parsed object or service-call result. Several branches
 * only run side effects, such as copying text or dismissing a dialog, and return Unit.
 */
package com.galviza.jalrevo.core.base

import util.CommonUtils as AccountApi
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.ui.picker.picker.HoursMinutesPickerView
import com.jalrevo.lib.ui.picker.picker.TimePickerView
import com.jalrevo.lib.ui.picker.picker.date.OptionsPickerFragment
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.ApplyForTier3Req
import com.galviza.jalrevo.account.bean.req.ResetPasswordReq
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveAuthorizationConfirmFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment
import com.galviza.jalrevo.core.adapter.CouponListAdapter1
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.ui.activity.CoreUssdListActivity
import com.galviza.jalrevo.core.ui.activity.RNCorePreviewActivity
import com.galviza.jalrevo.credit.ui.dialog.AvailableCouponListDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.OcREUnFreezeDialog
import com.galviza.jalrevo.credit.R as CreditR
import com.galviza.jalrevo.custom_view.CustomViewIdRes
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.input.OperatorSelectNewPopWindow
import com.galviza.jalrevo.custom_view.utils.KeyBoardListenerHelper
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.databundle.viewmodel.BuyBundleHomePageKeViewModel
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnCommentListActivity
import com.galviza.jalrevo.main.databinding.MainActivityIconFontTestBinding
import com.galviza.jalrevo.valrebex.bean.CashBoxInterestDetail
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferResultBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutScheduleTransferOrderDetailHeaderBinding
import com.galviza.jalrevo.send_money.ui.activity.AddBeneficiaryActivity
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeSearchViewModel
import com.galviza.jalrevo.ui.activity.paycode.PayCodeTransactionResultActivity
import com.galviza.jalrevo.ui.activity.test.DialogConfigEditorActivity
import com.galviza.jalrevo.ui.activity.test.IconFontTestActivity
import com.galviza.jalrevo.ui.dialog.OtpVerifyDialog
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStrings
import app.datepicker.MultiDatePickerDialog
import icons.jalrevo.IconResources
import java.lang.reflect.ParameterizedType
import app.util.HandlerWrapper as JsonUtil
import picker.DatePickerDialog
import app.resources11.IdRes as ReferViewIds
import app.resources8.ViewIds as SendMoneyViewIds
import app.send.listeners.TransferResultStyler
import app.resourceids.ViewIds as UssdViewIds

/**
 * Shared lazy initializer: [kind] selects which value is produced, [owner] is the object it is built from.
 */
class LazyProvider(val owner: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Nothing is cached here. Each call recomputes the chosen branch, so evaluating it only once
     * depends on the caller, such as a lazy delegate, invoking it once.
     */
    override fun invoke(): Any? {
        val target = this.owner
        // kind is matched against 0 through 28. Any other value, negatives included, falls to the
        // else branch, which requires an OtpVerifyDialog owner.
        return when (this.kind) {
            // Delegates to BaseApplication.initFirebaseApp and returns its result.
            0 -> BaseApplication.initFirebaseApp(target as BaseApplication)
            // Same resolution as BaseMvvmActivity.viewModel: the first type argument of the direct
            // superclass, otherwise CommonUtils.resolveTypeArgument.
            1 -> {
                val activity = target as BaseMvvmActivity<*>
                val model: BaseViewModel
                if (activity.javaClass.genericSuperclass is ParameterizedType) {
                    model = ViewModelProvider(activity).get(
                        (activity.javaClass.genericSuperclass as ParameterizedType)
                            .actualTypeArguments[0] as Class<BaseViewModel>
                    )
                } else {
                    model = ViewModelProvider(activity).get(
                        CommonUtils.resolveTypeArgument(activity) as Class<BaseViewModel>
                    )
                }
                model
            }
            // Same resolution, applied to BaseMvvmDialogFragment and scoped to that fragment.
            2 -> {
                val fragment = target as BaseMvvmDialogFragment<*>
                val model: BaseViewModel
                if (fragment.javaClass.genericSuperclass is ParameterizedType) {
                    model = ViewModelProvider(fragment).get(
                        (fragment.javaClass.genericSuperclass as ParameterizedType)
                            .actualTypeArguments[0] as Class<BaseViewModel>
                    )
                } else {
                    model = ViewModelProvider(fragment).get(
                        CommonUtils.resolveTypeArgument(fragment) as Class<BaseViewModel>
                    )
                }
                model
            }
            // The view-lookup branches return null if the owner's layout has no view with the
            // given id.
            3 -> (target as CoreUssdListActivity).findViewById<SwipeRecyclerView>(UssdViewIds.ussdList)
            // Defaults to true both when the intent is null and when the extra is absent.
            4 -> (target as RNCorePreviewActivity).intent?.getBooleanExtra("mShowCashierPreview", true) ?: true
            // The adapter is built on the dialog's context; requireContext throws if the fragment
            // is not attached.
            5 -> CouponListAdapter1((target as AvailableCouponListDialogFragment).requireContext())
            6 -> (target as OcREUnFreezeDialog).findViewById<Button>(CreditR.id.btnConfirm)
            7 -> (target as OperatorSelectNewPopWindow).contentView.findViewById<RecyclerView>(CustomViewIdRes.apw_rcv)
            8 -> {
                // Kinds 8 and 9 copy an id to the clipboard and show a confirmation toast. They
                // return Unit because only the side effect matters.
                ClipboardUtils.copyText((target as GetCashBoxOrderDetailResp.CashBoxOrderDetail).transactionId)
                ToastUtils.showLong(CoreStrings.core_copy_success)
                Unit
            }
            9 -> {
                ClipboardUtils.copyText((target as CashBoxInterestDetail).orgOrderNo)
                ToastUtils.showLong(CoreStrings.core_copy_success)
                Unit
            }
            10 -> {
                val fragment = target as DataBundleHomePageNgFragment
                // Recent records load only for a logged-in user. The operator-list and wallet-type
                // queries run either way, and are skipped only when the fragment's viewModel is
                // null.
                if (BaseApplication.hasLogin()) {
                    fragment.recordHistoryViewModel.loadLastRecords()
                }
                (fragment.viewModel as BuyBundleHomePageKeViewModel?)?.queryTelecomOperatorList()
                (fragment.viewModel as BuyBundleHomePageKeViewModel?)?.queryMobileWalletTypeByPhone(fragment.getPhoneNumber2())
                Unit
            }
            // Parses the activity's payResultData JSON string into PayByOrderResp.DataBean.
            11 -> JsonUtil.getInstance().fromJson(
                (target as PayCodeTransactionResultActivity).payResultData,
                PayByOrderResp.DataBean::class.java
            )
            12 -> {
                val fragment = target as GuardianApproveAuthorizationConfirmFragment
                // isProcessing is set before the back press, so it is already true when the back
                // handling runs.
                fragment.isProcessing = true
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            // Kinds 13 and 22 build a KeyBoardListenerHelper on the fragment's activity, which is
            // null if the fragment is not attached.
            13 -> KeyBoardListenerHelper((target as IdentityVerificationAddressFragment).activity)
            14 -> (target as DialogConfigEditorActivity).intent.getStringExtra("extra_file_name") ?: ""
            // Kinds 15 and 18 inflate a binding with no parent; attaching its root is up to the
            // caller.
            15 -> MainActivityIconFontTestBinding.inflate(LayoutInflater.from(target as IconFontTestActivity))
            16 -> (target as AddBeneficiaryActivity).findViewById<PpTitleBar>(SendMoneyViewIds.title_bar)
            17 -> {
                // explicit empty format arguments select the formatting overload
                ToastUtils.showLong("Successfully added to Favorites", *arrayOf<Any>())
                // The toast is shown before the null check, so it appears even when the activity's
                // binding is already null.
                val activity = target as TransferResultActivity
                val binding: SmActivityTransferResultBinding? = activity.binding
                if (binding != null) {
                    val submitButton = binding.submitButton
                    val ivFavorite = binding.ivFavorite
                    val drawable = IconicsDrawable(activity, IconResources.pay_Like)
                    drawable.apply(TransferResultStyler(activity, 1))
                    ivFavorite.setImageDrawable(drawable)
                    activity.binding?.let {
                        it.tvHeaderTitle.text = "Favorite Added"
                    }
                    // Once the favorite is added, the icon and header switch to the favorited
                    // state and the submit button is disabled.
                    submitButton.isEnabled = false
                }
                Unit
            }
            18 -> SmLayoutScheduleTransferOrderDetailHeaderBinding.inflate(
                (target as ScheduleTransferOrderDetailActivity).layoutInflater
            )
            // The hour-and-minute and the date pickers are picker views themselves.
            19 -> target as HoursMinutesPickerView
            // Kind 20 likewise returns the owner itself, and the cast is its only check.
            20 -> target as TimePickerView
            21 -> {
                val dialog = target as DatePickerDialog
                // The second picker's time is the one reported.
                val time = dialog.pickerBinding.secondPicker.getTime()
                // If the listener is null, the time is not delivered, but the dialog still closes.
                dialog.listener?.invoke(time)
                dialog.dismiss()
                Unit
            }
            22 -> KeyBoardListenerHelper((target as UpgradeTier3StepAddressFragment).activity)
            23 -> (target as OptionsPickerFragment).options
            24 -> {
                (target as MultiDatePickerDialog).dismiss()
                Unit
            }
            25 -> (target as ReferEarnCommentListActivity).findViewById<SwipeRecyclerView>(ReferViewIds.commentList)
            // Kinds 26 and 27 return the service call's result unchanged, with the request object
            // passed in as the owner.
            26 -> AccountApi.getAccountService().applyForTier3(target as ApplyForTier3Req)
            27 -> {
                val hasLogin: Boolean = BaseApplication.hasLogin()
                val req = target as ResetPasswordReq
                // Login state picks the endpoint. For example, with hasLogin true resetPassword is
                // called, and with hasLogin false the resetPasswordNoToken result is returned.
                if (hasLogin) {
                    AccountApi.getAccountService().resetPassword(req)
                } else {
                    AccountApi.getAccountService().resetPasswordNoToken(req)
                }
            }
            // Scoped to the activity's ViewModelStore, so every call for the same activity returns
            // the same instance.
            28 -> ViewModelProvider(target as TransferToJalreVoHomeActivity)
                .get(TransferToJalreVoHomeSearchViewModel::class.java)
            // What OtpVerifyDialog's method-list adapter lazy builds.
            else -> (target as OtpVerifyDialog).OtpMethodAdapter(app.resources9.LayoutIds.core_dialog_otp_method_item, null)
        }
    }
}
