/*
 * Routes clicks from many screens, adapters, views and beans through one View.OnClickListener: the
 * int type picks a branch in onClick, and target is cast to the object that branch expects. A type
 * paired with the wrong target throws ClassCastException only when the click happens, so whoever
 * builds a dispatcher must match the two. Branches usually log an event through StatisticsUtil,
 * then navigate through ARouter, IntentFactory, ActivityUtils or an RN page. Several branches send
 * logged-out users to MainUtils.jumpLoginWithParam instead. Branches that read the clicked view's
 * id or context use v!!, so they need a non-null view.
 */
package app.credit.callback2

import android.text.TextUtils
import android.view.View
import androidx.camera.core.impl.StringHelpers
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnHistoryActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepaidListActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayResultActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcSetDefaultPayMethodActivity
import com.galviza.jalrevo.send_money.adapter.ContactListAdapter
import com.galviza.jalrevo.credit.ui.adapter.LoanRepaymentListAdapter
import com.galviza.jalrevo.credit.ui.dialog.AutomaticDebitDialog
import com.galviza.jalrevo.credit.viewmodel.OcSetDefaultPayMethodViewModel
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.main.export.bean.rsp.AssetsBalanceItem
import com.galviza.jalrevo.main.export.bean.rsp.QueryFundModuleResp
import com.galviza.jalrevo.send_money.bean.OrderCompensateBean
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment
import com.galviza.jalrevo.send_money.ui.view.BankCustomerServiceView
import com.galviza.jalrevo.send_money.ui.view.TransferToJalreVoProgressView
import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.MainUtils
import app.common.error.BillerSearchRecordDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.resources9.ResourceIds as CoreStringIds
import app.credit.loan.DefPayMethodSetter
import app.credit.repay.ReferEarnHomePresenter
import app.drawable.DrawableUtils
import app.drawee.AppUtils2
import app.home3.BannerUploadTask
import app.home3.ExclusiveHolder
import app.home3.HomeAccountBarHandler
import app.home3.SavingFixedView
import app.home3.SavingFundHolder
import app.home3.SavingInsuranceView
import app.home3.SavingItemViews
import app.home3.SavingStockView
import app.repayment.LoanRepaymentClickListener
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.screen.nav.HomeFloatingAdapter
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.widget.HomeCardHolder
import ui.popup.StatusFilterPopWindow

