/*
 * Picks one home-screen popup from a popup-query response and shows it on the current top
 * activity. The handler's isDismissed flag gates the whole routine: it must be false on entry, is
 * set to true before any dialog is built, and is reset to false here only when no response flag
 * matches. One when tests the flags in a fixed order, so the first true flag wins and later flags
 * in the same response are ignored. Most branches bind show and dismiss listeners to the handler,
 * while the quota-change branch fetches more data on an IO coroutine and hands off to
 * QuotaChangeDialogCoroutine on the main thread.
 */
package app.credit.home

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.QuotaChange
import com.galviza.jalrevo.credit.bean.req.QueryLoanAmountIncreaseReq
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.credit.handler.HandleCallBack
import com.galviza.jalrevo.credit.ui.dialog.AutoOpenCashSuccDialog
import com.galviza.jalrevo.credit.ui.dialog.CLDoubleResultRetainDialog
import com.galviza.jalrevo.credit.ui.dialog.CLIncreaseAmountDialog
import com.galviza.jalrevo.credit.ui.dialog.CLInstallmentUserMigrateDialog
import com.galviza.jalrevo.credit.ui.dialog.CLLimitedTimeBenefitsDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.CLMigrateInterestCouponsDialog
import com.galviza.jalrevo.credit.ui.dialog.CLMultiCouponSendSuccessDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.CLZeroInterestDiscountDialog
import com.galviza.jalrevo.credit.ui.dialog.CalcReturnSendCouponDialog
import com.galviza.jalrevo.credit.ui.dialog.OpenVelleLixReviewSuccDialog
import com.galviza.jalrevo.credit.ui.dialog.OpenCashSuccDialog
import com.galviza.jalrevo.credit.ui.dialog.OpenFlexiSuccDialog
import com.galviza.jalrevo.credit.ui.dialog.OpenInstallmentLoanReviewSuccDialog
import com.galviza.jalrevo.credit.ui.dialog.PalLoanMigrateDialog
import com.galviza.jalrevo.credit.ui.dialog.RepayRemindDialog
import com.galviza.jalrevo.credit.ui.dialog.UnFrozenCashDialog
import com.galviza.jalrevo.credit.ui.dialog.UnFrozenFlexiDialog
import com.galviza.jalrevo.credit.ui.dialog.UpgradeInstallmentSuccDialog
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.cache.CreditRepository
import app.event.EventPoster
import app.util.HandlerWrapper
import logging.Logger2

/**
 * Extension on HomeDialogHandler that reads and writes the handler's isDismissed, scope and
 * fragment properties. The body makes no direct suspending call, because its only asynchronous
 * work is launched into the handler's scope.
 */
