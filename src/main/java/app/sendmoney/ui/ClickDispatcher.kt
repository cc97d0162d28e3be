/*
 * Routes clicks from many screens through one listener class. Each instance holds a target object
 * and an integer type, and onClick casts the target to the class its type branch expects, then
 * runs that screen's action. Most branches finish the screen, navigate by route path or intent, or
 * open a dialog or popup, and many also record a click for statistics. Some branches check for
 * rapid clicks first, and some branch again on the clicked view's id, so one instance can serve
 * several views of the same screen. No state is kept between clicks beyond the two constructor
 * values.
 */
package app.sendmoney.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.sorting.BillUtils
import coroutines.CoroutineLauncher
import app.credit.callback.WindowClickListener
import app.credit.loan.CLInitRouteLoader
import app.cache.CreditRepository
import app.dialog3.DialogBuilder
import app.airtime.AirtimeServiceHolder
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.drawee.DrawableUtils
import app.merchant.handlers.ResultObserver
import app.event.EventPoster
import app.config.ProviderFactory
import app.drawee.AppUtils2 as AppUtils
import app.resources2.StringResources
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.resources9.ResourceIds
import router.RouterUtils as RouterHelper
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity
import com.galviza.jalrevo.airtime.ui.DownTimeTransactionResultActivity
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.req.OcRouterReq
import com.galviza.jalrevo.credit.bean.resp.UnfreezePopupDataResp
import com.galviza.jalrevo.credit.manager.LoanCreditService
import com.galviza.jalrevo.credit.ui.activity.AliFaceActivity
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.MonoConnectActivity
import com.galviza.jalrevo.credit.ui.activity.OcHomeMobileInstalmentStandaloneActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLAutoRepaymentExplainActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOcBillActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLPenaltyPeriodActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLUpGradeInstallmentAccountActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.UpgradeInstallmentTransParentActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAuthActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillDetailActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackDetailActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInviteActivity
import com.galviza.jalrevo.credit.ui.dialog.CLRepayExitDialog
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import com.galviza.jalrevo.send_money.bean.resp.TopEntranceBean
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToJalreVoFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankEmptyHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment
import com.galviza.jalrevo.util.ActivityUtils
import app.util.IntentFactory
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Shared click listener; [type] selects which action runs on [target].
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * The target must be an instance of the class its branch casts to, or the cast fails at click
     * time. Types 0 to 28 each have a branch, and any other value falls through to the invite-code
     * branch at the end.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as ScheduleTransferPaymentToBankFragment).submitTransfer()
            }
            1 -> {
                (target as ScheduleTransferPaymentToJalreVoFragment).validateAmount()
            }
            2 -> {
                // The receipt is opened with the record's own icon plus the whole record, so
                // nothing here is fetched again.
                val data = target as AirtimeDetailData
                BillUtils.openTransactionReceipt(data.icon, data)
            }
            3 -> {
                (target as AirtimeBillDetailActivity).run {
                    // Asks before refunding: confirm sends this order's refund request, whose
                    // result goes to the view model's refundResult.
                    val builder = DialogBuilder(this)
                    builder.setTitle(getString(StringResources.qt_apply_refund))
                    builder.negativeText = getString(ResourceIds.core_cancel)
                    builder.positiveText = getString(ResourceIds.core_confirm)
                    builder.positiveListener = View.OnClickListener {
                        val model = viewModel
                        // The request runs in the view model's scope and reports to refundResult,
                        // which the screen observes. orderNo is read only when confirm is tapped,
                        // not when the dialog is built.
                        AppToolkit.runRequest(model, { (AirtimeServiceHolder.airtimeService.service as IAirtimeService).dfsApplyRefund(orderNo) },
                            model.refundResult, 0L, false, false, 28)
                    }
                    builder.show()
                }
            }
            4 -> {
                // The stack is unwound back to the top-up screen first, then the click is tracked,
                // and last this result screen is finished.
                ActivityUtils.finishToActivity(TopupAirtimeActivity::class.java, false)
                StatisticsUtil.getInstance().trackClick("PPay_Airtime_Btn_Top up Airtime")
                (target as DownTimeTransactionResultActivity).finish()
            }
            5 -> {
                // A tap that counts as rapid does nothing, so a double tap cannot open the
                // payment-method page twice.
                if (!CommonUtils.isRapidClick()) {
                    (target as ScheduleTopUpHomeActivity).openPage("/main/set_payment_method", ProviderFactory(28))
                    StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Homepage_Payment_Method")
                }
            }
            6 -> {
                (target as AliFaceActivity).finish()
            }
            7 -> {
                (target as UnfreezePopupDataResp.Data?)?.apply {
                    DrawableUtils.openJumpPath(jumpType, jumpPath, jumpParams, null)
                }
            }
            8 -> {
                (target as InputAmountActivity).run {
                    // Only the note hint view reacts, and other views sharing this listener are
                    // ignored. The hint is swapped for the editor and the counter is hidden before
                    // the keyboard is requested, so the keyboard opens for an editor that is
                    // already visible.
                    if (v.id == ViewIds.tv_note_hint) {
                        noteEditor.visibility = View.VISIBLE

                        noteHintView.visibility = View.GONE
                        noteEnabled = false
                        noteCounter.visibility = View.GONE

                        KeyboardUtils.showSoftInput(noteEditor)
                    }
                }
            }
            9 -> {
                (target as MonoConnectActivity).finish()
            }
            10 -> {
                if (!CommonUtils.isRapidClick()) {
                    (target as OcHomeMobileInstalmentStandaloneActivity).run {
                        // Home is opened when the home screen is already in the stack, or when
                        // this is the only activity left. For example, with a list of size 1 the
                        // user lands on home instead of leaving the app with no screen.
                        val isMainActivityIsExist = (ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity") != null || ActivityUtils.getActivityList().size <= 1)
                        // Both paths finish this screen, and the only difference is whether home
                        // is opened first.
                        if (isMainActivityIsExist) {
                            AppCommonUtils.gotoHome(null)
                            finish()
                        } else {
                            finish()
                        }
                    }
                }
            }
            11 -> {
                (target as PayShopHomeActivity).run {
                    // The layout is inflated with no parent, and the popup wraps its content and
                    // is focusable.
                    val view = LayoutInflater.from(this).inflate(LayoutIds.cs_popup_pay_shop_home, null)
                    val contentShowPop = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true)
                    contentShowPop.isTouchable = true
                    // A transparent drawable is set as the popup background, so nothing is painted
                    // around the content.
                    contentShowPop.setBackgroundDrawable(ColorDrawable(0))
                    val tv_help = view.findViewById<View>(ViewIds.tv_help)
                    // All three menu items share the same popup, and each gets its own index (0,
                    // 1, 2) so the listener can tell which item was tapped.
                    setDebouncedClickListener(WindowClickListener(contentShowPop, 0), tv_help)

                    val tv_nearby = view.findViewById<View>(ViewIds.tv_nearby)
                    setDebouncedClickListener(WindowClickListener(contentShowPop, 1), tv_nearby)

                    val tv_merchant = view.findViewById<View>(ViewIds.tv_merchant)
                    setDebouncedClickListener(WindowClickListener(contentShowPop, 2), tv_merchant)
                    // The content is measured with unspecified specs before showing, so its size
                    // is known when the popup is placed 6dp up over the bottom of the clicked
                    // view.
                    contentShowPop.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    contentShowPop.showAsDropDown(v, 0, SizeUtils.dp2px(-6f))
                }
            }
            12 -> {
                (target as CLAutoRepaymentExplainActivity).run {
                    // The activity is passed as the navigation context, and this screen stays
                    // open.
                    ARouter.getInstance().build("/credit_score/oc_repayment_date_activity").navigation(this)
                }
            }
            13 -> {
                (target as CLBorrowActivity).run {
                    StatisticsUtil.getInstance().trackClickElement(
                        "JalrevoLoanTrialElementClick_Return",
                        "mtb_back_iv",
                        loanType
                    )
                    // In the LOAN_WITHDRAW scene the back action goes to home instead of
                    // finishing, and this screen is not finished on that path.
                    if (TextUtils.equals(loanScene, "LOAN_WITHDRAW")) {
                        EventPoster.navigateTo("/main/home")
                    } else {
                        finish()
                    }
                }
            }
            14 -> {
                (target as CLBorrowResultActivity).run {
                    // The result's applyId is the only value passed to the next page, and this
                    // screen finishes right after the page is opened.
                    val bundle = bundleOf("applyId" to applyId)
                    AppUtils.goToRnPage(bundle, "LoanAmountDetails")
                    finish()
                }
            }
            15 -> {
                (target as CLOcBillActivity).run {
                    // The card number is null when billData is null, while the list type is always
                    // the fixed all-bills value.
                    ARouter.getInstance().build("/credit_score/oc_all_bill_activity")
                        .withString("oc_card_no", billData?.cardNo)
                        .withString("oc_bill_list_type", "oc_all_bill")
                        .navigation()
                    finish()
                }
            }
            16 -> {
                (target as CLPenaltyPeriodActivity).run {
                    finish()
                }
            }
            17 -> {
                (target as CLRepayExitDialog).dismiss()
            }
            18 -> {
                (target as CLRepaymentResultActivity).run {
                    // Ids that match none of these cases do nothing.
                    when (v.id) {
                        ViewIds.backBtn -> {
                            finish()
                        }
                        // The complete button and the borrow text both go to the home finance tab
                        // and then close this screen.
                        ViewIds.repay_complete_bt, ViewIds.cl_borrow_tv -> {
                            ARouter.getInstance().build("/main/home")
                                .withString("tab", "finance")
                                .navigation()
                            finish()
                        }
                        // This route leaves the result screen open underneath.
                        ViewIds.borrow_other_amount_tv -> {
                            ARouter.getInstance().build("/credit_score/cl_borrow_activity")
                                .withInt("cl_product_type", mainData?.applyStatus ?: CLRepaymentResultActivity.DEFAULT_STATUS)
                                .navigation()
                        }
                    }
                }
            }
            19 -> {
                (target as CLUpGradeInstallmentAccountActivity).run {
                    // A fresh service instance is created per tap, and initCreditFragment must run
                    // on it before startCreditDefault, using the same fragment manager.
                    if (v.id == ViewIds.ccuial_apply) {
                        // apply
                        LoanCreditService().apply {
                            initCreditFragment(supportFragmentManager)
                            startCreditDefault(
                                supportFragmentManager,
                                "INSTALLMENT_LOAN"
                            )
                        }
                    } else if (v.id == ViewIds.ccuial_learn_more) {
                        // learn more
                        mainData?.apply {
                            // Nothing opens unless both mainData and its config are present.
                            config?.run {
                                val bundle = Bundle()
                                // The amount is always 500000. A null term or termSpan becomes 0,
                                // and a null or empty unit becomes "", so the page never receives
                                // a missing value.
                                bundle.putLong("amount", 500000.toLong())
                                bundle.putInt("term", term ?: 0)
                                bundle.putInt("termSpan", termSpan ?: 0)
                                bundle.putString("termSpanUnit", if (TextUtils.isEmpty(termSpanUnit)) "" else termSpanUnit)
                                AppUtils.goToRnPage(bundle, "AboutInstallmentLoan")
                            }
                        }
                    }
                }
            }
            20 -> {
                (target as UpgradeInstallmentTransParentActivity).run {
                    // When no failure dialog exists, the tap does nothing.
                    failedDialog?.dismiss()
                }
            }
            21 -> {
                // This opens the same add-beneficiary route as type 23, using the fragment's
                // context. requireContext throws if the fragment is no longer attached.
                RouterHelper.buildIntRoute(2, "/sm/add_beneficiary", "beneficiary_type").navigation((target as BankAccountFavoriteFragment).requireContext())
            }
            22 -> {
                (target as TransferToBankEmptyHomeFragment).run {
                    val activity = requireActivity()
                    ((if (requireActivity() is TransferToBankAccountActivity) activity else null) as TransferToBankAccountActivity).loadHomeFragment()
                    // The host activity swaps in its home fragment, and then the new-user click is
                    // tracked.
                    StatisticsUtil.getInstance().trackClick("Transfer_NewUser_Click")
                }
            }
            23 -> {
                RouterHelper.buildIntRoute(2, "/sm/add_beneficiary", "beneficiary_type")
                    .navigation((target as TransferToBankHomeFavoriteFragment).requireContext())
            }
            24 -> {
                // The intent is built from the entry's jumpUrl with the clicked view's context.
                ActivityUtils.startActivity(IntentFactory.buildIntent(v.context, (target as TopEntranceBean).jumpUrl))
                StatisticsUtil.getInstance().trackClick("Transfer_ToBank_Monitor_Click")
            }
            25 -> {
                (target as OcAuthActivity).run {
                    // Only missing permissions are collected. For example, if just CAMERA is
                    // denied, a one-item array is requested with code 1000, and the activity's
                    // result handler has to continue from there.
                    val permissions = ArrayList<String>()
                    if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    }
                    if (!PermissionUtils.isGranted(AppConfig.getStoragePermission())) {
                        permissions.add(AppConfig.getStoragePermission())
                    }
                    if (!PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                        permissions.add(Manifest.permission.READ_CONTACTS)
                    }
                    if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                        permissions.add(Manifest.permission.CAMERA)
                    }
                    // When every permission is already granted, the upload starts at once and no
                    // dialog is shown.
                    if (permissions.size == 0) {
                        uploadAllInfo()
                    } else {
                        ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 1000)
                    }
                }

            }
            26 -> {
                (target as OcBillDetailActivity).run {
                    // A missing current bill gives billid=0 in the contract URL.
                    val billId = curBill?.id ?: 0L
                    // The user's full name is URL-encoded so spaces or symbols in it keep the
                    // query string intact.
                    ActivityUtils.startActivity(IntentFactory.buildIntent(v.context, AppConfig.buildWebUrl("/#/okcard/contract?billid=$billId&fullName=${EncodeUtils.urlEncode(BaseApplication.getInstance().user.getFullName())}")))
                }
            }
            27 -> {
                (target as OcFeedbackDetailActivity).run {
                    // The feedback number is used as both the clip label and the clip text, and
                    // both are null when feedbackDetail is null.
                    val clipData = ClipData.newPlainText(feedbackDetail?.feedbackNo, feedbackDetail?.feedbackNo)
                    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        clipData
                    )
                    // The toast is shown without checking whether the clip actually held a number.
                    ToastUtils.showShort("Copied")
                }
            }
            28 -> {
                (target as OcGetInstallmentCreditActivity).run {
                    // The route loader reads the business type (loanProduct), the source and the lock flag.
                    OcRouterReq(
                        false,
                        loanProduct = "INSTALLMENT_RAISE_AMOUNT",
                    ).let {
                        // A new request is built on each tap and run in the view model's scope, so
                        // leaving the screen cancels it with that scope.
                        val model = viewModel as OcApplyBaseViewModel
                        CoroutineLauncher.launch(model.viewModelScope, null, null, CLInitRouteLoader(it, model, null), 3)
                    }
                    // Tracking runs right after launch and does not wait for the route load to
                    // finish.
                    StatisticsUtil.getInstance().trackClickElement("OcGetInstallmentCreditActivity_element_click", "tvNext", "")
                }
            }
            else -> {
                (target as OcInviteActivity).run {
                    // The loading dialog is shown first. The entered code is read at tap time,
                    // sent on the io scheduler, and its result is handled on the main thread by an
                    // observer bound to this activity.
                    showLoadingDialog(true)
                    CreditRepository.ApiInstanceHolder.getInstance().apiService
                        .ocSubmitInviteCode(pinEntryView.text.toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultObserver(this, 0x1b))
                }
            }
        }
    }
}