/**
 * target is held as Any? and only cast inside onClick; type is fixed at construction, so one
 * instance always takes the same branch.
 */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : View.OnClickListener {

    /**
     * Dispatches on type alone; v matters only to branches that read its id or context or hand it
     * on to a callback.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {//OcProtocolActivity
                (target as OcProtocolActivity).onBackPressed()
                // The back-icon event is logged after onBackPressed has returned.
                StatisticsUtil.getInstance().trackClickElement("OcProtocolActivity_element_click", "mtb_back_iv", "")
            }
            // Type 1 serves three views of OcReferEarnActivity, told apart by v.id; a click from
            // any other id does nothing.
            1 -> {//OcReferEarnActivity
                val defaultIndex = OcReferEarnActivity.defaultIndex
                val id: Int = v!!.id
                val activity = target as OcReferEarnActivity
                if (id == ViewIds.inviteAll) {
                    // The SMS invite goes to the presenter only when inviteContacts is non-empty.
                    if (activity.inviteContacts.size != 0) {
                        (activity.presenter as ReferEarnHomePresenter).inviteSms(activity, activity.inviteContacts)
                    }
                } else if (id == ViewIds.tvWithdraw) {
                    // A balance of exactly 0 shows a toast that quotes the minimum withdraw amount
                    // instead of calling withdraw; any other balance, even one below that minimum,
                    // goes straight to the presenter.
                    if (activity.withdrawBalance == 0L) {
                        // amountText is built from the currency symbol and the formatted minimum
                        // withdraw amount, and the same text fills both the message and the title
                        // strings.
                        val amountText = StringHelpers.concat(
                            BaseApplication.getCurrencySymbol(),
                            CommonUtils.formatAmount(activity.minWithdrawAmount)
                        )
                        val message = activity.getString(ResourceIds.cs_oc_withdraw_toast, amountText)
                        val title = activity.getString(ResourceIds.cs_oc_withdraw_toast_title, amountText)
                        val dialog = ToastDialog(activity, Layout2.cv_toast_dialog)
                        ScreenHelpers.setToastContent(dialog, message, title, dialog, 0)
                        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
                    } else {
                        (activity.presenter as ReferEarnHomePresenter).withdraw()
                    }
                } else if (id == ViewIds.tvMore) {
                    // The new expanded value is copied to the contact adapter before the full
                    // notifyDataSetChanged redraw, so the adapter and the activity agree on the
                    // state.
                    activity.expanded = !activity.expanded
                    activity.getContactAdapter().expanded = activity.expanded
                    activity.getContactAdapter().notifyDataSetChanged()
                    // Only the end drawable changes: an up arrow while expanded and a down arrow
                    // while collapsed. The 0 values clear the start, top and bottom drawables.
                    if (activity.expanded) {
                        activity.getMoreView()
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.cs_refer_earn_arrow_up, 0)
                    } else {
                        activity.getMoreView()
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.cs_refer_earn_arrow_down, 0)
                    }
                }
            }
            2 -> {//OcReferEarnHistoryActivity
                val id: Int = v!!.id
                val activity = target as OcReferEarnHistoryActivity
                // tvReward passes true and selects page 0, and tvWithdraw passes false and selects
                // page 1, so the tab flag and the page index must stay paired.
                if (id == ViewIds.tvReward) {
                    activity.setTabSelected(true)
                    activity.selectPage(0)
                } else if (id == ViewIds.tvWithdraw) {
                    activity.setTabSelected(false)
                    activity.selectPage(1)
                }
            }
            3 -> {//OcRepaidListActivity
                val activity = target as OcRepaidListActivity
                // The bill type dialog is built once and cached on the activity. Later clicks
                // reuse it, so its options and callback are set only on the first click.
                if (activity.billTypeDialog == null) {
                    val list = ArrayList<BillType>()
                    // types and names are parallel arrays. Index 0 pairs "2,4" with the all label,
                    // index 1 pairs "2" with manual, and index 2 pairs "4" with auto repayment.
                    // The loop bound 3 must match both lengths.
                    val types = arrayOf("2,4", "2", "4")
                    val names = intArrayOf(CoreStringIds.core_all, ResourceIds.cs_oc_manual, ResourceIds.cs_oc_auto_repayment)
                    for (index in 0 until 3) {
                        val billType = BillType()
                        billType.type = types[index]
                        billType.typeName = BaseApplication.getContext().getString(names[index])
                        list.add(billType)
                    }
                    val dialog = SelectBillTypeDialog(activity, list)
                    activity.billTypeDialog = dialog
                    // The chosen bill type goes back to the same activity, which reloads the list.
                    dialog.setCallBack { billType -> activity.onBillTypeSelected(billType) }
                }
                // show() runs on every click, whether the dialog was just created or reused from
                // the field.
                activity.billTypeDialog?.show()
            }
            // Each click creates and shows a new AutomaticDebitDialog, because nothing stores the
            // instance.
            4 -> {//OcRepayOrderDetailInJalreVoActivity
                val defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue
                val activity = target as OcRepayOrderDetailInJalreVoActivity
                val debitDialog =
                    AutomaticDebitDialog(activity)
                debitDialog.show()
            }
            5 -> {//OcRepayResultActivity
                val activity = target as OcRepayResultActivity
                // When OcRepayActivity is in the stack, finishToActivity is called for it with
                // false and then this result screen finishes. Otherwise gotoHome(null) is used and
                // this activity is not finished here.
                if (ActivityUtils.isActivityExistsInStack(OcRepayActivity::class.java)) {
                    ActivityUtils.finishToActivity(OcRepayActivity::class.java, false)
                    activity.finish()
                } else {
                    AppCommonUtils.gotoHome(null)
                }
            }
            6 -> {//OcSetDefaultPayMethodActivity
                val activity = target as OcSetDefaultPayMethodActivity
                // When flexiFlag is true, the click follows the server link config (jumpType,
                // jumpPath, jumpParams). Otherwise it runs a DefPayMethodSetter request through
                // the view model, with errors sent to payMethodError. A null payMethodStatus
                // counts as not true and takes the request path.
                if (activity.payMethodStatus?.flexiFlag == true) {
                    val jumpType = activity.payMethodStatus?.linkConfig?.jumpType
                    val jumpPath = activity.payMethodStatus?.linkConfig?.jumpPath
                    val jumpParams = activity.payMethodStatus?.linkConfig?.jumpParams
                    DrawableUtils.jumpToPath(jumpType, jumpPath, jumpParams, null)
                } else {
                    val model = activity.viewModel as OcSetDefaultPayMethodViewModel
                    AppToolkit.runRequest(model, DefPayMethodSetter(1, null), model.payMethodError, 0L, false, false, 28)
                }
            }
            // Types 7 and 8 build the same add-beneficiary route with 1 and beneficiary_type and
            // navigate with the fragment's context. requireContext throws if the fragment is not
            // attached.
            7 -> {//TransferToJalreVoContactFavoriteFragment
                ScreenHelpers.buildRouteWithInt(1, "/sm/add_beneficiary", "beneficiary_type")
                    .navigation((target as TransferToJalreVoContactFavoriteFragment).requireContext())
            }
            8 -> {//TransferToJalreVoHomeFavoriteFragment
                ScreenHelpers.buildRouteWithInt(1, "/sm/add_beneficiary", "beneficiary_type")
                    .navigation((target as TransferToJalreVoHomeFavoriteFragment).requireContext())
            }
            9 -> {//TransferToJalreVoHomeRecentlyFragment
                // The recently-used fragment opens the contact transfer page and passes its
                // orderSourceType under core_order_source_type. It navigates without a context.
                ARouter.getInstance().build("/sm/transfer_to_jalrevo_contact")
                    .withString("core_order_source_type", (target as TransferToJalreVoHomeRecentlyFragment).orderSourceType).navigation()
            }
            10 -> {//StatusFilterPopWindow
                (target as StatusFilterPopWindow).dismiss()
            }
            11 -> {//ScheduleTopUpTaskListFragment
                // When isRapidClick() returns true the branch does nothing at all, including
                // tracking.
                if (!CommonUtils.isRapidClick()) {
                    val phoneNumber = BaseApplication.getInstance().getUser().phoneNumber
                    val fragment = target as ScheduleTopUpTaskListFragment
                    val data: Iterable<ScheduleTopUpTaskBean> = fragment.getTaskAdapter().data
                    // true when the user's own number already has a scheduled task
                    val hasOwnNumber = data.any { it.phone == phoneNumber }

                    // extra_type carries the hasOwnNumber result. For example, tasks only for two
                    // other numbers give false, and one task for the user's own phone number gives
                    // true.
                    ARouter.getInstance().build("/airtime/airtime_schedule_topup_task_manager")
                        .withBoolean("extra_type", hasOwnNumber).navigation()
                    StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Homepage_Add_Number")
                }
            }
            12 -> {//ContactListAdapter
                val adapter = target as ContactListAdapter
                // closeAllItems runs only when isRapidClick() returns false.
                if (!CommonUtils.isRapidClick()) {
                    adapter.closeAllItems()
                }
            }

            // Types 13, 14 and 15 behave identically: each casts target to
            // LoanRepaymentClickListener and passes it the clicked view.
            13 -> {//LoanRepaymentListAdapter
                (target as LoanRepaymentClickListener).invoke(v!!)
            }

            14 -> {//LoanRepaymentListAdapter
                (target as LoanRepaymentClickListener).invoke(v!!)
            }

            15 -> {//LoanRepaymentListAdapter
                (target as LoanRepaymentClickListener).invoke(v!!)
            }

            16 -> {//BankCustomerServiceView
                val callback = (target as BankCustomerServiceView).callback
                // When the view has no callback set, the click is dropped.
                callback?.onClick(v!!)
            }

            17 -> {//OrderCompensateBean
                val defaultInt = TransferToJalreVoProgressView.DEFAULT_INT
                // Opens the bean's compensateQuestionJumpUrl with AppCommonUtils.openUrl, without
                // any tracking.
                AppCommonUtils.openUrl((target as OrderCompensateBean).compensateQuestionJumpUrl)
            }
            18 -> {//SavingItemViews
                target as SavingItemViews
            }
            19 -> {//ExclusiveHolder
                // The jump-button event is logged before the title check, so it is recorded even
                // when title is null and nothing opens.
                StatisticsUtil.getInstance().trackClickElement("new_user_bonus_page_element_click", "Jump Button", "")
                val holder = target as ExclusiveHolder
                val title = holder.title
                if (title != null) {
                    ActivityUtils.startActivity(IntentFactory.createIntent(holder.view.context, title))
                }
            }
            20 -> {//SavingFixedView
                // The click is tracked for logged-out users too. Those users get the login jump
                // with the home invest-tab deep link as its parameter.
                StatisticsUtil.getInstance().trackClick("FinanceTab_FixedSavings_Click")
                if (BaseApplication.hasLogin()) {
                    val fixedView = target as SavingFixedView
                    if (fixedView.detailId != null) {
                        val rootView = fixedView.rootView
                        // detailId is the jump target given to createIntent, with the context
                        // taken from fixedView.rootView.
                        ActivityUtils.startActivity(IntentFactory.createIntent(rootView?.context, fixedView.detailId))
                    }
                } else {
                    MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                }
            }
            // A null target skips everything, including the login check. Tracking happens only for
            // logged-in users and records the fund name as element_name.
            21 -> {//QueryFundModuleResp
                (target as QueryFundModuleResp?)?.let { fundModuleResp ->
                    if (BaseApplication.hasLogin()) {
                        StatisticsUtil.getInstance().trackClickEvent(
                            ClickEvent("FinanceTab_MutualFunds_Invest_Click")
                                .add("element_name", fundModuleResp.fundName)
                        )
                        // The FundDetail RN page receives fundId in a bundle.
                        AppUtils2.goToRnPage(bundleOf("fundId" to fundModuleResp.fundId), "FundDetail")
                    } else {
                        MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                    }
                }
            }
            22 -> {//SavingFundHolder
                // Unlike type 20, logged-out users are not tracked here; tracking follows the
                // login check.
                if (BaseApplication.hasLogin()) {
                    StatisticsUtil.getInstance().trackClick("FinanceTab_MutualFunds_Click")
                    val holder = target as SavingFundHolder
                    if (holder.fundName != null) {
                        val contentView = holder.contentView!!
                        ActivityUtils.startActivity(IntentFactory.createIntent(contentView.context, holder.fundName))
                    }
                } else {
                    MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                }
            }
            // Type 23 logs the banner click with businessSign and content, each an empty string
            // when the banner or the field is null. It may then report the click and finally opens
            // the banner's Android jump URL.
            23 -> {//HomeAccountBarHandler
                val handler = target as HomeAccountBarHandler
                val params = HashMap<String, String>()
                params.put("businessSign", handler.assetBanner?.businessSign ?: "")
                params.put("content", handler.assetBanner?.content ?: "")
                StatisticsUtil.getInstance().trackClickWithDetails("Home_FundBanner_Click", params)

                val needClickReport = handler.assetBanner?.needClickReport
                // The report is made only when needClickReport is exactly 1; null or any other
                // value skips it.
                if (needClickReport != null && needClickReport == 1) {
                    var businessId = handler.assetBanner?.businessId
                    // An empty businessId is treated like null, so no upload starts for "".
                    if (businessId != null && businessId.length <= 0) {
                        businessId = null
                    }
                    if (businessId != null) {
                        val bannerCode: String = businessId
                        // The upload runs in GlobalScope on Dispatchers.IO. It is off the main
                        // thread and not tied to any lifecycle, and onClick returns without
                        // waiting for it.
                        GlobalScope.launch(Dispatchers.IO) {
                            BannerUploadTask(bannerCode).uploadData()
                        }
                    }
                }

                var jumpUrl = handler.assetBanner?.androidJumpUrl
                // jumpUrl follows the same rule: an empty string counts as absent.
                if (jumpUrl != null && jumpUrl.length <= 0) {
                    jumpUrl = null
                }
                if (jumpUrl != null) {
                    // The bottom binding's context only decides whether to jump. The intent itself
                    // is built from the bar binding's context.
                    val bottomContext = handler.bottomBinding?.rootLayout?.context
                    if (bottomContext != null) {
                        val barContext = handler.barBinding?.rootLayout?.context
                        val intent = IntentFactory.createIntent(barContext, jumpUrl)
                        // When createIntent returns null, no activity is started.
                        if (intent != null) {
                            ActivityUtils.startActivity(intent)
                        }
                    }
                }
            }

            24 -> {//HomeCardHolder
                StatisticsUtil.getInstance().trackClick("homePageoldusermoreClick")

                // anchor must be a View, because its context is what WelcomeBackActivity.launch
                // receives.
                val context = ((target as HomeCardHolder).anchor as View).context
                WelcomeBackActivity.launch(context)
            }
            25 -> {//SavingInsuranceView
                target as SavingInsuranceView
                // The insurance click is tracked only for logged-in users, who then get the
                // InsuranceHome RN page with a null bundle.
                if (BaseApplication.hasLogin()) {
                    StatisticsUtil.getInstance().trackClick("FinanceTab_Insurance_Click")
                    AppUtils2.goToRnPage(null, "InsuranceHome")
                } else {
                    MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                }
            }
            26 -> {
                // The item is read from that field of the target and cast to AssetsBalanceItem?.
                // When it is null, both tracking and navigation are skipped.
                val item = (target as BillerSearchRecordDaoImpl).__preparedStmtOfClearSearchHistoryByMemberId as AssetsBalanceItem?
                if (item != null) {
                    StatisticsUtil.getInstance().trackClickEvent(ClickEvent("TotalAssetsServicesClick").add("item", item.title))
                    val jumpUrl = item.jumpUrl
                    if (jumpUrl != null && !TextUtils.isEmpty(jumpUrl)) {
                        if (jumpUrl.startsWith("arouter://", false)) {
                            ActivityUtils.startActivity(IntentFactory.createIntent(v!!.context, jumpUrl))
                        } else {
                            IntentFactory.openJumpTarget(item.jumpUrl, item.jumpType, null)
                        }
                    }
                }
            }
            27 -> {//HomeFloatingAdapter
                val statistics = StatisticsUtil.getInstance()
                val cEvent = ClickEvent("TotalAssetsServicesClick")
                val adapter = target as HomeFloatingAdapter
                // Unlike type 26, the event is logged even when extra is null, using an empty item
                // title. extra is then read again for the navigation below.
                val item = adapter.extra as AssetsBalanceItem?
                statistics.trackClickEvent(cEvent.add("item", item?.title ?: ""))
                val c2 = adapter.extra as AssetsBalanceItem?
                if (c2 != null) {
                    val jumpUrl = c2.jumpUrl
                    if (jumpUrl != null && !TextUtils.isEmpty(jumpUrl)) {
                        if (jumpUrl.startsWith("arouter://", false)) {
                            ActivityUtils.startActivity(IntentFactory.createIntent(v!!.context, jumpUrl))
                        } else {
                            IntentFactory.openJumpTarget(c2.jumpUrl, c2.jumpType, null)
                        }
                    }
                }
            }

            28 -> {//SavingItemViews
                target as SavingItemViews
            }
            else -> {//SavingStockView
                StatisticsUtil.getInstance().trackClick("FinanceTab_USStock_Click")
                val stockCode = (target as SavingStockView).stockCode
                // The stock click is always tracked first; openUrl runs only when stockCode is
                // non-null.
                if (stockCode != null) {
                    AppCommonUtils.openUrl(stockCode)
                }
            }
        }
    }

    /**
     * Builds a dispatcher for a ContactListAdapter that always takes branch 12, whatever p holds.
     */
    constructor(adapter: ContactListAdapter?, p: Int) : this(adapter as Any?, 12)
}
