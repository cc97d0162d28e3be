/*
 * Turns request result states into UI reactions for several screens, with the branch chosen by
 * index, which is fixed at construction. Each call receives a ResultState and casts arg, extra and
 * target to the types its branch expects, so a constructor call must pass matching objects or a
 * ClassCastException follows. Branches 0 to 4 serve dialog fragments: they show a success popup, a
 * failure popup, a toast or a tips dialog, and end a loading indicator. Branch 5 finishes sign-up
 * during identity verification, and other indexes handle a coupon reward claim on the home tab.
 */
package app.valrebex.dialog

import app.util.CommonDialogHelper
import app.util.StatisticsUtil
import app.common.prefs.AppUtils2 as AppUtils
import logging.Logger2 as AppLogger
import app.callback3.CallbackObserver
import app.account.res.ResourceIds
import app.resources9.ResourceIds as CoreStringIds
import app.resources.StringIds
import app.remoteconfig.SettingsStore
import app.view.showToastDialog
import account.callbacks.DialogDismissListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.provider.IOkCardModule
import com.galviza.jalrevo.core.service.CollectDeviceInfoService
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.main.export.bean.rsp.HomeCouponRewardsItems
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneCouponRsp
import com.galviza.jalrevo.valrebex.bean.PayoutOptionsChangeEvent
import com.galviza.jalrevo.valrebex.ui.adapter.PayoutOptionListAdapter
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawInterceptDialogFragment
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneCouponRewardsDialog
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * Handles request result states for several screens; [index] selects the screen.
 */
class ResultCallback2 : Function1<Any?, Unit> {

    /**
     * Selects the branch that invoke runs; the typed constructors fix it at 4 or 5, and the
     * general constructor accepts any value.
     */
    val index: Int
    /**
     * Untyped holders cast inside each branch: arg is the dialog, activity or tab being acted on,
     * and extra and target are a layout, button, adapter, callback or live data, depending on
     * index.
     */
    val arg: Any?
    val extra: Any?
    val target: Any?

    constructor(fragment: Fragment?, extra: Any?, target: Any?, index: Int) {
        // The fragment becomes arg, so for index 0 it must be a CashBoxAutoSaveDialogFragment, for
        // 1 a SelectPayoutOptionsDialogFragment, for 2 a WhyTurnOffSaveDialogFragment, for 3 a
        // WithdrawInterceptDialogFragment, and for indexes above 5 a HomePalmZoneTabV2.
        this.index = index
        arg = fragment
        this.extra = extra
        this.target = target
    }

