/*
 * Performs screen-specific follow-up work when a dialog is dismissed. Depending on the branch,
 * this closes a screen, writes a picked date back into a form, re-applies night mode, navigates
 * back, restarts polling, or sends a tracking event. The dialog argument is never read: all state
 * comes from target, and the branch is fixed when the listener is created.
 */
package app.callback

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.account.res.ResourceIds
import app.event.EventPoster
import app.sendmoney.action.TransferRequestAction
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.account.ui.activity.EditUserNameActivity
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.SetTouchIdV2Activity
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep3Fragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment
import com.galviza.jalrevo.contacts.ui.activity.AddNewFaveActivity
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.core.ui.activity.CommonClaimRewardActivity
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import com.galviza.jalrevo.core.ui.activity.CoreCommentActivity
import com.galviza.jalrevo.core.ui.activity.FinancialWithdrawalPreviewActivity
import com.galviza.jalrevo.core.ui.activity.PPRNDynamicModuleInstallActivity
import com.galviza.jalrevo.core.ui.dialog.UssdDialingDialog
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddUbaBankAccountFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBirthdayFragment
import com.galviza.jalrevo.core.util.MediaStoreHelper
import com.galviza.jalrevo.core.web.JsInterface
import com.galviza.jalrevo.credit.ui.activity.LoanLocationRequestPermissionActivity
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment
import com.galviza.jalrevo.device.ui.activity.DeviceDetail2Activity
import com.galviza.jalrevo.valrebex.ui.activity.InsuranceTakePhotoActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadFilterActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * One dismiss listener shared by many screens. actionType picks the branch, and target must be the
 * type that branch casts to or onDismiss throws. Unlisted types fall to the CalvaBexPassengerFragment
 * branch.
 */
