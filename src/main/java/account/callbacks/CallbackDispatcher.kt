/*
 * Routes many unrelated callbacks through one function object: each instance holds a receiver and
 * a branch number, and invoke casts both the receiver and its argument to the types that branch
 * expects before acting. The branches cover back presses in several activities, error messages
 * that close or reset a screen, icon styling, countdown text and a few delegations. Most branches
 * return Unit, while ids 6, 8, 18, 21 and 22 return what their call yields. The id must fit the
 * receiver's type, and branches that cast the argument to String need it non-null, since a failed
 * cast throws before anything runs. No state is kept between calls.
 */
package account.callbacks

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.cashier.payment.PayResultHolder
import app.resources7.ResourceIds as CreditStrings
import app.drawable.DrawableUtils
import app.tint.setIconColorInt
import logging.Logger2 as AppLogger
import app.resources.ColorRes2 as ValreBexColors
import app.theme.ColorRes2 as ThemeColors
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.showContextToast
import app.view.showFragmentToast
import app.view.visible
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.mikepenz.iconics.IconicsDrawable
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.SearchBarView
import com.swmansion.rnscreens.bottomsheet.SheetDelegate
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStep2Binding
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepConfirmBvnBinding
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepFaceBinding
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity
import com.galviza.jalrevo.account.ui.activity.GuardianApproveActivity
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3EntryActivity
import com.galviza.jalrevo.account.ui.activity.SetNewPinV2Activity
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianRelationShipFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResultFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveActivationSuccessFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveReviewPendingFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationConfirmBvnFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment
import com.galviza.jalrevo.contacts.ui.activity.FindInviteFriendsActivity
import com.galviza.jalrevo.core.bean.BindBankCardFeeBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import com.galviza.jalrevo.core.ui.activity.FinancialWithdrawalPreviewActivity
import com.galviza.jalrevo.core.ui.fragment.AddBankAccountFragment
import com.galviza.jalrevo.core.ui.mvvm.CoreCashierViewModel
import com.galviza.jalrevo.credit.ui.dialog.CLFillYourInformationDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.DownloadCashPageDialogFragment
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.databundle.ui.activity.BuyBundleHomePageActivity
import com.galviza.jalrevo.databundle.ui.activity.BuyFlashSaleActivity
import com.galviza.jalrevo.databundle.ui.activity.DataBundleAutoTopupOverlayActivity
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxMainFragment
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.GooglePlayInnerAppHelper
import com.galviza.jalrevo.util.RecentMenuCache
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * target is the object each branch casts to its expected type, and id, fixed at construction,
 * selects the branch every call runs.
 */