public suspend fun HomeDialogHandler.DialogPopUpCoroutine(response: CommonBeanResult<*>) {
    //Check if there is any ongoing popup dialog to show
    if (!isDismissed) {
        //Different Home Dialogs will only be shown in order of priority
        val activity = ActivityUtils.getTopActivity()
        // localClassName is the class name relative to the app package, so this matches the
        // pattern-lock screen. No popup is shown over that screen, or when there is no foreground
        // activity.
        if (activity == null || activity.localClassName == "account.ui.activity.PinSafeWithPatternActivity") {
            return
        }
        // Claims the popup slot before the branches run, so a second call made while a dialog is
        // being built or shown exits at the isDismissed check.
        isDismissed = true
        // The cast lets null through, but it throws ClassCastException if data holds any other
        // type.
        val result = response.data as QueryLoanDialogPopUpsBean?

        if (result == null) {
            return
        }

        //A popup dialog is showing
        val isIncreaseAmount = result.prejyMigrateRaiseAmount
        // The flags are read once into locals, and the branch order below sets their priority. For
        // example, a response with both prejyMigrateRaiseAmount and prejyMigrateLoanTermExtension
        // true shows only the raise-amount dialog.
        val isIncreaseTerm = result.prejyMigrateLoanTermExtension
        val isCoupon = result.prejyMigrateBorrowCoupon
        val isRepayAndApply = result.hasRepaymentDialog()
        val isDrawer = result.cashMarketingNotifyOnlyA
        val isRepayDrawer = result.cashMarketingNotifyOnlyB
        val isDrawerCoupon = result.cashMarketingRepayCoupon
        when {
            isIncreaseAmount -> {
                // The third argument selects the variant: 1 here, 2 for loan-term extension and 3
                // for borrow coupon, each with its own listener codes.
                val palLoanMigrateDialog = PalLoanMigrateDialog(
                        activity, result.loanProduct, 1, result.migrateRewardInfoDto
                )
                palLoanMigrateDialog.setOnShowListener(DialogShowListener(this, 0))
                palLoanMigrateDialog.setOnDismissListener(DialogDismissListener(this, 1))
                palLoanMigrateDialog.show()
            }
            isIncreaseTerm -> {
                val palLoanMigrateDialog = PalLoanMigrateDialog(
                        activity, result.loanProduct, 2, result.migrateRewardInfoDto
                )
                palLoanMigrateDialog.setOnShowListener(DialogShowListener(this, 6))
                palLoanMigrateDialog.setOnDismissListener(DialogDismissListener(this, 10))
                palLoanMigrateDialog.show()
            }
            isCoupon -> {
                val palLoanMigrateDialog = PalLoanMigrateDialog(
                        activity, result.loanProduct, 3, result.migrateRewardInfoDto
                )
                palLoanMigrateDialog.setOnShowListener(DialogShowListener(this, 10))
                palLoanMigrateDialog.setOnDismissListener(DialogDismissListener(this, 12))
                palLoanMigrateDialog.show()
            }
            isRepayAndApply -> {
                val repaymentInfo = result.repaymentInfo
                // With no repaymentInfo nothing is shown, and because this branch was already
                // chosen, the else fallback below does not run.
                if (repaymentInfo != null) {
                    val dialog = RepayRemindDialog(activity, repaymentInfo)
                    // This show listener takes only a code and no handler reference, unlike
                    // DialogShowListener.
                    dialog.setOnShowListener(DialogShowTimeListener(1))
                    dialog.setOnDismissListener(DialogDismissListener(this, 13))
                    dialog.show()
                }
            }

            // The Boolean or is evaluated without short-circuit, so all three drawer flags are
            // read. The inner when then gives A priority over B, and B priority over the repay
            // coupon.
            isDrawer or isRepayDrawer or isDrawerCoupon -> {
                when {
                    isDrawer -> {
                        isDismissed = true
                        // The first argument, 0, 1 or 2, matches the A, B and repay-coupon drawer
                        // cases, each paired with its own data object from the response.
                        val unusedQuotaBorrowDialogFragment = CLLimitedTimeBenefitsDialogFragment.newInstance(
                                0,
                                result.cashMarketingNotifyOnlyAData
                        )
                        unusedQuotaBorrowDialogFragment.dismissListener = DialogDismissClearListener(this@DialogPopUpCoroutine)

                        // Fragment dialogs need a FragmentManager, so the top activity must be a
                        // FragmentActivity here or the cast throws. The string is the fragment
                        // tag.
                        unusedQuotaBorrowDialogFragment.show((activity as FragmentActivity).supportFragmentManager, "showCashMarketingNotifyOnlyADataDialog")
                        uploadLoanPopup("cashMarketingNotifyOnlyA")

                    }
                    isRepayDrawer -> {
                        val repayDrawDialogFragment = CLLimitedTimeBenefitsDialogFragment.newInstance(
                                1,
                                result.cashMarketingNotifyOnlyBData
                        )
                        // Each drawer case installs a different dismiss-listener type, so what
                        // happens on close differs between the A, B and coupon drawers.
                        repayDrawDialogFragment.dismissListener = DialogDismissUnlockListener(this@DialogPopUpCoroutine)
                        repayDrawDialogFragment.show((activity as FragmentActivity).supportFragmentManager, "showCashMarketingNotifyOnlyBDataDialog")
                        uploadLoanPopup("cashMarketingNotifyOnlyB")

                    }
                    isDrawerCoupon -> {
                        val drawerDialogFragment = CLLimitedTimeBenefitsDialogFragment.newInstance(
                                2,
                                result.cashMarketingRepayCouponData
                        )
                        drawerDialogFragment.dismissListener = DialogDismissResetListener(this@DialogPopUpCoroutine)
                        drawerDialogFragment.show((activity as FragmentActivity).supportFragmentManager, "showCashMarketingRepayCoupon")
                        uploadLoanPopup("cashMarketingRepayCoupon")

                    }
                }
            }
            result.installmentLoanOpen -> {
                val info = result.installmentLoanInfo

                if (info != null) {
                    // Users from this exact traffic channel get the migrate dialog; any other
                    // channel falls through to the review-success or upgrade dialog, chosen by
                    // checkSuccessFlag.
                    if (info.trafficChannel == "REPAYMENT_OPEN_INSTALLMENT_LOAN_DEL") {
                        val palLoanMigrateDialog =
                            CLInstallmentUserMigrateDialog(
                                activity, ifJointDebit = info.ifJointDebit != null && info.ifJointDebit == 1, result.loanProduct
                            )
                        palLoanMigrateDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 11))
                        palLoanMigrateDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 14))
                        palLoanMigrateDialog.show()
                    } else {
                        if (info.checkSuccessFlag) {
                            val loanDialog = OpenInstallmentLoanReviewSuccDialog(activity)
                            loanDialog.setLoanProduct(result.loanProduct)
                            // The dialog is shown before the listeners are attached and before
                            // fillData supplies the installment info.
                            loanDialog.show()
                            loanDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 5))
                            loanDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 11))
                            loanDialog.fillData(info)
                        } else {
                            val loanDialog = UpgradeInstallmentSuccDialog(activity)
                            loanDialog.setLoanProduct(result.loanProduct)
                            loanDialog.show()
                            loanDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 14))
                            loanDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 17))
                            loanDialog.fillData(info)
                        }
                    }
                }
            }
            result.cashUnFrozen -> {
                val loanDialog = UnFrozenCashDialog(activity)
                loanDialog.loanProduct = result.loanProduct
                loanDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 15))
                loanDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 18))
                loanDialog.show()

            }
            result.cashOpen -> {
                // A null businessInfo counts as not checked-successful and falls to the
                // traffic-channel choice below.
                if (result.businessInfo?.checkSuccessFlag == true) {
                    val loanDialog = OpenVelleLixReviewSuccDialog(activity)
                    loanDialog.setLoanProduct(result.loanProduct)
                    loanDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 16))
                    loanDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 19))
                    loanDialog.show()
                    loanDialog.fillData(result.businessInfo)
                } else {
                    // Three callback channels get the auto-open dialog, with the channel string
                    // passed to fillData. Any other channel, including a null businessInfo, gets
                    // the plain cash-open dialog.
                    when (result.businessInfo?.trafficChannel) {
                        "RETURN_APPLY", "CALLBACK_USER_QUIT_CREDIT_STAY_POPUP_JOB", "CALLBACK_USER_SELF_CREDIT_REJECT_JOB" -> {
                            val loanDialog = AutoOpenCashSuccDialog(activity)
                            loanDialog.loanProduct = result.loanProduct
                            loanDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 17))
                            loanDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 0))
                            loanDialog.fillData(result.businessInfo?.trafficChannel)
                        }
                        else -> {
                            val loanDialog = OpenCashSuccDialog(activity)
                            loanDialog.loanProduct = result.loanProduct
                            loanDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 1))
                            loanDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 2))
                            // Missing values default to zero: no businessInfo gives fillData(0L,
                            // 0).
                            loanDialog.fillData(result.businessInfo?.cashCreditQuota ?: 0L, result.businessInfo?.subProductId ?: 0)
                        }
                    }

                }

            }
            result.quotaChange -> {
                val scope = this@DialogPopUpCoroutine.scope
                // Without a handler scope this branch does nothing, and isDismissed stays true.
                if (scope != null) {
                    // The network query runs on the IO dispatcher, keeping the main thread free.
                    scope.launch(Dispatchers.IO) {
                        try {
                            Logger2.log("HomeDialogHandler", Log.DEBUG, "handleQuotaChange >>>")
                            val loanItemBean = CreditRepository.getInstance().creditService.queryLoanAmountIncrease(QueryLoanAmountIncreaseReq())

                            try {
                                // Dialog work must run on the main thread, so the result and
                                // context are passed to QuotaChangeDialogCoroutine under
                                // Dispatchers.Main.
                                withContext(
                                    Dispatchers.Main,
                                    QuotaChangeDialogCoroutine(loanItemBean, this@DialogPopUpCoroutine, activity, result, null)
                                        as suspend CoroutineScope.() -> Unit
                                )
                            } catch (e: Exception) {
                                // Errors while building or showing the quota dialog are printed
                                // and swallowed, kept apart from query errors by the outer catch.
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            // A failed query is printed and swallowed; no dialog appears and the
                            // flag is not reset.
                            e.printStackTrace()
                        }
                    }
                }

            }
            result.borrowCycleChange -> {
                var changeDays: Int
                // changeDays is 0 when businessInfo or its changeDays is null, so only a positive
                // value is persisted below.
                if (result.businessInfo?.changeDays != null) {
                    changeDays = result.businessInfo?.changeDays ?: 0
                } else {
                    changeDays = 0
                }

                // A value such as changeDays = 7 stores the record. A value of 0 or less skips the
                // save, but the dialog below is still shown.
                if (changeDays > 0) {
                    val dataList: MutableList<QuotaChange?> = ArrayList()
                    // String concatenation turns loanPeriods into text: 30 gives "30", and a null
                    // businessInfo or loanPeriods gives the literal "null".
                    val quotaChange = QuotaChange(
                            1,
                            "" + result.businessInfo?.loanPeriods,
                            "" + result.businessInfo?.loanPeriods,
                            result.loanProduct
                    )
                    // The key is suffixed with the user id, so each account keeps its own stored
                    // quota-change list.
                    val key = "quota_change_data" + EventPoster.userId()
                    dataList.add(quotaChange)
                    // The list holds exactly one QuotaChange, serialized to JSON with the shared
                    // Gson instance and written to SPUtils, replacing any earlier value under the
                    // same key.
                    SPUtils.get().put(key, (HandlerWrapper.getInstance().gson as Gson).toJson(dataList))
                }
                // This is the only branch that rechecks the activity before showing; if the check
                // fails, the data is still saved but no dialog appears.
                if (ActivityUtils.isValidActivityContext(activity)) {
                    val loanBorrowCycleChangeDialog = CLIncreaseAmountDialog(
                            activity,
                            "borrowCycleChange",
                            result.loanProduct,
                            result.businessInfo
                    )
                    loanBorrowCycleChangeDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 2))
                    loanBorrowCycleChangeDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 3))
                    loanBorrowCycleChangeDialog.show()
                }

            }
            result.unloanInactiveUserSendCoupon -> {
                val clZeroInterestDiscountDialog = CLZeroInterestDiscountDialog(activity,
                    result.loanProduct
                )
                clZeroInterestDiscountDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 3))
                clZeroInterestDiscountDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 4))
                clZeroInterestDiscountDialog.show()
            }
            result.migrateAppSendCoupon -> {
                val loanMigrateTransitionInterestRateDialog =
                    CLMigrateInterestCouponsDialog(activity,
                        result.migrateAppInfo
                    )
                loanMigrateTransitionInterestRateDialog.setOnShowListener( DialogShowListener(this@DialogPopUpCoroutine, 4))
                loanMigrateTransitionInterestRateDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 5))
                loanMigrateTransitionInterestRateDialog.show()
            }
            result.hasAvailableCoupon -> {
                val loanUnusedCouponDialog = CLDoubleResultRetainDialog(activity)
                loanUnusedCouponDialog.loanProduct = result.loanProduct
                loanUnusedCouponDialog.setOnShowListener(DialogShowTimeListener(0))
                loanUnusedCouponDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 6))
                loanUnusedCouponDialog.show()
            }
            result.multiCouponSendSuccess -> {
                val multiCouponSendSuccessDialogFragment = CLMultiCouponSendSuccessDialogFragment.newInstance()
                // This fragment dialog gets only a dismiss listener and has no show listener.
                multiCouponSendSuccessDialogFragment.dismissListener = DialogDismissFlagListener(this@DialogPopUpCoroutine)
                multiCouponSendSuccessDialogFragment.show((activity as FragmentActivity).supportFragmentManager, "showMultiCouponSendSuccessDialog")
            }
            result.flexiUnFrozen -> {
                val loanOTSAgeSuccessDialog = UnFrozenFlexiDialog(activity)
                loanOTSAgeSuccessDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 7))
                loanOTSAgeSuccessDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 7))
                loanOTSAgeSuccessDialog.show()
            }
            result.flexiOpen -> {
                val loanOTSAgeSuccessDialog = OpenFlexiSuccDialog(activity)
                loanOTSAgeSuccessDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 8))
                loanOTSAgeSuccessDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 8))
                // A missing flexiCreditQuota is passed as 0L.
                loanOTSAgeSuccessDialog.fillData(result.businessInfo?.flexiCreditQuota ?: 0L)
            }
            result.calcReturnSendCoupon -> {
                val couponDto = result.couponDto
                // A null couponDto means no dialog is shown for this branch.
                if (couponDto != null) {
                    val calcReturnSendCouponDialog =
                        CalcReturnSendCouponDialog(activity, couponDto)
                    calcReturnSendCouponDialog.setOnShowListener(DialogShowListener(this@DialogPopUpCoroutine, 9))
                    calcReturnSendCouponDialog.setOnDismissListener(DialogDismissListener(this@DialogPopUpCoroutine, 9))
                    calcReturnSendCouponDialog.show()
                }
            }
            else -> {
                // No flag matched, so the slot is released for a later call and the fragment is
                // told there is nothing to show. The fragment must implement HandleCallBack, or
                // the cast throws.
                isDismissed = false
                if (fragment != null) {
                    (fragment as HandleCallBack).onNoDialogToHandle()
                }
            }
        }
    }


}