class DismissDispatcher(val target: Any, val actionType: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (actionType) {
            0 -> {
                (target as LoanHomeFragment).showOnboardingOverlay()
            }
            // The countdown is stopped only when a job exists, so dismissing a dialog whose timer
            // never started does nothing.
            1 -> {
                val ussdDialog = target as UssdDialingDialog
                if (ussdDialog.countDownTimeJob != null) {
                    ussdDialog.stopCountDown()
                }
            }
            // When no date dialog exists, both the calendar and the field text are set to null.
            // The confirm button is then re-evaluated with that cleared value.
            2 -> {
                val filterActivity = target as AddUbaBankAccountFragment
                val dateString = if (filterActivity.datePickDialog != null) {
                    filterActivity.datePickDialog!!.dateString
                } else {
                    null
                }
                filterActivity.birthCalendar = filterActivity.datePickDialog?.date
                filterActivity.birthField?.setEditText(dateString)
                filterActivity.updateConfirmButton()
            }
            // The picked date is stored and shown, and the field's bottom text is cleared to an
            // empty string.
            3 -> {
                val filterActivity = target as CheckBirthdayFragment
                val nowPickDate = if (filterActivity.dayPickDialog != null) {
                    filterActivity.dayPickDialog!!.nowPickDate
                } else {
                    null
                }
                filterActivity.birthdayValue = nowPickDate
                filterActivity.birthdayInput?.setEditContent(nowPickDate)
                filterActivity.birthdayInput?.setBottomText("")
            }
            4 -> {
                (target as MediaStoreHelper.showLoadingDialogInterface).completed()
            }
            // The picked day-month-year text is reformatted as an English month abbreviation, day,
            // comma and year. That text is then parsed back into epoch milliseconds at local
            // midnight. If no dialog exists, parse(null) throws, the outer catch absorbs it, and
            // the screen is left unchanged.
            5 -> {
                val filterActivity = target as TransactionHistoryDownloadFilterActivity
                try {
                    val dateString = if (filterActivity.datePickDialog != null) {
                        filterActivity.datePickDialog!!.nowPickDate
                    } else {
                        null
                    }
                    var formatDt: String? = null
                    try {
                        val date = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(dateString)
                        formatDt = if (date != null) {
                            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date)
                        } else {
                            null
                        }
                    } catch (e: ParseException) {
                        // After a ParseException, formatDt stays null, so the let block below is
                        // skipped and nothing is updated.
                        e.printStackTrace()
                    }
                    formatDt?.let {
                        val time =
                            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(it).time
                        // pickingTarget 0 writes amountValue and startTime, and 1 writes
                        // startDateText and endTime. Any other value changes nothing. Each check
                        // compares the new text with the old one before overwriting it. Only a
                        // real change switches dateRangeIndex to 2 and refreshes the range
                        // selection.
                        if (filterActivity.pickingTarget == 0) {
                            if (filterActivity.binding?.amountValue?.text != formatDt) {
                                filterActivity.dateRangeIndex = 2
                                filterActivity.updateDateRangeSelection()
                            }
                            filterActivity.binding?.amountValue?.text = formatDt
                            filterActivity.startTime = time
                        } else if (filterActivity.pickingTarget == 1) {
                            if (filterActivity.binding?.startDateText?.text != formatDt) {
                                filterActivity.dateRangeIndex = 2
                                filterActivity.updateDateRangeSelection()
                            }
                            filterActivity.binding?.startDateText?.text = formatDt
                            filterActivity.endTime = time
                        }
                    }
                } catch (e: Exception) {
                }
            }
            6 -> {
                (target as EditUserNameActivity).finish()
            }
            // The activity's own extraData is passed to its next step.
            7 -> {
                (target as EnableCashBoxAutoSaveActivity).navigateNext((target as EnableCashBoxAutoSaveActivity).extraData)
            }
            // Clears the PIN entry, then pops the back stack down to the mobile-input destination.
            // Because inclusive is false, that destination itself stays.
            8 -> {
                (target as LogInActivity).apply {
                    clearPinInput()
                    navHostFragment?.navController?.popBackStack(
                        ResourceIds.fragment_login_input_mobile,
                        false
                    )
                }
            }
            // Reports RESULT_OK to the caller before closing.
            9 -> {
                (target as SetTouchIdV2Activity).apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            // Accepts any Activity subclass, unlike the other finish branches, which each need one
            // specific type.
            10 -> {
                (target as Activity).finish()
            }
            11 -> {
                (target as AddNewFaveActivity).apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            12 -> {
                (target as BasePreviewActivity<*>).finish()
            }
            13 -> {
                (target as CommonClaimRewardActivity).finish()
            }
            14 -> {
                (target as CoreCashierPreviewActivity).finish()
            }
            // The EventBus message is posted before finish(), so it goes out while the activity is
            // still alive.
            15 -> {
                EventBus.getDefault().post(MessageEvent(352))
                (target as CoreCommentActivity).finish()
            }
            16 -> {
                (target as FinancialWithdrawalPreviewActivity).finish()
            }
            17 -> {
                (target as PPRNDynamicModuleInstallActivity).finish()
            }
            18 -> {
                (target as InsuranceTakePhotoActivity).finish()
            }
            19 -> {
                (target as ChangeMobileStep3Fragment).exitChangeFlow()
            }
            20 -> {
                (target as DeviceDetail2Activity).finish()
            }
            // Night mode is re-applied only when the fragment's activity is an AppCompatActivity.
            // A detached fragment has a null activity, so nothing happens.
            21 -> {
                val inputMobileFragment = target as LogInInputMobileFragment
                if (inputMobileFragment.activity is AppCompatActivity) {
                    CommonUtils.applyNightModeToActivity(inputMobileFragment.activity as AppCompatActivity)
                }
            }
            22 -> {
                val step1Fragment = target as SignUpStep1Fragment

                if (step1Fragment.activity is AppCompatActivity) {
                    CommonUtils.applyNightModeToActivity(step1Fragment.activity as AppCompatActivity)
                }

            }
            // This runs only while the activity is alive. Popping by name with flag 0 removes the
            // entries above SignUpStep1Fragment and keeps that entry. Any exception from the
            // fragment manager is swallowed.
            23 -> {
                val onPromoStep1Fragment = target as SignUpActivity
                if (AppCommonUtils.isActivityAlive(onPromoStep1Fragment)) {
                    try {
                        onPromoStep1Fragment.supportFragmentManager.popBackStack(
                            "SignUpStep1Fragment",
                            0
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // With memberInfo present, the flow goes straight to identity verification using the
            // stored preSignUpRsp. Otherwise a loading dialog is shown and the user info is
            // fetched again.
            24 -> {

                val signUpStepInputPinV2Fragment = target as SignUpStepInputPinV2Fragment
                if (signUpStepInputPinV2Fragment.memberInfo != null) {
                    signUpStepInputPinV2Fragment.navigateToIdentityVerification(
                        signUpStepInputPinV2Fragment.preSignUpRsp
                    )
                } else {
                    signUpStepInputPinV2Fragment.showLoadingDialog(true)
                    signUpStepInputPinV2Fragment.updateUserInfo(null, true)
                }
            }
            // Finishes the host activity. A fragment that is already detached does nothing.
            25 -> {
                (target as UpgradeTier3StepNINFragment).activity?.finish()
            }
            // Nothing happens when the view model is null. Otherwise a TransferRequestAction is
            // run through AppToolkit.runRequest with a new SingleLiveData.
            26 -> {
                val model = (target as TransferToBankInputAmountActivity).viewModel
                if (model != null) {
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                        model,
                        TransferRequestAction(1, null),
                        SingleLiveData<Any>(),
                        0L,
                        false,
                        false,
                        28
                    )
                }
            }
            27 -> {
                (target as LoanLocationRequestPermissionActivity).finish()
            }
            // Here target is a Ref.BooleanRef rather than a screen. The tracking event is sent
            // only when its element is false.
            28 -> {
                val isClickCloseCheck = (target as Ref.BooleanRef).element
                if (!isClickCloseCheck) {
                    EventPoster.trackEvent(
                        "keke_auth_accounttopup_close_click",
                        "app",
                        "native",
                        StatisticsUtil.getInstance()
                    )
                }
            }
            else -> {
                // Redraws the QR view from the current response and status. Polling restarts only
                // when the switch is checked, and a null binding counts as unchecked.
                val kkFragment = target as CalvaBexPassengerFragment
                kkFragment.updateQrView(kkFragment.getCurrentQrRsp(), kkFragment.qrStatus)
                if (kkFragment.binding?.switchEntry?.isChecked == true) {
                    kkFragment.viewModel?.startPolling(true, true)
                }
            }
        }
    }
}