class CallbackDispatcher(val target: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        // Back press in the guardian-adding flow: a result page finishes at once; otherwise the
        // current fragment may consume the press through goBack, and only if it declines is the
        // navigation stack popped.
        0 -> {
            val callback = p1 as OnBackPressedCallback?
            val activity = target as AddGuardianActivity
            AppLogger.log(activity.TAG, 3, "addOnBackPressedCallback: " + activity.isTaskRoot)
            val fragment = activity.navHostFragment?.childFragmentManager?.fragments?.get(0)
            if (fragment is AddGuardianResultFragment) {
                activity.finish()
            } else if (!(fragment is CustomActionCallback && fragment.goBack(null))) {
                val navController = activity.navHostFragment?.navController
                // Reset, notify and finish happen only when popping fails because the stack is
                // exhausted. With no nav controller, nothing happens.
                if (navController != null && !navController.popBackStack()) {
                    AppCommonUtils.resetState()
                    AppCommonUtils.notifyResult(null)
                    activity.finish()
                }
            }
            Unit
        }
        1 -> {
            val callback = p1 as OnBackPressedCallback?
            StatisticsUtil.getInstance().onEvent("CashBoxAutoSaveBackButton")
            val activity = target as EnableCashBoxAutoSaveActivity
            activity.navigateNext(activity.extraData)
            Unit
        }
        // Unlike branch 0, the activation-success and review-pending pages skip goBack and popping
        // and just report and finish, and a missing nav controller also ends the activity with
        // RESULT_CANCELED.
        2 -> {
            val callback = p1 as OnBackPressedCallback?
            val activity = target as GuardianApproveActivity
            AppLogger.log("GuardianApproveActivity", 3, "addOnBackPressedCallback: " + activity.isTaskRoot)
            // getOrNull yields null when the host has no fragments, and a null fragment falls
            // through to the goBack check and then the pop path.
            val fragment = activity.navHostFragment?.childFragmentManager?.fragments?.getOrNull(0)
            if (fragment !is GuardianApproveActivationSuccessFragment
                && fragment !is GuardianApproveReviewPendingFragment
            ) {
                if (!(fragment is CustomActionCallback && fragment.goBack(null))) {
                    val navController = activity.navHostFragment?.navController
                    if (navController == null || !navController.popBackStack()) {
                        activity.setResult(Activity.RESULT_CANCELED)
                        AppCommonUtils.notifyResult(null)
                        activity.finish()
                    }
                }
            } else {
                AppCommonUtils.notifyResult(null)
                activity.finish()
            }
            Unit
        }
        3 -> {
            val callback = p1 as OnBackPressedCallback?
            val activity = target as IdentityVerificationActivity
            val fragment = activity.navHostFragment?.childFragmentManager?.fragments?.get(0)
            // The fragment gets the first chance to consume the press; if it does not, a flow
            // started from "FROM_REGISITER_PAGE" hands off to onBackFromRegister, and otherwise
            // the activity finishes only once the nav stack cannot pop.
            if (!(fragment is CustomActionCallback && fragment.goBack(null))) {
                if (activity.fromPage == "FROM_REGISITER_PAGE") {
                    activity.onBackFromRegister()
                } else {
                    val navController = activity.navController
                    if (navController != null && !navController.popBackStack()) {
                        activity.finish()
                    }
                }
            }
            Unit
        }
        4 -> {
            // Shows the error message and closes the entry activity.
            val errorMsg = p1 as String
            val activity = target as JalreVoLevelUpTier3EntryActivity
            activity.showContextToast(errorMsg)
            activity.finish()
            Unit
        }
        5 -> {
            val success = p1 as Boolean?
            ActivityUtils.finishAllActivitiesExceptNewest()
            val activity = target as SetNewPinV2Activity
            val signUpRsp = activity.signUpRsp
            // A non-empty jumpPath on the sign-up response takes priority and is routed through
            // IntentFactory with its type and params; otherwise the home route opens in a new
            // task, marked as coming from the login page.
            if (signUpRsp != null && !TextUtils.isEmpty(signUpRsp.jumpPath)) {
                val rsp = activity.signUpRsp
                IntentFactory.jump(rsp?.jumpPath, rsp?.jumpType, rsp?.jumpParams)
            } else {
                ARouter.getInstance().build("/main/home").withBoolean("FROM_LOGIN_PAGE", true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or 32768)
                    .navigation(activity)
            }
            Unit
        }
        6 -> {
            val searchView = p1 as CustomSearchView?
            SearchBarView.b(target as SearchBarView, searchView)
        }
        // Replaces the adapter's contents with the new list; with no adapter nothing happens.
        7 -> {
            val list = p1 as List<Nothing>?
            val activity = target as FindInviteFriendsActivity
            activity.adapter?.clearData()
            activity.adapter?.setData(list)
            Unit
        }
        // Returns a Float taken from the delegate's height, whatever number is passed in.
        8 -> {
            val value = p1 as Number?
            (target as SheetDelegate).b.height.toFloat()
        }
        13 -> {
            val errorMsg = p1 as String
            val activity = target as CoreCashierPreviewActivity
            val holder =
                (activity.viewModel as CoreCashierViewModel).payParams.resultHolder as PayResultHolder?
            val onResult = holder?.onResult
            // The error goes to the pay result callback when both the holder and its onResult
            // exist; otherwise it is only shown as a long toast.
            if (holder != null && onResult != null) {
                // The result object is created empty and given the message and a fixed code before
                // the callback receives it together with the holder's payData.
                val result: CommonResult = CommonBeanResult<Any>()
                result.setRespMsg(errorMsg)
                result.setRespCode("FFFFFFFF")
                onResult.invoke(holder.payData, result)
            } else {
                ToastUtils.showLong(errorMsg)
            }
            Unit
        }
        14 -> {
            val errorMsg = p1 as String
            // An empty message shows no toast, but the withdrawal preview activity finishes either
            // way.
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showLong(errorMsg)
            }
            (target as FinancialWithdrawalPreviewActivity).finish()
            Unit
        }
        15 -> {
            val data = p1 as BindBankCardFeeBean?
            val contents = data?.bindCardBvnContentDTOList?.takeIf { it.isNotEmpty() }
            if (contents != null) {
                val content = contents.filter { it.pageType == 2 }.getOrNull(0)
                if (content != null) {
                    val utils = SpanUtils()
                    // Split the tips around the highlighted part so that part can be colored
                    var parts: List<String> = emptyList()
                    // Splitting happens only when both the highlight and the tips are non-empty;
                    // otherwise parts stays empty and the plain tips are shown.
                    if (!TextUtils.isEmpty(content.highLightBindCardTips)) {
                        val bindCardTips = content.bindCardTips
                        if (bindCardTips != null) {
                            val tips = if (!TextUtils.isEmpty(bindCardTips)) bindCardTips else null
                            if (tips != null) {
                                parts = tips.split(content.highLightBindCardTips!!)
                            }
                        }
                    }
                    val fragment = target as AddBankAccountFragment
                    // Example: tips "Fee of 50 applies" with highlight "50" split into ["Fee of ",
                    // " applies"], giving "Fee of ", then "50" in the primary color, then "
                    // applies"; only the first two parts are ever appended.
                    if (parts.isNotEmpty()) {
                        utils.append(parts[0])
                            .append(content.highLightBindCardTips.toString())
                            .setForegroundColor(ThemeColors.ppColorPrimary.colorInt(fragment.requireActivity()))
                        if (parts.size >= 2) {
                            utils.append(parts[1])
                        }
                    } else {
                        // With no split, the whole tips text is used, or an empty string when it
                        // is null.
                        utils.append(content.bindCardTips ?: "")
                    }
                    (fragment.topTipsView as TextView?)?.text = utils.create()
                    (fragment.topTipsView as TextView?)?.visible()
                }
            }
            Unit
        }
        16 -> {
            val time = p1 as Long?
            val fragment = target as CLFillYourInformationDialogFragment
            // Fills the button text with the countdown value through a format string; branch 17
            // sets the skip text the same way.
            fragment.borrowNowView?.text =
                fragment.getString(CreditStrings.cs_cl_borrow_now_with_count_down, time)
            Unit
        }
        17 -> {
            val time = p1 as Long?
            val fragment = target as DownloadCashPageDialogFragment
            fragment.skipText?.text = fragment.getString(CreditStrings.cs_cl_skip_download_page, time)
            Unit
        }
        18 -> {
            val top_in = p1 as Int
            // Returns whatever the layout's static handler returns for the new icon index.
            ModelMobileWithIconInputLayout.onIconIndexChanged(target as ModelMobileWithIconInputLayout, top_in)
        }
        // Branches 19, 20 and 23 style an icon drawable: 19 only recolors it, while 20 and 23 also
        // set its size in dp and take their color from the theme.
        19 -> {
            val drawable = p1 as IconicsDrawable
            drawable.setIconColorInt(
                ValreBexColors.mm_color_balance_eye.colorInt((target as CashBoxMainFragment).requireContext())
            )
            Unit
        }
        20 -> {
            val drawable = p1 as IconicsDrawable
            DrawableUtils.setSizeDp(drawable, 20)
            drawable.colorList = (
                ColorStateList.valueOf(
                    ContextCompat.getColor((target as PlanInfoItem).context, ThemeColors.ppColorTextAssist)
                )
            )
            Unit
        }
        21 -> {
            val info = p1 as AppUpdateInfo?
            GooglePlayInnerAppHelper.handleUpdateInfo(target as AppUpdateManager, info)
        }
        22 -> {
            val other = p1 as RecentMenuCache.RecentMenuKey?
            (target as RecentMenuCache.RecentMenuKey) == other
        }
        23 -> {
            val iconicsDrawable = p1 as IconicsDrawable
            DrawableUtils.setSizeDp(iconicsDrawable, 24)
            iconicsDrawable.setIconColorInt(
                ContextCompat.getColor(target as BuyBundleHomePageActivity, ThemeColors.ppColorTextPrimary)
            )
            Unit
        }
        24 -> {
            val msg = p1 as String
            // Same as branch 4: shows the message, then finishes the activity.
            val activity = target as BuyFlashSaleActivity
            activity.showContextToast(msg)
            activity.finish()
            Unit
        }
        25 -> {
            val errorMsg = p1 as String
            ToastUtils.showShort(errorMsg)
            Unit
        }
        26 -> {
            val msg = p1 as String
            (target as AddGuardianRelationShipFragment).showFragmentToast(msg)
            Unit
        }
        27 -> {
            val errorMsg = p1 as String
            // Branches 27, 28 and the fallback clear the button's loading state and then show the
            // message as a long toast; a null binding skips only the loading reset.
            val binding =
                (target as IdentityVerificationConfirmBvnFragment).binding as AcFragmentIdentityVerificationStepConfirmBvnBinding?
            binding?.textViewNext?.setLoading(false)
            ToastUtils.showLong(errorMsg)
            Unit
        }
        28 -> {
            val errorMsg = p1 as String
            val binding =
                (target as IdentityVerificationStep2Fragment).binding as AcFragmentIdentityVerificationStep2Binding?
            binding?.textViewNext?.setLoading(false)
            ToastUtils.showLong(errorMsg)
            Unit
        }
        else -> {
            // Every id not matched above, including 9 to 12, runs this branch, so its target must
            // be an IdentityVerificationStepFace2Fragment or the cast throws.
            val result = p1 as String
            val binding =
                (target as IdentityVerificationStepFace2Fragment).binding as AcFragmentIdentityVerificationStepFaceBinding?
            binding?.btnScan?.setLoading(false)
            ToastUtils.showLong(result)
            Unit
        }
    }

}