    /**
     * Fixes index 4: target is the button hidden after a successful setup, and extra is the button
     * whose loading state is cleared once the request ends.
     */
    constructor(target: PpButton?, arg: WithdrawInterceptDialogFragment?, extra: PpButton?) {
        index = 4
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    /**
     * Fixes index 5 for sign-up: arg receives the response, extra is called with an empty string
     * on a business failure, and target is called with the error text on a request error.
     */
    constructor(
        activity: IdentityVerificationActivity?,
        arg: IdentityVerificationActivity?,
        extra: ((String) -> Unit)?,
        target: ((String) -> Unit)?,
    ) {
        index = 5
        this.arg = arg
        this.extra = extra
        this.target = target
    }

    /**
     * Every branch first casts result to ResultState, so any other value, including null, throws
     * before any UI changes.
     */
    override fun invoke(result: Any?) {
        when (index) {
        0 -> {
            val it = result as ResultState<*>
            // A LoadingState causes no reaction in this branch; only a finished request updates
            // the dialog.
            if (it !is LoadingState) {
                if (it is SuccessResult<*>) {
                    // SuccessResult only means the request completed; the isSuccess flag of the
                    // CommonResult body decides between the success path and the failure path.
                    if ((it.data as CommonResult).isSuccess) {
                        val dialog = arg as CashBoxAutoSaveDialogFragment
                        dialog.dismiss()
                        // Popups in this class are built with 2000 as the build argument and made
                        // non-cancelable by outside touch or the back key.
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applySuccess()
                                setMessageRes(StringIds.mm_successfully)
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }
                    } else {
                        (extra as ConstraintLayout).visibility = View.VISIBLE
                        // On a business failure the dialog stays open, the extra layout has just
                        // been made visible, and a generic failure popup is shown over the
                        // dialog's context.
                        val dialog = arg as CashBoxAutoSaveDialogFragment
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applyFail()
                                setMessageRes(CoreStringIds.core_failed)
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }

                    }
                } else {
                    // Only loading, success and error states are expected; any other state throws
                    // NoWhenBranchMatchedException, as an exhaustive when would.
                    if (it !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A request error only shows a long toast with the error text and leaves the
                    // dialog open; after any finished result, the target button's loading state is
                    // cleared.
                    ToastUtils.showLong(it.error)
                }
                (target as PpButton).setLoading(false)
            }
        }
        // Payout option change: on success, the options are re-marked from the dialog's selection,
        // the dialog closes, listeners get a PayoutOptionsChangeEvent, and a submitted popup
        // appears.
        1 -> {
            val it = result as ResultState<*>
            if (it !is LoadingState) {
                if (it is SuccessResult<*>) {
                    val data = it.data as CommonResult
                    if (data.isSuccess) {
                        val dialog = arg as SelectPayoutOptionsDialogFragment
                        // toMutableList builds a new list but keeps the same option objects, so
                        // setting selected below changes the dialog's own entries.
                        val options = dialog.payoutOptions.toMutableList()
                        val selectedOption = dialog.selectedOption
                        if (options != null) {
                            for (option in options) {
                                // Example: with options of types A, B and C and a selected type of
                                // B, only B ends up selected; with no selection, every option
                                // becomes unselected.
                                option.selected =
                                    selectedOption != null && option.type == selectedOption.type
                            }
                        }
                        dialog.dismiss()
                        val selectOption = dialog.selectedOption
                        if (selectOption != null) {
                            // The event carries the selection's type and name and is posted after
                            // dismiss; with no selection, nothing is posted.
                            EventBus.getDefault().post(
                                PayoutOptionsChangeEvent(
                                    selectOption.type,
                                    selectOption.name
                                )
                            )
                        }
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applySuccess()
                                setMessageRes(StringIds.mm_submitted_succ)
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }
                    } else {
                        (extra as ConstraintLayout).visibility = View.VISIBLE
                        // On a business failure the adapter is pointed back at the dialog's
                        // payoutOptions and fully redrawn, and a toast appears only when the
                        // response message is non-empty.
                        val dialog = arg as SelectPayoutOptionsDialogFragment
                        val adapter = target as PayoutOptionListAdapter
                        adapter.options = dialog.payoutOptions
                        adapter.notifyDataSetChanged()
                        if (!TextUtils.isEmpty(data.getRespMsg())) {
                            ToastUtils.showLong(data.getRespMsg())
                        }
                    }
                    // Whether isSuccess is true or false, the activity's loading dialog is hidden
                    // afterwards, but only when the host activity is a BaseActivity.
                    val dialog = arg as SelectPayoutOptionsDialogFragment
                    if (dialog.getActivity() is BaseActivity) {
                        val activity = dialog.getActivity()
                        (activity as BaseActivity).showLoadingDialog(false)
                    }
                } else {
                    if (it !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Request errors also toast and hide the loading dialog; unlike branches 0, 2
                    // and 3, this branch has no button to reset.
                    ToastUtils.showLong(it.error)
                    val dialog = arg as SelectPayoutOptionsDialogFragment
                    if (dialog.getActivity() is BaseActivity) {
                        val activity = dialog.getActivity()
                        (activity as BaseActivity).showLoadingDialog(false)
                    }
                }
            }
        }
        // Turning off auto-save follows branch 0's shape, but on success it runs the dialog's
        // onDismissAction first, then shows the popup, then dismisses the dialog.
        2 -> {
            val it = result as ResultState<*>
            if (it !is LoadingState) {
                if (it is SuccessResult<*>) {
                    if ((it.data as CommonResult).isSuccess) {
                        val dialog = arg as WhyTurnOffSaveDialogFragment
                        dialog.onDismissAction?.invoke()
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applySuccess()
                                // The success text here is a fixed literal rather than a string
                                // resource.
                                message = "Turn Off Successfully"
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }
                        // The same fragment as dialog, cast again only so that it can be
                        // dismissed.
                        val dialog2 = arg  as WhyTurnOffSaveDialogFragment
                        dialog2.dismiss()
                    } else {
                        (extra as ConstraintLayout).visibility = View.VISIBLE
                        val dialog = arg as WhyTurnOffSaveDialogFragment
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applyFail()
                                setMessageRes(CoreStringIds.core_failed)
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }
                    }
                } else {
                    if (it !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    ToastUtils.showLong(it.error)
                }
                (target as PpButton).setLoading(false)
            }
        }
        // Same flow as branch 0 for the withdraw intercept dialog: dismiss plus a success popup on
        // success, the extra layout plus a failure popup on a business failure, a toast on error,
        // and then the target button stops loading.
        3 -> {
            val it = result as ResultState<*>
            if (it !is LoadingState) {
                if (it is SuccessResult<*>) {
                    if ((it.data as CommonResult).isSuccess) {
                        val dialog = arg as WithdrawInterceptDialogFragment
                        dialog.dismiss()
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applySuccess()
                                setMessageRes(StringIds.mm_successfully)
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }
                    } else {
                        (extra as ConstraintLayout).visibility = View.VISIBLE
                        val dialog = arg as WithdrawInterceptDialogFragment
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applyFail()
                                setMessageRes(CoreStringIds.core_failed)
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }

                    }
                } else {
                    if (it !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    ToastUtils.showLong(it.error)
                }
                (target as PpButton).setLoading(false)
            }
        }
        4 -> {
            val it = result as ResultState<*>
            // This branch also ignores LoadingState, and it clears the loading state of the extra
            // button rather than the target button.
            if (it !is LoadingState) {
                if (it is SuccessResult<*>) {
                    val data = it.data as CommonResult
                    if (data.isSuccess) {
                        val dialog: Fragment = arg as WithdrawInterceptDialogFragment
                        (target as PpButton).visibility = View.GONE
                        // On success the target button is hidden and a reminder dialog with a
                        // fixed message and a confirm button is shown as a child of the fragment
                        // under the tag showCashFirstDialog; the intercept dialog itself stays
                        // open.
                        CommonTipsDialogHelper.createDialog(
                            dialog.getString(CoreStringIds.core_reminder),
                            "Setup successful! CashBox will appear first at checkout when you make payments",
                            dialog.getString(CoreStringIds.core_confirm),
                            java.lang.Boolean.TRUE,
                        ).show(dialog.getChildFragmentManager(), "showCashFirstDialog")
                    } else {
                        // A business failure leaves the button visible and only shows the failure
                        // popup; unlike branches 0 to 3, no extra layout is revealed.
                        val dialog: Fragment = arg as WithdrawInterceptDialogFragment
                        SuccessFailBuilder(dialog.requireContext())
                            .apply {
                                applyFail()
                                setMessageRes(CoreStringIds.core_failed)
                                title = ""
                            }
                            .build(2000)
                            .apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }

                    }
                } else {
                    if (it !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    ToastUtils.showLong(it.error)
                }
                (extra as PpButton).setLoading(false)
            }
        }
        // Sign-up completion: arg is the IdentityVerificationActivity, and the two string
        // callbacks report failures back to it.
        5 -> {
            val it = result as ResultState<*>
            if (it !is LoadingState) {
                if (it is SuccessResult<*>) {
                    val commonBeanResult = it.data as CommonBeanResult<*>
                    if (commonBeanResult.isSuccess) {
                        val activity = arg as IdentityVerificationActivity
                        // The response is stored on the activity first; the default navigation
                        // path below reads activity.signUpRsp again to build its bundle.
                        activity.signUpRsp = commonBeanResult.data as SignUpRsp
                        // After a successful sign-up, cached dialog records and a stored campaign
                        // preference are cleared, and analytics receives the new member id and a
                        // success view event.
                        CommonDialogHelper.clearRecords()
                        AppUtils.putStringPref(
                            "firebase_sp_appsflyer_campaign",
                            "",
                        )
                        val sp = commonBeanResult.data as SignUpRsp
                        StatisticsUtil.getInstance().updateUserId(sp.getMemberId())
                        StatisticsUtil.getInstance().trackView("Signup_Result_Success")
                        // Updating and refreshing the settings store is best effort; any exception
                        // is caught and ignored, so sign-up continues.
                        try {
                            SettingsStore.instance().setUserId(sp.getMemberId())
                            SettingsStore.instance().refresh(null)
                        } catch (e: Exception) {
                        }
                        // Only accounts that need no guardian are logged in here: the token is
                        // set, member info is saved or fetched, and device information is
                        // collected.
                        if (!(commonBeanResult.data as SignUpRsp).isNeedAddGuardian()) {
                            BaseApplication.get()
                                .setToken((commonBeanResult.data as SignUpRsp).getToken())
                            val memberInfo = (commonBeanResult.data as SignUpRsp).memberInfo
                            // When the response carries member info, it is saved (if a user data
                            // source exists) and a MessageEvent is posted; otherwise member info
                            // is fetched and delivered to a CallbackObserver on the main thread.
                            if (memberInfo != null) {
                                val userDataSource = BaseApplication.get().userDataSource
                                if (userDataSource != null) {
                                    userDataSource.saveMeberInfo(memberInfo, false)
                                }
                                EventBus.getDefault().post(MessageEvent(4))
                                BaseApplication.get().getUser()
                            } else {
                                BaseApplication.get().userDataSource.fetchMemberInfo()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(CallbackObserver(activity, 6))
                            }
                            AppLogger.log(activity.TAG, 3, "uploadAppList >>>")
                            // Device information collection is queued with a fresh random UUID as
                            // its identifier; the card module from ARouter also collects, but only
                            // when the lookup returns a module.
                            CollectDeviceInfoService.enqueueWork(
                                activity,
                                true,
                                false,
                                true,
                                false,
                                UUID.randomUUID().toString(),
                                "jalrevo", "register",
                            )
                            val iOkCardModule = ARouter.getInstance()
                                    .navigation(IOkCardModule::class.java)
                            iOkCardModule?.collectDeviceInfo()
                        }
                        // Routing: when a guardian is required, the token is cleared,
                        // AddGuardianActivity opens and this screen finishes; the enableAutoSave
                        // jump path hands off to navigateAfterSignUp; any other path goes to the
                        // activation success screen.
                        if ((commonBeanResult.data as SignUpRsp).isNeedAddGuardian()) {
                            BaseApplication.get().setToken(null)
                            AddGuardianActivity.start(activity, commonBeanResult.data as SignUpRsp)
                            activity.finish()
                        } else if ("/account/enableAutoSave" == (commonBeanResult.data as SignUpRsp).jumpPath) {
                            activity.navigateAfterSignUp()
                        } else {
                            val signUpRsp = activity.signUpRsp
                            // The success screen receives the jump path, or null if the stored
                            // response is null, together with the mobile number entered on this
                            // activity.
                            val bundle = Bundle().apply {
                                putString("extra_path", signUpRsp?.jumpPath)
                                putString("_number", activity.mobileNo)
                            }
                            // Popping up to the identity verification step with inclusive true
                            // also removes that step from the back stack, so going back does not
                            // return to it.
                            val build = NavOptions.Builder()
                                .setPopUpTo(
                                    ResourceIds.fragment_identity_verification_step_id,
                                    true,
                                )
                                .build()
                            activity.navController?.navigate(
                                ResourceIds.fragment_identity_verification_account_activate_success,
                                bundle,
                                build,
                            )
                        }
                    } else {
                        // On a business failure the stored response is cleared, an error dialog
                        // shows the server message, and extra is called with an empty string.
                        val activity = arg as IdentityVerificationActivity
                        activity.signUpRsp = null
                        common.AppUtils2.createDialog(
                            activity,
                            type = 0,
                            titleRes = CoreStringIds.core_opps,
                            content = commonBeanResult.getRespMsg(),
                            positiveTextRes = CoreStringIds.core_confirm,
                        )
                    (extra as (String) -> Unit).invoke("")
                    }
                } else {
                    if (it !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Request errors toast the error, clear the stored response and pass the same
                    // error text to target.
                    ToastUtils.showLong(it.error)
                    val error = it.error
                    val activity = arg as IdentityVerificationActivity
                    activity.signUpRsp = null
                    (target as (String) -> Unit).invoke(error)
                }
            }
        }
        else -> {
            // Coupon reward claim: arg shows and hides the loading dialog, target supplies the
            // context and the rewards list, and extra is live data holding the position of the
            // item being claimed.
            val it = result as ResultState<*>
            if (it is LoadingState) {
                (arg as HomePalmZoneTabV2).showLoadingDialog(true)
            } else if (it is SuccessResult<*>) {
                (arg as HomePalmZoneTabV2).showLoadingDialog(false)
                // pendingValue is read as a nullable Int; a null value is treated as position 0
                // below.
                val integer = (extra as SingleLiveData<*>).pendingValue as Int?
                val data = it.data as CommonBeanResult<*>
                if (data.isSuccess) {
                    // The rewards popup appears only when the tab still has a context; its
                    // dismissal is handed to a DialogDismissListener bound to the tab.
                    val context = (target as HomePalmZoneTabV2).context
                    if (context != null) {
                        val palmZoneCouponRewardsDialog = PalmZoneCouponRewardsDialog(context)
                        palmZoneCouponRewardsDialog.show()
                        val data2 = data.data as PalmZoneCouponRsp
                        palmZoneCouponRewardsDialog.updateUi(
                            data2.comboItems,
                        )
                        palmZoneCouponRewardsDialog.setOnDismissListener(
                            DialogDismissListener(target as HomePalmZoneTabV2, 9),
                        )
                    }
                }
                val homePalmZoneTabV2 = target as HomePalmZoneTabV2
                val rewardsController = homePalmZoneTabV2.rewardsController
                if (rewardsController != null) {
                    val intValue = integer?.toInt() ?: 0
                    val rewardsAdapter = rewardsController.rewardsAdapter
                    if (rewardsAdapter != null) {
                        if (data.isSuccess) {
                            val itemCount = rewardsAdapter.adapter?.itemCount ?: 0
                            // Example: position 2 with 5 items marks item 2 as Claimed, stops its
                            // loading and refreshes only that row; position 5 is out of range, so
                            // nothing changes.
                            if (intValue < itemCount) {
                                val adapter = rewardsAdapter.adapter
                                    ?.getItem(intValue) as HomeCouponRewardsItems?
                                if (adapter != null) {
                                    adapter.isLoading = false
                                    adapter.status = "Claimed"
                                    rewardsAdapter.adapter?.notifyItemChanged(intValue)
                                }
                            }
                        } else {
                            // On a business failure, a view event and a toast dialog appear only
                            // for a non-empty message, and the item's loading flag is cleared
                            // either way.
                            if (!TextUtils.isEmpty(data.getRespMsg())) {
                                StatisticsUtil.getInstance()
                                    .trackView("new_reward_hub_fail_pop_show")
                                val respMsg = data.getRespMsg()
                                rewardsAdapter.context.showToastDialog(respMsg ?: "", null)
                            }
                            rewardsAdapter.setItemLoading(intValue, false)
                        }
                    }
                }
            } else {
                // A request error only hides the loading dialog; no message is shown for it.
                if (it !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                (arg as HomePalmZoneTabV2).showLoadingDialog(false)
            }
        }
    }
    }
}
