/*
 * Routes a view click to one of many unrelated screen actions, chosen by the integer action code
 * that the listener was built with. Each branch casts target and payload to the types it expects
 * and then starts a screen, opens a URL, shows a dialog, records tracking events or starts a
 * view-model request. A listener keeps no state of its own, and nothing is shared between
 * branches; each click re-reads its constructor values and the current state of the objects they
 * refer to. Codes 25, 26 and any code not matched fall into the last branch, which deletes a
 * family account.
 */
package app.callback

import app.dialog3.DialogBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.apm.launchcounter.util.RepayHelper
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import com.galviza.jalrevo.betting.ui.view.ModelQuickBettingView
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CloseContactBean
import com.galviza.jalrevo.core.bean.req.DeleteFamilyAccontReq
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodComb
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.credit.bean.OutstandingAccount
import com.galviza.jalrevo.credit.bean.OutstandingContentInfoV2
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import com.galviza.jalrevo.credit.manager.LoanCreditService
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLMainActivity
import com.galviza.jalrevo.credit.ui.dialog.CLCouponDialog
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.credit.ui.fragment.OcGuideDoubleOpenFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment
import com.galviza.jalrevo.credit.ui.view.BorrowCLInfoView
import com.galviza.jalrevo.credit.ui.view.BorrowCLInfoView2
import com.galviza.jalrevo.credit.view.OcCommonBillCard
import com.galviza.jalrevo.credit.view.TotalOutstandingView
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.main.export.bean.rsp.HomeWealthItem
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp
import com.galviza.jalrevo.mall.bean.rsp.MallPaymentOrderDetailRsp
import com.galviza.jalrevo.mall.ui.activity.MallPaymentOrderDetailActivity
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserOpenDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.PickStateDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawInterceptDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity
import com.galviza.jalrevo.teller.viewmodel.BeneficiariesListViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import app.ad.AdContainerHolder
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import app.click.PalmZoneTasksHandler
import app.click.WealthProductViewHolder
import app.cashbox.SavePayoutOptionsRequest
import app.cashbox.SetPaymentMethodRequest
import app.cashbox.WriteOffCashCoupon
import app.credit.vellelix.DialogDismissClickListener
import app.drawee.AppUtils2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.dialog3.MessageDialog
import app.theme.PpStyleIds
import app.res.ids2.StringResIds
import app.resources9.CoreResourceRefs
import logging.Logger2

/**
 * Shared click listener: [action] selects the handler, [target] and [payload] are the values it works on.
 */
class MultiActionClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * The caller must pair each action code with a target and payload of the types that branch
     * casts to; a non-null value of the wrong type throws ClassCastException on click, and so does
     * a null cast to a non-null type. Branches that return early only skip the rest of that
     * branch, since nothing follows the when.
     */
    override fun onClick(v: View) {
        when (action) {
            // Marks the hosting CLMainActivity for a pending refresh before leaving it. The flag
            // is skipped when the fragment is detached and getActivity returns null, but the URL
            // may still open.
            0 -> {
                val frag = target as CLMainFragment
                val activity = frag.getActivity()
                if (activity != null) {
                    (activity as CLMainActivity).pendingRefresh = true
                }
                // A null payload means nothing is opened. A URL for which getOpenUrlIntent returns
                // null also opens nothing, yet the refresh flag above is already set.
                val gatewayForRemit = payload as String?
                if (gatewayForRemit != null) {
                    val flag = IntentUtils.getOpenUrlIntent(gatewayForRemit, true)
                    if (flag != null) {
                        ActivityUtils.startActivity(flag)
                    }
                }
            }
            // Declined products restart the default credit flow; every other status, including a
            // null status or a null product, follows the product's jump fields.
            1 -> {
                val productInfo = target as ProductContentInfo?
                if (TextUtils.equals("declined", productInfo?.status)) {
                    val fragment = payload as OcGuideDoubleOpenFragment
                    val service = LoanCreditService(fragment)
                    val childFragmentManager = fragment.childFragmentManager
                    val loanProduct: String? = productInfo?.loanProduct
                    val applyId: String? = productInfo?.applyId
                    // A null loanProduct is passed as an empty string, while applyId is passed
                    // through as extraData even when null.
                    app.device.CommonUtils.startCreditDefault(
                        service,
                        childFragmentManager,
                        loanProduct.orEmpty(),
                        extraData = applyId
                    )
                } else {
                    val jumpPath = productInfo?.jumpPath
                    val jumpType = productInfo?.jumpType
                    val jumpParams = productInfo?.jumpParams
                    IntentFactory.jumpTo(jumpPath, jumpType, jumpParams)
                }
            }
            // Tracks the quick-access click with the member id and the entry title, then opens its
            // link if it has one.
            2 -> {
                val data = HashMap<String, String?>()
                data["memberid"] = BaseApplication.getInstance().user.memberId
                val quickAccessDTO = target as SlideMenuListRsp.QuickAccessDTO?
                val title = quickAccessDTO?.title
                // The content key is only added when a title exists, so the event may carry only
                // memberid.
                if (title != null) {
                    data["content"] = title
                }
                StatisticsUtil.getInstance().trackClickWithDetails("Me_QucikAccess_Click", data)
                val linkUrl = quickAccessDTO?.linkUrl
                if (linkUrl != null) {
                    // The context comes from the holder's root view; when that view is null,
                    // createIntent receives a null context.
                    var context: Context? = null
                    val root = (payload as AdContainerHolder).rootView
                    if (root != null) {
                        context = root.context
                    }
                    ActivityUtils.startActivity(
                        IntentFactory.createIntent(
                            context,
                            linkUrl,
                        ),
                    )
                }
            }
            // Tracking runs before the intent is built, so the click is recorded even if opening
            // the link fails.
            3 -> {
                StatisticsUtil.getInstance().trackClick("MeYesterdayEarnClick")
                val assetInfo = payload as MeTabTotalAssetInfo
                IntentFactory.createIntent(target as Context, assetInfo.operationButtonAndroidLinkUrl)
                    .also(ActivityUtils::startActivity)
            }
            // Applies the coupon picked in the dialog to the fragment's current plan; an index of
            // -1 means no coupon was picked.
            4 -> {
                val clCouponDialog = payload as CLCouponDialog
                val selectedIndex = clCouponDialog.selectedIndex
                val cLBorrowBaseFragment = target as CLBorrowBaseFragment
                // The fragment stores the pick in prePopCouponIndex, and the else branch reads the
                // list through that field, not through the local value.
                cLBorrowBaseFragment.prePopCouponIndex = selectedIndex
                // Clearing both couponId and coupon before useCouponInner makes the plan carry no
                // coupon at all.
                if (selectedIndex == -1) {
                    cLBorrowBaseFragment.getCurrentPlanData()?.couponId = null
                    cLBorrowBaseFragment.getCurrentPlanData()?.coupon = null
                    cLBorrowBaseFragment.useCouponInner()
                } else {
                    // Any index other than -1 must be a valid position in couponDataList, and the
                    // element there must be a CLBorrowCouponData. For example, index 2 copies both
                    // the id and the whole object of the third coupon into the plan.
                    val clRepaymentPlanData = cLBorrowBaseFragment.getCurrentPlanData()
                    val arrayList = cLBorrowBaseFragment.couponDataList
                    clRepaymentPlanData?.couponId =
                        (arrayList[cLBorrowBaseFragment.prePopCouponIndex] as CLBorrowCouponData).couponId
                    cLBorrowBaseFragment.getCurrentPlanData()?.coupon =
                        arrayList[cLBorrowBaseFragment.prePopCouponIndex] as CLBorrowCouponData
                    cLBorrowBaseFragment.useCouponInner()
                }
            }
            // Shows an informational dialog only when the current plan reports that its upper
            // limit was hit; otherwise the click does nothing.
            5 -> {
                val cLBorrowBaseFragment = target as CLBorrowBaseFragment
                if (cLBorrowBaseFragment.getCurrentPlanData()?.upperLimit == true) {
                    DialogBuilder(payload as Context).apply {
                        themeId = PpStyleIds.ppFlexiCashDialogTheme
                        // The formatted amount is the current coupon's nominaValue, or 0 when the
                        // plan, the coupon or the value is missing.
                        this.message =
                            "The deduction amount cannot exceed the upper limit ${
                                CommonUtils.formatCurrency(
                                    cLBorrowBaseFragment.getCurrentPlanData()?.coupon?.nominaValue
                                        ?: 0L,
                                    true,
                                )
                            }"
                        // A null listener on the positive button means the button only closes the
                        // dialog.
                        setPositiveButton(CoreResourceRefs.core_got_it, null)
                    }.create().show()
                }
            }
            // Mirrors action 4 for the installment borrow screen, working on
            // alternateRepaymentPlanData and availableCoupons instead.
            6 -> {
                val clCouponDialog = payload as CLCouponDialog
                val selectedIndex = clCouponDialog.selectedIndex
                val cLInstallmentBorrowFragment = target as CLInstallmentBorrowFragment
                cLInstallmentBorrowFragment.selectedCouponIndex = selectedIndex
                if (selectedIndex == -1) {
                    cLInstallmentBorrowFragment.alternateRepaymentPlanData?.couponId = null
                    cLInstallmentBorrowFragment.alternateRepaymentPlanData?.coupon = null
                    cLInstallmentBorrowFragment.useCouponForBorrow()
                } else {
                    val clRepaymentPlanData = cLInstallmentBorrowFragment.alternateRepaymentPlanData
                    val arrayList = cLInstallmentBorrowFragment.availableCoupons
                    // couponId is read through the local index and coupon through
                    // selectedCouponIndex; both hold the same value because the field was set just
                    // above.
                    clRepaymentPlanData?.couponId =
                        (arrayList[selectedIndex] as CLBorrowCouponData).couponId
                    cLInstallmentBorrowFragment.alternateRepaymentPlanData?.coupon =
                        arrayList[cLInstallmentBorrowFragment.selectedCouponIndex] as CLBorrowCouponData
                    cLInstallmentBorrowFragment.useCouponForBorrow()
                }
            }
            // Builds order info from the mall order detail response and passes it, with the
            // activity, to AppCommonUtils.market.
            7 -> {
                val mallPaymentOrderDetailActivity = target as MallPaymentOrderDetailActivity
                val buildOrderInfo = mallPaymentOrderDetailActivity.buildOrderInfo(
                    payload as MallPaymentOrderDetailRsp,
                )
                AppCommonUtils.market(mallPaymentOrderDetailActivity, buildOrderInfo)
            }
            // Records the recommended-product click for both guests and members, then opens the
            // product only for a logged-in user.
            8 -> {
                val data = HashMap<String, String?>()
                // Guests are tracked under the literal "Tourist" in place of a member id.
                val user =
                    if (!BaseApplication.hasLogin()) "Tourist" else BaseApplication.getInstance().user.memberId
                data["memberid"] = user
                val item = target as HomeWealthItem
                data["producttitle"] = item.productTitle
                data["productcode"] = item.productCode
                StatisticsUtil.getInstance()
                    .trackClickWithDetails("Home_ProductRecommed_Content_Click", data)
                // hasLogin is checked a second time here, so a guest is sent to sign-up or login
                // instead of the product link.
                if (BaseApplication.hasLogin()) {
                    val buttonAndroidUrl = item.buttonAndroidUrl
                    if (buttonAndroidUrl != null) {
                        // As in action 2, a null root view leaves the context null when the intent
                        // is created.
                        var context: Context? = null
                        val root: View? = (payload as WealthProductViewHolder).root
                        if (root != null) {
                            context = root.context
                        }
                        IntentFactory.createIntent(context, buttonAndroidUrl)
                            .also(ActivityUtils::startActivity)
                    }
                } else {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                }
            }
            // Sends two tracking events and then opens the task dialog through the payload
            // handler.
            9 -> {
                StatisticsUtil.getInstance().trackClick(
                    "new_reward_task_more_click",
                )
                StatisticsUtil.getInstance()
                    .trackClickElement(
                        "${(target as View).javaClass.simpleName}_element_click",
                        "ViewRewardtasksMore",
                        "",
                    )
                (payload as PalmZoneTasksHandler).showTaskDialog()
            }
            // Shows the stamp duty explanation from the plan data in a dialog with a single
            // dismiss button.
            10 -> {
                // The dismiss listener is built before the dialog exists, so it gets this holder,
                // which is filled with the created dialog just before show.
                val dialogRef = kotlin.jvm.internal.Ref.ObjectRef<MessageDialog>()
                val infoView = target as BorrowCLInfoView
                val builder = DialogBuilder(infoView.context)
                builder.themeId = PpStyleIds.ppFlexiCashDialogTheme
                builder.title =
                    MessageDialog.trimText(infoView.context.getString(StringResIds.cs_cl_stamp_duty_dialog_title))
                // A null plan leaves the message null, and the dialog shows only the title and
                // button.
                val clRepaymentPlanData = payload as CLRepaymentPlanData?
                builder.message = clRepaymentPlanData?.stampDutyText
                val string = infoView.context.getString(CoreResourceRefs.core_got_it)
                // The second argument distinguishes this info view from the one in action 11,
                // which passes 2.
                val defaultDismissClickListener = DialogDismissClickListener(dialogRef, 1)
                builder.positiveText = string
                builder.positiveListener = defaultDismissClickListener
                val create = builder.create()
                dialogRef.element = create
                create.show()
            }
            // Same stamp duty dialog as action 10, but for BorrowCLInfoView2 and with 2 passed to
            // the dismiss listener.
            11 -> {
                val dialogRef = kotlin.jvm.internal.Ref.ObjectRef<MessageDialog>()
                val infoView = target as BorrowCLInfoView2
                val builder = DialogBuilder(infoView.context)
                builder.themeId = PpStyleIds.ppFlexiCashDialogTheme
                builder.title =
                    MessageDialog.trimText(infoView.context.getString(StringResIds.cs_cl_stamp_duty_dialog_title))
                val clRepaymentPlanData3 = payload as CLRepaymentPlanData?
                builder.message = clRepaymentPlanData3?.stampDutyText
                val string2 = infoView.context.getString(CoreResourceRefs.core_got_it)
                val defaultDismissClickListener2 = DialogDismissClickListener(dialogRef, 2)
                builder.positiveText = string2
                builder.positiveListener = defaultDismissClickListener2
                val create2 = builder.create()
                dialogRef.element = create2
                create2.show()
            }
            // Opens the quick-bet web page with the first lottery link from the item and the
            // biller icon and name from the view's current home bean.
            12 -> {
                val item = target as BettingQuickILotHomeBean?
                val to = "linkUrl" to item?.iLotLink1
                val quickBettingView = payload as ModelQuickBettingView
                val billerIcon = "BillerIcon" to quickBettingView.homeBean?.billerIcon
                val bettingQuickHomeBean = quickBettingView.homeBean
                AppUtils2.jumpToPathWithBundle(
                    bundleOf(
                        to,
                        billerIcon,
                        "BillerName" to bettingQuickHomeBean?.billerName,
                    ),
                    "/quick_teller/betting_quickbet_web",
                )
            }
            // Switches the betting view's tab to the one named by the payload string.
            13 -> {
                val modelQuickBettingView = target as ModelQuickBettingView
                modelQuickBettingView.updateTabSelection(payload as String)
            }
            // With no outstanding accounts, goes straight to repayment; otherwise opens the
            // repayment tab of the loan home screen.
            14 -> {
                val data2 = target as OutstandingContentInfoV2
                var account: OutstandingAccount? = null
                // account is only set when the list has at least one entry, so it stays null for a
                // null or empty list.
                if (!data2.outstandingAccounts.isNullOrEmpty()) {
                    account = data2.outstandingAccounts?.get(0)
                }
                // For a null or empty list, account is null and its bill count reads as 0, so the
                // inner check passes and goToRepay gets the null or empty list. For a list of one
                // account, the outer check fails and the router opens the loan home instead.
                if ((data2.outstandingAccounts?.size ?: 0) <= 0) {
                    if ((account?.outstandingBillCount ?: 0) <= 0) {
                        RepayHelper.goToRepay(
                            (payload as TextView).context,
                            data2.outstandingAccounts,
                        )
                        return
                    }
                }
                // SINGLE_TOP reuses the loan home activity if it is already on top instead of
                // stacking a second one.
                ARouter.getInstance().build("/credit_score/loan_home_activity")
                    .withString("tab", "repayment").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
            }
            // Opens the current bill's detail unless that bill has nothing outstanding.
            15 -> {
                val clMainData = target as CLMainData?
                if (clMainData?.currentVelleLixBill != null) {
                    // Only an amount of exactly 0 stops here; a null amount fails the comparison,
                    // so the detail still opens.
                    if (clMainData.currentVelleLixBill?.outstandingAmount == 0L) {
                        return
                    }
                    // The bill id is read from the payload card's own data, not from the target,
                    // and falls back to 0 when it is missing.
                    ARouter.getInstance().build("/credit_score/cl_bill_detail_activity")
                        .withLong(
                            "cl_bill_id",
                            (payload as OcCommonBillCard)
                                .clMainData?.currentVelleLixBill?.billId
                                ?: 0L,
                        ).navigation()
                }
            }
            // Chooses between the all-bills list and a single bill screen for the card, or does
            // nothing.
            16 -> {
                val ocCommonBillCard = target as OcCommonBillCard
                val ocCardMainPageRspData = payload as OkCardMainPageRspData?
                if (ocCommonBillCard.okCardData?.accountStatus == 1 &&
                    (ocCardMainPageRspData?.nextCycleInstallmentAmount ?: 0L) > 0L
                ) {
                    ARouter.getInstance().build("/credit_score/oc_all_bill_activity").withString(
                        "oc_card_no",
                        ocCommonBillCard.okCardData?.cardNo,
                    ).withString("oc_bill_list_type", "oc_all_bill").navigation()
                    return
                }
                // Otherwise a single bill opens only when the response exists and its outstanding
                // amount is non-zero.
                if (ocCardMainPageRspData != null && ocCardMainPageRspData.billOutstandingAmount != 0L) {
                    // With exactly one outstanding bill, that bill's id is used; with any other
                    // count, including null, the card's billId is used. A null id is sent as 0.
                    val billId: Long? =
                        if (ocCommonBillCard.okCardData?.outstandingBillCount == 1) {
                            ocCommonBillCard.okCardData?.outstandingBillId
                        } else {
                            ocCommonBillCard.okCardData?.billId
                        }
                    ARouter.getInstance().build("/credit_score/oc_bill_activity")
                        .withString("oc_card_no", ocCommonBillCard.okCardData?.cardNo)
                        .withLong("oc_bill_id", billId ?: 0L)
                        .withLong(
                            "oc_future_repayment_date",
                            ocCommonBillCard.okCardData?.repaymentDateStamp ?: 0L,
                        )
                        .navigation()
                }
            }
            // Same pattern as action 15, for the installment loan's current repayment detail.
            17 -> {
                val loanData = target as InstallmentLoanMainPageData?
                if (loanData?.currentRepaymentDetail != null) {
                    // As in action 15, only an outstanding amount of exactly 0 returns early.
                    if (loanData.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount == 0L) {
                        return
                    }
                    // The bill id again comes from the payload card's installment loan data, with
                    // 0 when any link is missing.
                    ARouter.getInstance().build("/credit_score/cl_bill_detail_activity")
                        .withLong(
                            "cl_bill_id",
                            (payload as OcCommonBillCard)
                                .installmentLoanData
                                ?.currentRepaymentDetail?.cashRepaymentInfo?.billId
                                ?: 0L,
                        ).navigation()
                }
            }
            // Logs the repay click and then hands the account list, which may be null, to
            // RepayHelper.
            18 -> {
                Logger2.log("TotalOutstandingView", 3, "repayBtnClick >>>")
                val totalOutstandingView = target as TotalOutstandingView
                @Suppress("UNCHECKED_CAST")
                RepayHelper.goToRepay(
                    totalOutstandingView.context,
                    payload as List<OutstandingAccount>?,
                )
            }
            // The button, when present, is put into its loading state before the view model call.
            // The 1 passed to closeFromSource marks this dialog as the caller.
            19 -> {
                (target as PpButton?)?.setLoading(true)
                val fragment = payload as CashBoxAutoSaveDialogFragment
                val cashBoxViewModel = fragment.viewModel as CashBoxViewModel
                // The dialog's "source" argument; a missing one is sent as an empty string.
                val value = fragment.arguments?.getString("source")
                cashBoxViewModel.closeFromSource(1, value ?: "")
            }
            // Starts the write-off request only when the fragment has a view model; the loading
            // dialog and hiding step run independently of that.
            20 -> {
                val fragment = target as CashBoxNewUserOpenDialogFragment
                val cashBoxViewModel = fragment.viewModel as CashBoxViewModel?
                if (cashBoxViewModel != null) {
                    AppToolkit.runRequest(
                        cashBoxViewModel,
                        { WriteOffCashCoupon(true)() },
                        cashBoxViewModel.newUserOpenLiveData,
                        0L,
                        false,
                        false,
                        28,
                    )
                }
                // The loading dialog is shown and the payload layout hidden only when the host
                // activity is a BaseActivity; otherwise both stay as they are.
                if (fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).showLoadingDialog(true)
                    (payload as ConstraintLayout).visibility = View.INVISIBLE
                }
            }
            // Saves the selected payout option while a loading dialog is shown; nothing at all
            // happens when the host is not a BaseActivity.
            21 -> {
                val fragment = target as CashBoxTermsConditionsDialogFragment
                if (fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).showLoadingDialog(true)
                    (payload as View).visibility = View.INVISIBLE
                    val cashBoxViewModel = fragment.viewModel as CashBoxViewModel
                    val payoutOption = fragment.faqDetailsArgumentsProvider as PayoutOption?
                    val type = payoutOption?.type ?: 2
                    AppToolkit.runRequest(
                        cashBoxViewModel,
                        { SavePayoutOptionsRequest(type) },
                        cashBoxViewModel.faqLiveData,
                        0L,
                        false,
                        false,
                        28,
                    )
                }
            }
            // Hands the wheel's current selection to the listener and closes the picker. With no
            // listener set, the click does nothing and the picker stays open.
            22 -> {
                val fragment = target as PickStateDialogFragment
                val listener = fragment.listener
                if (listener != null) {
                    val selectionItem = (payload as WheelView<*>).selectionItem
                    listener.onAreaSelected(selectionItem as GetBeforeOrderResp.StateInfo)
                    // dismissAllowingStateLoss lets the picker close even after the host state has
                    // been saved.
                    fragment.dismissAllowingStateLoss()
                }
            }
            // Choice 1 closes the dialog and opens the auto-save settings page with
            // canCloseAutoSave set to "1"; every other choice closes the cash box.
            23 -> {
                val fragment = target as WhyTurnOffSaveDialogFragment
                if (fragment.selectedIndex == 1) {
                    fragment.dismiss()
                    val bundle = Bundle()
                    bundle.putString("canCloseAutoSave", "1")
                    AppUtils2.goToRnPage(bundle, "AutoSaveSetting")
                } else {
                    (payload as PpButton).setLoading(true)
                    val cashBoxViewModel2 = fragment.viewModel as CashBoxViewModel
                    // The dialog's lazily read "source" argument; null is sent as an empty string.
                    val value = fragment.maxSize.value as String?
                    cashBoxViewModel2.closeCashBox(0, value ?: "", fragment.otherReasonText)
                }
            }
            // Puts the button into loading and sets the payment method to type 40 through the
            // dialog's view model, if it has one.
            24 -> {
                (target as PpButton?)?.setLoading(true)
                val cashboxViewModel = (payload as WithdrawInterceptDialogFragment)
                    .viewModel as CashBoxViewModel?
                if (cashboxViewModel != null) {
                    // The method object is created and given its type before the request lambda
                    // runs, and the lambda receives it through this holder.
                    val paymentMethodRef = kotlin.jvm.internal.Ref.ObjectRef<Any>()
                    val paymentMethod = PaymentMethodListResp.DataBean.Data()
                    paymentMethodRef.element = paymentMethod
                    paymentMethod.type = 40
                    AppToolkit.runRequest(
                        cashboxViewModel,
                        { SetPaymentMethodRequest(paymentMethodRef) },
                        cashboxViewModel.progressLiveData,
                        0L,
                        false,
                        false,
                        28,
                    )
                }
            }
            // Opens the jump URL of the chosen payment method from the payment result screen.
            27 -> {
                val jumpUrl = (payload as PaymentMethodComb).jumpUrl
                val withdrawAgentPaymentResultActivity =
                    target as WithdrawAgentPaymentResultActivity
                IntentFactory.createIntent(
                    withdrawAgentPaymentResultActivity,
                    jumpUrl,
                ).also(ActivityUtils::startActivity)
            }
            // Records the view-detail click and then opens the common detail page with the order
            // number and transaction type.
            28 -> {
                (target as WithdrawAgentPaymentResultActivity).trackClick(
                    "TransferPaymentResultsClick",
                    "ViewDetail",
                )
                val orderDetail = payload as QueryOrderDetailRsp
                AppUtils2.goToRnPage(
                    bundleOf(
                        "orderNo" to orderDetail.orderNo,
                        "transType" to orderDetail.transType,
                    ),
                    "CommonDetail",
                )
            }
            else -> {
                // A null contact still builds a request, with a null account id.
                val closeContactBean = target as CloseContactBean?
                val req = DeleteFamilyAccontReq(closeContactBean?.accountId)
                val beneficiariesActivity = payload as BeneficiariesActivity
                val listViewModel = beneficiariesActivity.viewModel as BeneficiariesListViewModel
                // The teller service deletes the family account; BeneficiariesActivity observes the
                // delete result.
                AppToolkit.runRequest(
                    listViewModel,
                    { (TellerApiHolder.apiClient.service as IApiTellerService).deleteFamilyAccount(req) },
                    listViewModel.beneficiaryDeleteLiveData,
                    0L,
                    false,
                    false,
                    28,
                )
            }
        }
    }
}
