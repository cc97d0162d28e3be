/*
 * Applies the outcome of a request to one of several screens, with the kind passed at construction
 * choosing which screen code runs. An instance is a one-argument function, so it can be registered
 * wherever a value callback such as a LiveData observer is expected, and each call receives one
 * ResultState. For most kinds, target receives the loading-dialog calls and host receives the data
 * and view updates. For kinds 1, 2 and 28, target is instead the SingleLiveData whose extra or
 * pendingValue carries context from the request. Most branches show the dialog on LoadingState,
 * hide it on both later states, and toast the error text on ErrorResult.
 */
package app.home.ui

import app.orderresult.successIcon
import app.orderresult.getOrderStatusIconByDes
import app.orderresult.failIcon
import app.audit.AuditResultFormatter
import app.audit.ContactAuditItemFilter
import app.audit.FaceAuditItemFilter
import app.dialog3.Builder
import viewutil.ClickUtils.setClickListeners as clickView
import app.view.gone
import app.view.showContextToast
import app.view.showResultToast as showContextToastResp
import app.view.showFragmentToast as toast
import app.view.visible
import app.view.visibleOrGone
import app.home.IndexedClickListener
import app.log.Logger
import app.credit.callback2.GoldCardUpgradeClickListener
import app.bill.BillDetailHelper
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import app.callback2.InstalmentsLinkClickListener
import timeutils.DrawableUtils as AbbreviatedNumbers
import app.util.AppCommonUtils
import app.util.CommonUtils
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.airtime.bean.AirtimeGroupPurchaseDetailData
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsItemBean
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskRsp
import com.galviza.jalrevo.airtime.ui.AirtimeGroupPurchaseResultActivity
import com.galviza.jalrevo.airtime.ui.AutoTopupOverlayActivity
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpTaskStatusActivity
import com.galviza.jalrevo.airtime.ui.dialog.NotEnoughAssetsDialog
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.bean.QueryOrderNoParamReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.RewardOrderDetail
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderNoRsp
import com.galviza.jalrevo.credit.bean.RaiseRecord
import com.galviza.jalrevo.credit.bean.BindStatusEnum
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.resp.CLQueryApplyAuditResultResp
import com.galviza.jalrevo.credit.bean.resp.OcGoldCardLevelResp
import com.galviza.jalrevo.credit.bean.resp.OcRepaymentDate
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.bean.resp.OcTotalOverpaymentResp
import com.galviza.jalrevo.credit.bean.rsp.QueryDataInfoResp
import com.galviza.jalrevo.credit.ui.activity.OcHomeMobileInstalmentStandaloneActivity
import com.galviza.jalrevo.credit.ui.activity.PastShopListActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopTradeRecordDetailActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopTransReceiptActivity
import com.galviza.jalrevo.credit.ui.activity.RewardOrderDetailActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLCreditManagementActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcALiFaceGuideActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyLiteActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGoldCardUpgradeActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOverpaymentActivity
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle2
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.custom_view.utils.formatWithPhone
import com.galviza.jalrevo.custom_view.utils.toDayOfMonthByIndex
import com.galviza.jalrevo.custom_view.utils.toDayOfWeekByIndex
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTaskRewardsListResp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTasksRsp
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeJalreVoContactsFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityScheduleTopUpTaskStatusBinding
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityGroupPurchaseResultBinding
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeContentNgBinding
import com.galviza.jalrevo.teller.databinding.QtFragmentAirtimeScheduleTaskAddBinding
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment
import com.galviza.jalrevo.ui.fragment.PalmZoneTaskRewardsFragment
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.launch
import org.sufficientlysecure.htmltextview.HtmlTextView
import com.galviza.jalrevo.bill.R as BillR
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.credit.R as CreditR
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.teller.R as TellerR
import com.galviza.jalrevo.theme.R as ThemeR

/**
 * Observer of a request state; [kind] selects which screen the result is applied to.
 */
class ResultHandler(
    val kind: Int,
    val target: Any?,
    val host: Any?
) : Function1<Any?, Unit> {

    /**
     * Fixes kind to 1, so the LiveData becomes target, the one place extra is read from for the
     * auto-show flag, and the tab becomes host, the object whose tasksController receives the task
     * list.
     */
    constructor(tab: HomePalmZoneTabV2, liveData: SingleLiveData<*>, host: HomePalmZoneTabV2) : this(1, liveData, host)

    /**
     * Dispatches one observed request state to the screen chosen by kind. The value is always cast
     * to ResultState, and target and host are cast to the screen type of that kind, so a kind
     * paired with the wrong objects throws ClassCastException at the first cast. Any kind outside
     * 0 to 28 falls through to the else branch, which expects TopUpAirtimeByNgFragment.
     */
    override fun invoke(p1: Any?) {
        // Kinds are matched exactly. Every value from 0 to 28 has its own branch, and any other
        // value, negative ones included, runs the flash-sales branch at the end, which expects
        // TopUpAirtimeByNgFragment for both target and host.
        when (kind) {
            // Kind 0 fills the loan section of the finance home screen. target only shows and
            // hides the loading dialog, and host receives resetLoanHomeData or updateLoanHomeData,
            // so the two may be the same fragment or different ones.
            0 -> {
                // The state is cast before anything else, so a value that is not a ResultState
                // throws before any screen is touched.
                val result = p1 as ResultState<*>
                val self = target as HomeFinanceFragment
                val outer = host as HomeFinanceFragment
                when (result) {
                    is LoadingState -> {
                        // This branch uses the one-argument form of showLoadingDialog, while most
                        // other kinds pass a second argument of true.
                        self.showLoadingDialog(true)
                    }
                    is SuccessResult<*> -> {
                        // The dialog is hidden before the response is examined, so it closes even
                        // when one of the casts below throws.
                        self.showLoadingDialog(false)
                        // Whichever CommonResult check passes, every path casts the data to
                        // QueryDataInfoResp and runs the same reset-or-update steps, so the screen
                        // outcome depends only on that response's own isSuccess, and data of any
                        // other type throws ClassCastException.
                        if (result.data is CommonResult) {
                            if ((result.data as CommonResult).isSuccess) {
                                (result.data as QueryDataInfoResp).run {
                                    // On a business failure, the loan view is reset and the server
                                    // message is shown. The return skips updateLoanHomeData, so data
                                    // from a failed response is never displayed.
                                    if (!isSuccess) {
                                        outer.resetLoanHomeData()
                                        ToastUtils.showLong(respMsg)
                                        return@run
                                    }
                                    outer.updateLoanHomeData(data)
                                }

                            } else {
                                (result.data as QueryDataInfoResp).run {
                                    if (!isSuccess) {
                                        outer.resetLoanHomeData()
                                        ToastUtils.showLong(respMsg)
                                        return@run
                                    }
                                    outer.updateLoanHomeData(data)
                                }
                            }
                        } else {
                            (result.data as QueryDataInfoResp).run {
                                if (!isSuccess) {
                                    outer.resetLoanHomeData()
                                    ToastUtils.showLong(respMsg)
                                    return@run
                                }
                                outer.updateLoanHomeData(data)
                            }
                        }
                    }
                    is ErrorResult -> {
                        // On a transport error the dialog is hidden and the loan data is reset
                        // before the error text is shown, so data from an earlier response is not
                        // left on screen.
                        self.showLoadingDialog(false)
                        outer.resetLoanHomeData()
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 1 refreshes the task list of the palm-zone tab. Unlike most kinds, it shows no
            // loading dialog, and LoadingState is ignored.
            1 -> {
                val result = p1 as ResultState<*>
                val self = target as SingleLiveData<*>
                val outer = host as HomePalmZoneTabV2
                when (result) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        // extra is cast to a nullable Boolean, so a missing flag reads as null,
                        // while a non-Boolean extra throws ClassCastException before the response
                        // is read.
                        val isAutoShow = self.extra as Boolean?
                        val resp = result.data as PalmZoneTasksRsp
                        // A business failure only toasts the server message. The task list and the
                        // dialog keep whatever they held before.
                        if (!resp.isSuccess) {
                            ToastUtils.showLong(resp.respMsg)
                        } else {
                            // When tasksController is null, a successful response changes
                            // nothing.
                            outer.tasksController?.run{
                                // A null flag counts as false. For example, extra null with the
                                // dialog closed updates taskList but never opens the dialog.
                                val isShowLastDialog = isAutoShow?:false
                                // Clearing before adding makes the list mirror this response
                                // exactly. A null data field becomes an empty list, which empties
                                // taskList and skips the dialog steps.
                                taskList.clear()
                                taskList.addAll(resp.data?: emptyList())
                                if(taskList.isNotEmpty()){
                                    // An open dialog is always refreshed with the new list. A
                                    // closed dialog is opened only when the flag is true, and when
                                    // taskDialog is null the safe calls make both steps do
                                    // nothing.
                                    if(taskDialog?.isShowing == true){
                                        taskDialog?.fillDatas(taskList)
                                    }else{
                                        if(isShowLastDialog){
                                            taskDialog?.show()
                                            taskDialog?.fillDatas(taskList)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // Errors only toast. taskList and the dialog are left as they were.
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 2 turns a successful order-number lookup into navigation to an order or bill
            // detail screen. The choice of destination depends on the host fragment's sourceType.
            2 -> {
                val result = p1 as ResultState<*>
                val self = target as SingleLiveData<*>
                val outer = host as MeBalanceStatementFragment
                when (result) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        // pendingValue holds the request parameters (BalanceViewModel.queryOrderNo puts them there). A
                        // null request leaves payId empty, so the check below fails and nothing opens.
                        val param = self.pendingValue as QueryOrderNoParamReq?
                        val resp = result.data as QueryOrderNoRsp
                        // A business failure gets a short toast here, while the transport error
                        // below uses a long one.
                        if (!resp.isSuccess) {
                            ToastUtils.showShort(resp.respMsg)
                        } else {
                            // Navigation needs all three: a non-empty payId in the request,
                            // non-null data, and a non-empty orderNo. If any one is missing, a
                            // successful response does nothing visible.
                            if (!TextUtils.isEmpty(param?.payId) && resp.data != null
                                && !TextUtils.isEmpty(resp.data.orderNo)) {
                                val orderData = resp.data
                                // sourceType "2" opens an H5 route. For example, orderType T and
                                // orderNo N give the path
                                // "/h5/transaction-router/home?transType=T&orderId=N".
                                if (outer.sourceType == "2") {
                                    val url = "/h5/transaction-router/home?transType=${orderData.orderType}&orderId=${orderData.orderNo}"
                                    AppCommonUtils.openUrl(url)
                                } else if (outer.sourceType == "1") {
                                    // sourceType "1" wraps the order into a ListBean for the
                                    // redirect route. When the request is missing, updateTime and
                                    // amount fall back to 0.
                                    val listBean = TransHistoryRsp.DataBean.ListBean().apply {
                                        orderNo = orderData.orderNo
                                        transType = orderData.orderType
                                        updateTime = param?.create ?: 0L
                                        amount = param?.amount ?: 0L
                                    }
                                    // The ListBean is passed as a serializable extra under the key
                                    // "extra_data", so the receiving route must read it with that
                                    // key.
                                    ARouter.getInstance().build("/main/redirect_order_detail")
                                        .withSerializable("extra_data", listBean).navigation()
                                } else {
                                    // Every other sourceType, null included, goes to the default
                                    // bill detail. payId falls back to an empty string only so it
                                    // can be passed on.
                                    val payId = param?.payId ?: ""
                                    val orderNo: String = orderData.orderNo
                                    val orderType: String = orderData.orderType
                                    BillDetailHelper.navigateToBillDetailDefault(
                                        if (TextUtils.isEmpty(orderType)) {
                                            // An empty orderType from the server is replaced by
                                            // the type that AppCommonUtils derives from the
                                            // request's payId. A non-empty orderType is used as it
                                            // is.
                                            AppCommonUtils.getTransType(payId)
                                        } else {
                                            orderType
                                        }, orderNo
                                    )
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 3 loads one page of task rewards into the rewards fragment. The same fragment
            // shows the dialog and owns the list, adapter and swipe view.
            3 -> {
                val result = p1 as ResultState<*>
                val self = target as PalmZoneTaskRewardsFragment
                val outer = host as PalmZoneTaskRewardsFragment
                when (result) {
                    is LoadingState -> {
                        // The second argument of true is passed on every dialog call of this kind,
                        // both when showing and when hiding.
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val resp = result.data as CommonBeanResult<*>
                        if (resp.isSuccess) {
                            // rewardsPage follows the curPage from the server and defaults to 1
                            // when the body has no data. Page 1 clears the records before new ones
                            // are added, so a refresh replaces the list while a later page appends
                            // to it.
                            outer.rewardsPage = (resp.data as PalmZoneTaskRewardsListResp?)?.curPage ?: 1
                            if (outer.rewardsPage == 1) {
                                outer.rewardsList.clear()
                            }
                            (resp.data as PalmZoneTaskRewardsListResp?)?.list?.apply {
                                outer.rewardsList.addAll(this)
                            }
                            // The whole adapter is refreshed after clearing or appending, so both
                            // a replaced list and an appended list are redrawn.
                            outer.adapter?.notifyDataSetChanged()
                            // size counts only the items in this response, not the accumulated
                            // list. For example, a page of 7 items gives 7, which is below 10, so
                            // the end-of-list text appears. A null list counts as 0 and also shows
                            // it.
                            val size = (resp.data as PalmZoneTaskRewardsListResp?)?.list?.size ?: 0
                            // fewer than one page of records means the list has ended
                            if (size < 10) {
                                outer.getSwipeRecyclerView()
                                    ?.showNoMoreText(outer.getString(CoreR.string.core_list_end))
                            }
                        } else {
                            ToastUtils.showLong(resp.respMsg)
                        }
                        // Loading and refresh indicators are stopped after both business success
                        // and business failure, and again in the error branch, so the list never
                        // stays in a loading state.
                        outer.getSwipeRecyclerView()?.finishLoading()
                        outer.getSwipeRecyclerView()?.setRefreshing(false)
                    }
                    is ErrorResult -> {
                        // The error path hides the dialog and stops the indicators like the
                        // success path. rewardsPage and rewardsList are left untouched.
                        self.showLoadingDialog(false, true)
                        outer.getSwipeRecyclerView()?.finishLoading()
                        outer.getSwipeRecyclerView()?.setRefreshing(false)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 4 renders the group-purchase result screen. It fills the row list and the
            // header from the detail, and starts polling while the order is still in progress.
            4 -> {
                val result = p1 as ResultState<*>
                val self = target as AirtimeGroupPurchaseResultActivity
                val outer = host as AirtimeGroupPurchaseResultActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        // When the CommonBeanResult has null data, or data of another detail type,
                        // the outer safe call skips everything below and only the dialog is
                        // hidden.
                        self.showLoadingDialog(false, true)
                        ((result.data as CommonBeanResult<*>).data as AirtimeGroupPurchaseDetailData?)?.run {
                            (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultContent?.visibleOrGone(true)
                            // The detail is stored on the activity before the liveness check, so
                            // detailData is updated even when the views are then skipped.
                            outer.detailData = this@run
                            // All view work is gated on the activity still being alive, so a
                            // response that arrives after the activity is finishing changes only
                            // detailData.
                            if (AppCommonUtils.isActivityAlive(outer)) {
                                outer.detailData?.run {
                                    (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.itemsLayout?.removeAllViews()
                                    // The top-up amount row appears only for a positive price. A
                                    // null itemPrice counts as 0 and adds no row.
                                    if ((itemPrice ?: 0L) > 0L) {
                                        val fee = CommonUtils.formatAmount(itemPrice ?: 0L, false)
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.itemsLayout?.let { v ->
                                            val model = OrderResultItemModel(outer,
                                                1002,
                                                outer.getString(TellerR.string.qt_top_up_amount),
                                                fee).apply {
                                                // Rows built here set both key and value text to
                                                // size 14. The payment-method row further down keeps
                                                // its default sizes.
                                                this.itemKeyTv.textSize = 14f
                                                this.itemValueTv.textSize = 14f
                                            }
                                            v.addView(model)
                                        }
                                    }
                                    // The group-price row follows the same rule, so a null or zero
                                    // payAmount adds no row.
                                    if ((payAmount ?: 0L) > 0L) {
                                        val fee = CommonUtils.formatAmount(payAmount ?: 0L, false)
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.itemsLayout?.let { v ->
                                            val model = OrderResultItemModel(outer,
                                                1002,
                                                outer.getString(TellerR.string.qt_group_price),
                                                fee).apply {
                                                this.itemKeyTv.textSize = 14f
                                                this.itemValueTv.textSize = 14f
                                            }
                                            v.addView(model)
                                        }
                                    }
                                    // The recipient row is added every time, after the phone is
                                    // normalized and then formatted. Its position depends on which
                                    // amount rows came before it.
                                    val mobile = AppCommonUtils.normalizePhoneNumber(phone)
                                    (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.itemsLayout?.let { v ->
                                        val model = OrderResultItemModel(outer,
                                            1003,
                                            outer.getString(CoreR.string.core_recipient),
                                            PhoneBaseNumberUtils.formatMobileNumber(mobile, false)).apply {
                                            this.itemKeyTv.textSize = 14f
                                            this.itemValueTv.textSize = 14f
                                        }
                                        v.addView(model)
                                    }
                                    // The payment-method row is added only when the method text is
                                    // non-empty.
                                    if (!TextUtils.isEmpty(paymentMethod)) {
                                        val v = (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.itemsLayout
                                        v?.addView(
                                            OrderResultItemModel(outer,
                                                1002,
                                                outer.getString(CoreR.string.core_payment_method),
                                                paymentMethod))
                                    }

                                    // A null orderStatus becomes 0, which matches neither the
                                    // success value nor the failed set, so it falls to the
                                    // processing branch and starts polling.
                                    val status = orderStatus ?: 0
                                    // Status 1 stops the header loading and shows the success text
                                    // and icon. The listed set 8, 9, 2, 7 and 6 shows the failed
                                    // text and icon, and every other value shows processing.
                                    if (status == 1) {
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.stopLoading()
                                        // The success render is logged with a fixed message so it
                                        // can be found in the app log.
                                        Logger.logMessage("resultSuccessUpdateUI", 3)
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.setStatusText(
                                            outer.getString(CoreR.string.core_successful))
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.setStatusIcon(
                                            TransactionResultHeaderModel.successIcon(outer))
                                    } else if (status == 8 || status == 9 || status == 2 || status == 7 || status == 6) {
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.stopLoading()
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.setStatusText(
                                            outer.getString(CoreR.string.core_transaction_failed))
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.setStatusIcon(
                                            TransactionResultHeaderModel.failIcon(outer))
                                    } else {
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.setStatusIcon(
                                            TransactionResultHeaderModel.processingIcon(outer))
                                        (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.orderStatusTv?.text =
                                            outer.getString(CustomViewR.string.cv_processing)
                                        // Polling runs in the activity's lifecycleScope, so the
                                        // coroutine is cancelled when the activity is destroyed.
                                        // Each processing response launches another coroutine of
                                        // its own.
                                        outer.lifecycleScope.launch {
                                            outer.pollOrderResult()
                                        }
                                    }
                                    (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.setStatusDesc(
                                        orderStatusDesc ?: "")
                                    (outer.binding as QtAirtimeActivityGroupPurchaseResultBinding?)?.resultHeader?.setAmount(
                                        CommonUtils.formatAmount(outer.detailData?.payAmount
                                            ?: 0L, true))
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // On error only the dialog is hidden and the message shown. The header and
                        // rows keep their previous state.
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 5 closes the auto top-up overlay once its request finishes, whether the request
            // succeeded or failed.
            5 -> {
                val result = p1 as ResultState<*>
                val self = target as AutoTopupOverlayActivity
                val outer = host as AutoTopupOverlayActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        // The cast requires the data to be a CommonResult, and it throws
                        // otherwise. Its success flag is not consulted, so the overlay leaves
                        // either way.
                        result.data as CommonResult
                        // The exit transition also runs after a transport error, once the error
                        // has been toasted, so the overlay never stays open after a request ends.
                        outer.playExitTransition()
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                        outer.playExitTransition()
                    }
                }
            }
            // Kind 6 loads the payment phones for the schedule top-up home screen. When there are
            // none, it falls back to the guide destination.
            6 -> {
                val result = p1 as ResultState<*>
                val self = target as ScheduleTopUpHomeActivity
                val outer = host as ScheduleTopUpHomeActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        (result.data as CommonBeanResult<*>).let {
                            if (it.isSuccess) {
                                // On success the phones are pushed into paymentPhonesData of the
                                // home data view model. Observers of that LiveData see an empty
                                // list when the server sends null.
                                val viewModel = outer.homeDataViewModel.value
                                val paymentPhones = (it.data as ScheduleTopUpTaskRsp).paymentPhones
                                    ?: emptyList()
                                viewModel.paymentPhonesData.value = paymentPhones
                            } else {
                                // A business failure navigates to the guide only while the nav
                                // graph still shows the empty placeholder. From any other
                                // destination nothing changes, and a null navController skips the
                                // step.
                                outer.navController?.run {
                                    if (currentDestination?.id == TellerR.id.emptyViewPlaceholder) {
                                        navigate(TellerR.id.fragmentGuide)
                                    }
                                }
                            }

                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        // A transport error gets a short toast and then the same conditional move
                        // from the placeholder to the guide as a business failure.
                        ToastUtils.showShort(result.error)
                        outer.navController?.run {
                            if (currentDestination?.id == TellerR.id.emptyViewPlaceholder) {
                                navigate(TellerR.id.fragmentGuide)
                            }
                        }
                    }
                }
            }
            // Kind 7 builds the schedule top-up task status screen. Amount rows go into
            // amountLayout, detail rows into detailLayout, and banners, dialogs and header changes
            // follow from the task flags.
            7 -> {
                val result = p1 as ResultState<*>
                val self = target as ScheduleTopUpTaskStatusActivity
                val outer = host as ScheduleTopUpTaskStatusActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonBeanResult<*>
                        if (commonBeanResult.isSuccess) {
                            commonBeanResult.data?.run {
                                // Non-null data must be a ScheduleTopUpTaskBean, or this cast
                                // throws. Null data skips all rendering.
                                val dto = this as ScheduleTopUpTaskBean
                                // Amount rows appear in a fixed order: recharge amount, then
                                // payment amount, then discount. Each is added only when its value
                                // is non-null, and the discount also needs to be above 0. For
                                // example, a discount of 0 adds no discount row.
                                dto.rechargeAmount?.let { totalAmt ->
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.amountLayout?.addView(
                                        OrderResultItemModel(outer,
                                            TellerR.string.qt_schedule_top_up_amount,
                                            CommonUtils.formatAmount(totalAmt, false)).apply {
                                            itemKeyTv.textSize = 14f
                                            itemValueTv.textSize = 14f
                                        })
                                }
                                dto.paymentAmount?.let { paymentAmount ->
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.amountLayout?.addView(
                                        OrderResultItemModel(outer,
                                            CustomViewR.string.cv_payment_amount,
                                            CommonUtils.formatAmount(paymentAmount, false)).apply {
                                            itemKeyTv.textSize = 14f
                                            itemValueTv.textSize = 14f
                                        })
                                }
                                dto.discountAmount?.run {
                                    if (this > 0L) {
                                        (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.amountLayout?.addView(
                                            OrderResultItemModel(outer,
                                                CoreR.string.core_discount,
                                                CommonUtils.formatAmount(this, false)).apply {
                                                itemKeyTv.textSize = 14f
                                                itemValueTv.textSize = 14f
                                            })
                                    }
                                }
                                (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.amountLayout?.let { layout ->
                                    val desc = TextView(outer).apply {
                                        // The description TextView is appended below the amount
                                        // rows for every task, even when desc is null, using the
                                        // assist color, 12sp text and 12dp padding on three sides.
                                        text = dto.desc
                                        setTextColor(ThemeR.color.ppColorTextAssist.colorInt(outer))
                                        textSize = 12f
                                        setPadding(12.dp,
                                            0,
                                            12.dp,
                                            12.dp)
                                    }
                                    layout.addView(desc)
                                }
                                // The biller row is skipped for both a null and an empty
                                // billerName.
                                dto.billerName?.takeIf { it.isNotEmpty() }?.let { billerName ->
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.detailLayout?.addView(
                                        OrderResultItemModel(
                                            outer,
                                            BillR.string.qt_bill_provider,
                                            billerName
                                        ).apply {
                                            itemKeyTv.textSize = 14f
                                            itemValueTv.textSize = 14f
                                        })
                                }
                                // The phone is converted to local form before formatting. An empty
                                // phone, or a null result from localPhoneNumber, adds no recipient
                                // row.
                                dto.phone?.takeIf { it.isNotEmpty() }
                                    ?.let { phone -> CommonUtils.localPhoneNumber(phone) }
                                    ?.let { phone ->
                                        (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.detailLayout?.addView(
                                            OrderResultItemModel(
                                                outer,
                                                CoreR.string.core_recipient_mobile,
                                                phone.formatWithPhone()
                                            ).apply {
                                                itemKeyTv.textSize = 14f
                                                itemValueTv.textSize = 14f
                                            })
                                    }

                                // A server-supplied timeText wins. Otherwise timeType 1 names a
                                // weekday from timeValue and 3 counts days, and every other type
                                // names a day of the month. For example, type 3 with value 1 gives
                                // "Every 1 day", and with value 2 gives "Every 2 days".
                                val timingText = if (!TextUtils.isEmpty(dto.timeText)) {
                                    dto.timeText
                                } else {
                                    if (dto.timeType == 1) {
                                        "Every ${dto.timeValue?.toDayOfWeekByIndex()}"
                                    } else if (dto.timeType == 3) {
                                        "Every ${dto.timeValue} ${if (dto.timeValue == 1) "day" else "days"}"
                                    } else {
                                        "Every ${dto.timeValue?.toDayOfMonthByIndex()}"
                                    }
                                }
                                // The frequency row is added only for non-empty text, and its
                                // value is drawn in the primary color.
                                timingText?.takeIf { it.isNotEmpty() }?.let { text ->
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.detailLayout?.addView(
                                        OrderResultItemModel(outer,
                                            TellerR.string.qt_frequency,
                                            text).apply {
                                            itemKeyTv.textSize = 14f
                                            itemValueTv.textSize = 14f
                                            itemValueTv.setTextColor(ThemeR.color.ppColorPrimary.colorInt(outer))
                                        })
                                }
                                // The HTML remark appears only on a replaced task with a non-empty
                                // remark. The earlier isEmpty check covers null too, so the
                                // non-null assertion cannot fail here.
                                if(dto.replace == true && TextUtils.isEmpty(dto.frequencyRemark).not()){
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.detailLayout?.addView(
                                        HtmlTextView(outer).apply {
                                            setHtml(dto.frequencyRemark!!)
                                            textSize = 12f
                                            setTextColor(ThemeR.color.ppColorTextAssist.colorInt(outer))
                                            setPadding(12f.dp,
                                                6f.dp,
                                                12f.dp,
                                                8f.dp)
                                        })
                                }
                                // Dark mode picks the dark variant of the benefits image, so the
                                // two image fields are never merged.
                                val benefitsImg = if (outer.isDarkMode()) {
                                    dto.darkBenefitsImg
                                } else {
                                    dto.benefitsImg
                                }
                                // With no image URL, the benefits layout keeps whatever visibility
                                // it already had. It is shown only when a URL is present.
                                if (!TextUtils.isEmpty(benefitsImg)) {
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.benefitsLayout?.visibleOrGone(true)
                                    CommonUtils.loadImage(
                                        (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.benefitsImage,
                                        benefitsImg
                                    )
                                }
                                // The not-enough-assets dialog opens only when cash-in guidance is
                                // requested and the recharge amount is positive. For example,
                                // guidance true with a recharge amount of 0 opens nothing.
                                if (dto.cashInGuidance == true && (dto.rechargeAmount ?: 0L) > 0L) {
                                    NotEnoughAssetsDialog(outer,
                                        dto.rechargeAmount ?: 0L).transType("04").show()
                                }

                                // Exactly one of the push-guidance layout and the default action
                                // layout is visible after this step, depending on the flag. A null
                                // flag counts as false.
                                if (dto.pushGuidance == true) {
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.pushGuidanceLayout?.visibleOrGone(true)
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.defaultActionLayout?.visibleOrGone(false)
                                } else {
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.pushGuidanceLayout?.visibleOrGone(false)
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.defaultActionLayout?.visibleOrGone(true)
                                }

                                (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.replaceHintTv?.visibleOrGone(
                                    dto.replace ?: false
                                )
                                // A replaced task overwrites the status icon and title and hides
                                // the subtitle. Otherwise the header keeps whatever it showed
                                // before.
                                if(dto.replace == true){
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.statusIcon?.setImageResource(TellerR.drawable.qt_icon_exchange_outline)
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.statusTitle?.text = "Top-up frequency updated"
                                    (outer.binding as QtActivityScheduleTopUpTaskStatusBinding?)?.statusSubtitle?.gone()
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // On error only the dialog and a short toast change. No rows are added.
                        self.showLoadingDialog(false, true)
                        ToastUtils.showShort(result.error)
                    }
                }
            }
            // Kind 8 mirrors kind 0 for the standalone mobile instalment screen. Loan data goes
            // through the activity's viewModel, and a failure is expressed by passing null rather
            // than by a reset call.
            8 -> {
                val result = p1 as ResultState<*>
                val self = target as OcHomeMobileInstalmentStandaloneActivity
                val outer = host as OcHomeMobileInstalmentStandaloneActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false)
                        if (result.data is CommonResult) {
                            if ((result.data as CommonResult).isSuccess) {
                                (result.data as QueryDataInfoResp).run {
                                    if (!isSuccess) {
                                        // The toast is shown only when the server message is
                                        // non-empty, so a failure with no message still clears the
                                        // data silently.
                                        if (!respMsg.orEmpty().isNullOrEmpty()) {
                                            ToastUtils.showLong(respMsg.orEmpty())
                                        }
                                        // Passing null lets the view model's own update path
                                        // handle the empty state, and the early return keeps the
                                        // failed data from being applied.
                                        outer.viewModel.updateLoanHomeData(null)
                                        return@run
                                    }
                                    outer.viewModel.updateLoanHomeData(data)
                                }

                            } else {
                                (result.data as QueryDataInfoResp).run {
                                    if (!isSuccess) {
                                        if (!respMsg.orEmpty().isNullOrEmpty()) {
                                            ToastUtils.showLong(
                                                respMsg
                                                    .orEmpty()
                                            )
                                        }
                                        outer.viewModel.updateLoanHomeData(null)
                                        return@run
                                    }
                                    outer.viewModel.updateLoanHomeData(data)
                                }
                            }
                        } else {
                            (result.data as QueryDataInfoResp).run {
                                if (!isSuccess) {
                                    if (!respMsg.orEmpty().isNullOrEmpty()) {
                                        ToastUtils.showLong(respMsg
                                            .orEmpty())
                                    }
                                    outer.viewModel.updateLoanHomeData(null)
                                    return@run
                                }
                                outer.viewModel.updateLoanHomeData(data)
                            }
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false)
                        // A transport error clears the loan data without any toast, unlike kind 0,
                        // which shows the error text.
                        outer.viewModel.updateLoanHomeData(null)
                    }
                }
            }
            // Kind 9 handles a scanned instalment QR code on the past-shop list. Depending on who
            // owns the code and its state, it refuses, routes to an amount screen, or offers
            // activation.
            9 -> {
                val result = p1 as ResultState<*>
                val self = target as PastShopListActivity
                val outer = host as PastShopListActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        (result.data as ParseInstalmentsQrcodeRsp).apply {
                            // On success with null data nothing happens beyond hiding the dialog.
                            if (isSuccess) {
                                data?.run {
                                    val qrData = this
                                    // A code that belongs to the current user is refused with a
                                    // toast and nothing is navigated.
                                    if (isMine) {
                                        outer.showContextToast(outer.getString(CreditR.string.cs_you_cant_pay_to))
                                    } else {
                                        // Type 1 always goes to the credit-score input-amount
                                        // route with the code's sn number, whatever its binding
                                        // state.
                                        if (type == 1) {
                                            ARouter.getInstance().build("/credit_score/input_amount")
                                                .withString("sn_no", snNo).navigation()
                                        } else {
                                            // For all other types the binding state decides. Both
                                            // participating states navigate, the unbound state
                                            // asks for activation, and any other state does
                                            // nothing.
                                            when (soNoType) {
                                                BindStatusEnum.CAN_PARTICIPATE.statusCode, BindStatusEnum.CAN_NOT_PARTICIPATE.statusCode -> {
                                                    // The route follows transType: "u4" opens the
                                                    // pay-shop amount screen, "u3" opens the withdraw
                                                    // amount screen, and anything else opens the default
                                                    // input-amount screen. Every route receives the sn
                                                    // number and the PAYSHOP source type.
                                                    ARouter.getInstance()
                                                        .build(
                                                            if (transType == "u4") {
                                                                "/credit_score/pay_shop_input_amount"
                                                            } else if (transType == "u3") {
                                                                "/cash_in_out/withdraw_input_amount"
                                                            } else {
                                                                "/credit_score/input_amount"
                                                            }
                                                        ).withString("sn_no", snNo)
                                                        .withString("core_order_source_type", "PAYSHOP")
                                                        .navigation()
                                                }
                                                BindStatusEnum.UNBOUND.statusCode -> {
                                                    // The activation dialog shows the sn number in its
                                                    // message. The negative button has no listener, so
                                                    // it only closes the dialog, and the positive button
                                                    // hands the QR data to InstalmentsLinkClickListener.
                                                    Builder(outer).run {
                                                        message = outer.getString(
                                                            CreditR.string.cs_merchant_no_activated,
                                                            qrData.snNo
                                                        )
                                                        negativeText = outer.getString(CreditR.string.cs_no_type_it_wrong)
                                                        negativeListener = null
                                                        positiveText = outer.getString(CreditR.string.cs_yes_activate)
                                                        positiveListener = InstalmentsLinkClickListener(qrData, 2)
                                                        show()
                                                    }
                                                }
                                                else -> {

                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A business failure shows the server message through the
                                // activity's context toast, not through ToastUtils.
                                outer.showContextToast(respMsg)
                            }
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 10 renders a pay-shop trade record. It chooses a sender layout or a receiver
            // layout by comparing the signed-in member with the payer.
            10 -> {
                val result = p1 as ResultState<*>
                val self = target as PayShopTradeRecordDetailActivity
                val outer = host as PayShopTradeRecordDetailActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonBeanResult<*>
                        if (commonBeanResult.isSuccess) {
                            if (commonBeanResult.data != null) {
                                val data = commonBeanResult.data as QueryOrderDetailRsp
                                // The detail is saved on the activity, and both containers are
                                // emptied before rows are added, so a repeated response replaces
                                // the screen content instead of doubling it.
                                outer.orderDetail = data
                                outer.itemContainer.removeAllViews()
                                outer.amountContainer.removeAllViews()
                                // The status logo is chosen from the status description text, and
                                // the arrow beside the status is always hidden on this screen.
                                outer.headerModel.setStatusLogo(
                                    OrderResultHeaderModel.getOrderStatusIconByDes(
                                        outer,
                                        data.orderStatusDesc
                                    )
                                )
                                outer.headerModel.setStatusText(data.orderStatusDesc)
                                outer.headerModel.orderStatusArrow.visibleOrGone(false)
                                // The current user counts as the sender only when their memberId
                                // equals payerMemberId. Any mismatch, including a null on either
                                // side, takes the receiver layout.
                                if (TextUtils.equals(
                                        BaseApplication.get().user.memberId,
                                        data.payerMemberId
                                    )
                                ) {//sender
                                    // Only the sender layout makes the amount container visible.
                                    // The receiver layout never shows it here.
                                    outer.amountContainer.visibleOrGone(true)
                                    outer.orderDetail?.run {
                                        // Without a payee name the title falls back to the payee's
                                        // mobile number in local form.
                                        if (TextUtils.isEmpty(payeeName)) {
                                            outer.headerModel.setTitle(
                                                outer.getString(
                                                    CreditR.string.cs_bill_detail_transfer_to_s_short,
                                                    CommonUtils.localPhoneNumber(
                                                        payeeMobileNo
                                                    )
                                                )
                                            )
                                        } else {
                                            outer.headerModel.setTitle(
                                                outer.getString(
                                                    CreditR.string.cs_bill_detail_transfer_to_s_short,
                                                    payeeName
                                                )
                                            )
                                        }
                                        outer.headerModel.setLogoResource(CustomViewR.mipmap.cv_bill_payshop)
                                        // The header shows the plain amount, while the rows below
                                        // show payAmount and payFee. The boolean passed to
                                        // formatAmount differs between the header and the rows.
                                        outer.headerModel.setAmount(CommonUtils.formatAmount(amount ?: 0L, false))
                                        //Transaction Amount
                                        outer.addAmountRow(
                                            outer.getString(CreditR.string.cs_transfer_amount),
                                            CommonUtils.formatAmount(payAmount ?: 0L, true)
                                        )
                                        //Fee
                                        outer.addAmountRow(
                                            outer.getString(CreditR.string.cs_bill_detail_fee),
                                            CommonUtils.formatAmount(payFee ?: 0L, true)
                                        )
                                        //Used Points
                                        if ((deductionPointAmount ?: 0L) > 0L) {
                                            // Points rows carry a sign instead of currency
                                            // formatting. For example, 50 used points shows "-50",
                                            // and 20 earned points shows "+20". A null or zero
                                            // count adds no row.
                                            outer.addAmountRow(
                                                outer.getString(CreditR.string.cs_bill_detail_used_points),
                                                "-${deductionPointAmount ?: 0L}"
                                            )
                                        }
                                        //Earned Points
                                        if ((returnPoint ?: 0L) > 0L) {
                                            outer.addAmountRow(
                                                outer.getString(CreditR.string.cs_bill_detail_earned_points),
                                                "+${returnPoint ?: 0L}"
                                            )
                                        }
                                        //Earned Cash
                                        if ((cashEarned ?: 0L) > 0L) {
                                            outer.addAmountRow(
                                                outer.getString(CoreR.string.core_cash_earned),
                                                CommonUtils.formatAmount(cashEarned ?: 0L, false)
                                            )
                                        }
                                        //Coupon
                                        if ((couponAmount ?: 0L) > 0L) {
                                            // Coupon and discount use formatDiscountAmount rather
                                            // than formatAmount, and each appears only when
                                            // positive.
                                            outer.addAmountRow(
                                                outer.getString(CreditR.string.cs_bill_detail_coupon),
                                                CommonUtils.formatDiscountAmount(couponAmount ?: 0L)
                                            )
                                        }
                                        //Discount
                                        if ((discountAmount ?: 0L) > 0L) {
                                            outer.addAmountRow(
                                                outer.getString(CoreR.string.core_discount),
                                                CommonUtils.formatDiscountAmount(discountAmount ?: 0L)
                                            )
                                        }
                                        //Payment Amount
                                        run {
                                            // The payment amount row is always added last to the
                                            // amount container, after all the optional rows, using
                                            // the larger amount style.
                                            outer.amountContainer
                                                .addView(
                                                    OrderResultAmountStyle2(
                                                        outer,
                                                        outer.getString(CreditR.string.cs_payment_amount),
                                                        CommonUtils.formatAmount(
                                                            payAmount ?: 0L,
                                                            true
                                                        )
                                                    )
                                                )
                                        }
                                        //receiver name
                                        if (!TextUtils.isEmpty(payeeName)) {
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_recipient_name),
                                                payeeName
                                            )
                                        }
                                        //Shop Name
                                        if (!TextUtils.isEmpty(payeeShopName)) {
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_shop_name),
                                                payeeShopName
                                            )
                                        }
                                        //Account Number
                                        if (!TextUtils.isEmpty(payeeMappingCode)) {
                                            // The account number row formats payeeMappingCode only
                                            // when it is non-empty, so the formatter is never
                                            // given an empty code.
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_account_number),
                                                payeeMappingCode?.let { CommonUtils.formatAccountNo(it) }
                                            )
                                        }

                                        (orderSuccessTime ?: 0L).takeIf { it > 0L }
                                            ?.let {
                                                //completion time
                                                outer.addItemRow(
                                                    outer.getString(CoreR.string.core_completion_time),
                                                    CommonUtils.formatOrderTime(
                                                        orderSuccessTime ?: 0L
                                                    )
                                                )
                                            }

                                        //Order Number
                                        if (!TextUtils.isEmpty(orderNo)) {
                                            // The transaction ID row is built directly with model
                                            // type 1003 rather than through addItemRow, while the
                                            // other rows use the helper.
                                            val model = OrderResultItemModel(
                                                outer,
                                                1003,
                                                outer.getString(CoreR.string.core_receipt_transaction_id),
                                                orderNo
                                            )
                                            outer.itemContainer.addView(model)
                                        }
                                        //Transaction Type
                                        if (!TextUtils.isEmpty(paymentTypeDesc)) {
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_payment_type),
                                                paymentTypeDesc
                                            )
                                        }
                                        //Payment Method
                                        if (!TextUtils.isEmpty(payTypeDesc)) {
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_payment_method),
                                                payTypeDesc
                                            )
                                        }
                                        //Payer Name
                                        if (!TextUtils.isEmpty(payerName)) {
                                            outer.addItemRow(
                                                outer.getString(CreditR.string.cs_payer_name),
                                                payerName
                                            )
                                        }
                                        //Payer Account No.
                                        if (!TextUtils.isEmpty(payerBankCard)) {
                                            // addItemRow returns the row it created, which lets
                                            // the payer account row receive a bank icon when
                                            // payerBankUrl is present.
                                            val model = outer.addItemRow(
                                                outer.getString(CreditR.string.cs_payer_account_no),
                                                CommonUtils.maskBankCard(payerBankCard)
                                            )
                                            if (!TextUtils.isEmpty(payerBankUrl)) {
                                                model.setIconUrl(payerBankUrl)
                                            }
                                        }
                                    }
                                } else {//receiver
                                    // The receiver layout hides the receipt entry and shows the
                                    // transfer from the payer's side.
                                    outer.orderDetail?.run {
                                        outer.receiptModel.gone()
                                        //Name
                                        if (TextUtils.isEmpty(payerName)) {
                                            // Without a payer name the title switches to the
                                            // request wording with the payer's mobile number,
                                            // rather than the transfer-from wording.
                                            outer.headerModel.setTitle(
                                                outer.getString(
                                                    CreditR.string.cs_bill_detail_request_to_s,
                                                    CommonUtils.localPhoneNumber(
                                                        payerMobileNo
                                                    )
                                                )
                                            )
                                        } else {
                                            outer.headerModel.setTitle(
                                                outer.getString(
                                                    CreditR.string.cs_bill_detail_transfer_from_s_short,
                                                    payerName
                                                )
                                            )
                                        }
                                        // A missing head image URL falls back to the default
                                        // avatar resource, so the logo is always set.
                                        val headImage = payerHeadImage
                                        if (headImage != null) {
                                            outer.headerModel.loadLogoUrl(headImage)
                                        } else {
                                            outer.headerModel.setLogoResource(CustomViewR.mipmap.cv_avatar_default)
                                        }
                                        // Incoming money is formatted with formatIncomeAmount,
                                        // while the sender layout's header uses formatAmount.
                                        outer.headerModel.setAmount(CommonUtils.formatIncomeAmount(amount ?: 0L))
                                        if (!TextUtils.isEmpty(payerName)) {
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_sender_name),
                                                payerName
                                            )
                                        }
                                        if (!TextUtils.isEmpty(payerMobileNo)) {
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_sender_account_no),
                                                payerMobileNo?.let { CommonUtils.maskMobile(it) }
                                            )
                                        }
                                        // The completion time row is always added for the
                                        // receiver. A null time is formatted as 0, whereas the
                                        // sender layout skips the row in that case.
                                        outer.addItemRow(
                                            outer.getString(CoreR.string.core_completion_time),
                                            CommonUtils.formatDateTime(orderSuccessTime ?: 0L)
                                        )
                                        if (!TextUtils.isEmpty(orderNo)) {
                                            val model = OrderResultItemModel(
                                                outer,
                                                1003,
                                                outer.getString(CoreR.string.core_receipt_transaction_id),
                                                orderNo
                                            )
                                            outer.itemContainer.addView(model)
                                        }
                                        // The bill type row is added even when paymentTypeDesc is
                                        // empty.
                                        outer.addItemRow(
                                            outer.getString(CoreR.string.core_bill_detail_bill_type),
                                            paymentTypeDesc
                                        )
                                        if (!TextUtils.isEmpty(payTypeDesc)) {
                                            outer.addItemRow(
                                                outer.getString(CoreR.string.core_receive_method),
                                                payTypeDesc
                                            )
                                        }
                                        // This label is fixed in English rather than taken from
                                        // string resources.
                                        if (!TextUtils.isEmpty(payeeShopName)) {
                                            //receive shop name
                                            outer.addItemRow(
                                                "Receive Shop Name",
                                                payeeShopName
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Null data on a successful response toasts the response message,
                                // the same as a business failure does.
                                ToastUtils.showShort(commonBeanResult.respMsg)
                            }
                        } else {
                            ToastUtils.showShort(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 11 fills the pay-shop receipt. Each text view is reached through its value
            // property, and only fields that are present overwrite the layout's defaults.
            11 -> {
                val result = p1 as ResultState<*>
                val self = target as PayShopTransReceiptActivity
                val outer = host as PayShopTransReceiptActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonBeanResult<*>
                        if (commonBeanResult.isSuccess) {
                            commonBeanResult.data?.apply {
                                // Non-null data must be a QueryOrderDetailRsp, or this cast
                                // throws. Null data leaves the receipt unchanged.
                                val data = this@apply as QueryOrderDetailRsp
                                if (!TextUtils.isEmpty(data.payeeName)) {
                                    outer.payeeNameTv.value.text = data.payeeName
                                }
                                // The payee account line always starts with the fixed label
                                // prefix. An empty mapping code leaves only that prefix on screen.
                                outer.payeeAccountTv.value.text = StringBuilder("Acme Wallet | ").apply {
                                    if (!TextUtils.isEmpty(data.payeeMappingCode)) {
                                        append(data.payeeMappingCode?.let {
                                            CommonUtils.formatAccountNo(it)
                                        })
                                    }
                                }
                                // The amount is always written, and a null amount shows as a
                                // formatted 0.
                                outer.amountTv.value.text = CommonUtils.formatAmount(data.amount ?: 0L, false)
                                if (!TextUtils.isEmpty(data.payerName)) {
                                    outer.payerNameTv.value.text = data.payerName
                                }
                                // The payer account line is written only when a mobile number
                                // exists. Otherwise the layout keeps its default text.
                                if (!TextUtils.isEmpty(data.payerMobileNo)) {
                                    outer.payerAccountTv.value.text =
                                        "Acme Wallet | " + CommonUtils.formatMobile(data.payerMobileNo)
                                }
                                outer.paymentTypeTv.value.text = data.paymentTypeDesc
                                // The receipt description is the one field here that is both shown
                                // and hidden, depending on whether text is present.
                                if (!TextUtils.isEmpty(data.receiptDesc)) {
                                    outer.receiptDescTv.value.visible()
                                    outer.receiptDescTv.value.text = data.receiptDesc
                                } else {
                                    outer.receiptDescTv.value.gone()
                                }
                                //remark
                                if (!TextUtils.isEmpty(data.remark)) {
                                    // The remark, receiver account and receipt number rows are
                                    // made visible only when their text exists. They are never
                                    // hidden here, so they keep their layout visibility otherwise.
                                    outer.remarkTv.value.text = data.remark
                                    outer.remarkLabelTv.value.visibility = View.VISIBLE
                                    outer.remarkTv.value.visibility = View.VISIBLE
                                }
                                //RECEIVER ACCOUNT NUMBER
                                if (!TextUtils.isEmpty(outer.receiverAccountNo)) {
                                    // The receiver account comes from the activity's
                                    // receiverAccountNo, not from the response.
                                    outer.receiverAccountTv.value.text = outer.receiverAccountNo
                                    outer.receiverAccountLabelTv.value.visibility = View.VISIBLE
                                    outer.receiverAccountTv.value.visibility = View.VISIBLE
                                }
                                //ReceiptNo
                                if (!TextUtils.isEmpty(data.payId)) {
                                    outer.receiptNoTv.value.text = data.payId
                                    outer.receiptNoLabelTv.value.visibility = View.VISIBLE
                                    outer.receiptNoTv.value.visibility = View.VISIBLE
                                }
                                //completion time
                                if ((data.orderSuccessTime ?: 0L) > 0L) {
                                    // The completion time is written only for a positive
                                    // timestamp.
                                    outer.completionTimeTv.value.text =
                                        CommonUtils.formatFullTime(
                                            data.orderSuccessTime ?: 0L
                                        )
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 12 renders a reward order detail. It does not read the response's success flag,
            // so any non-null data is rendered.
            12 -> {
                val result = p1 as ResultState<*>
                val self = target as RewardOrderDetailActivity
                val outer = host as RewardOrderDetailActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonBeanResult<*>
                        commonBeanResult.data?.apply {
                            // The data must be a RewardOrderDetail, or this cast throws. With null
                            // data only the dialog is hidden.
                            val detail = this@apply as RewardOrderDetail
                            outer.headerModel.loadLogoUrl(
                                detail.icon
                            )
                            // The title is always the fixed from-app resource, and the amount uses
                            // the same formatting flag as the other header amounts.
                            outer.headerModel.setTitleRes(CreditR.string.cs_from_jalrevo)
                            outer.headerModel
                                .setAmount(CommonUtils.formatAmount(detail.amount ?: 0L, true))
                            outer.headerModel.setStatusLogo(
                                OrderResultHeaderModel
                                    .getOrderStatusIconByDes(
                                        outer,
                                        detail.prizeStatusDesc
                                    )
                            )
                            outer.headerModel.setStatusText(detail.prizeStatusDesc)
                            outer.headerModel.orderStatusArrow.visibleOrGone(false)
                            // The completion time row appears only when transTime is positive, so
                            // a null time adds nothing.
                            if ((detail.transTime ?: 0L) > 0L) {
                                val model1 =
                                    OrderResultItemModel(
                                        outer,
                                        1002,
                                        outer.getString(CoreR.string.core_completion_time),
                                        CommonUtils.formatFullTime(
                                            detail.transTime ?: 0L
                                        )
                                    )
                                // Rows are appended to itemsLayout without clearing it first, in
                                // the order completion time, transaction ID, payment type and
                                // receive account.
                                outer.itemsLayout.value.addView(model1)
                            }

                            //Order Number
                            if (!TextUtils.isEmpty(detail.lotteryOrderNo)) {
                                val model = OrderResultItemModel(
                                    outer,
                                    1003,
                                    outer.getString(CoreR.string.core_receipt_transaction_id),
                                    detail.lotteryOrderNo
                                )
                                outer.itemsLayout.value.addView(model)
                            }

                            //Transaction Type
                            if (!TextUtils.isEmpty(detail.paymentType)) {
                                outer.itemsLayout.value.addView(
                                    OrderResultItemModel(
                                        outer,
                                        1002,
                                        outer.getString(CoreR.string.core_payment_type),
                                        detail.paymentType
                                    )
                                )
                            }

                            //Receive Account
                            if (!TextUtils.isEmpty(detail.typeName)) {
                                outer.itemsLayout.value.addView(
                                    OrderResultItemModel(
                                        outer,
                                        1002,
                                        outer.getString(CoreR.string.core_receive_account),
                                        detail.typeName
                                    )
                                )
                            }
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 13 refreshes the raise records on the credit management screen.
            13 -> {
                val result = p1 as ResultState<*>
                val self = target as CLCreditManagementActivity
                val outer = host as CLCreditManagementActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult =
                            result.data as CommonListResultV2<*>
                        if (commonBeanResult.isSuccess) {
                            val list = commonBeanResult.data
                            // The list is cast without element checks, so a wrong element type
                            // only fails later when items are read. A business failure and a
                            // transport error both pass null, which leaves emptying the list to
                            // refreshList.
                            outer.refreshList(list as List<RaiseRecord>?)
                        } else {
                            outer.refreshList(null)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        outer.refreshList(null)
                    }
                }
            }
            // Kinds 14 to 17 and 24 to 27 share one pattern: a successful change reloads the
            // host's list, and a business failure shows the message through the fragment toast
            // helper.
            14 -> {
                val result = p1 as ResultState<*>
                val self = target as BankAccountJalreVoContactFragment
                val outer = host as BankAccountJalreVoContactFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        if (commonBeanResult.isSuccess) {
                            // Kind 14 reloads the beneficiaries of the bank-account contact
                            // fragment.
                            outer.requestBeneficiaries()
                        } else {
                            // The failure message goes through the fragment toast import, while
                            // transport errors below go through ToastUtils.
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            15 -> {
                val result = p1 as ResultState<*>
                val self = target as TransferToBankHomeBeneficiariesFragment
                val outer = host as TransferToBankHomeBeneficiariesFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        // Kind 15 reloads all beneficiaries through the view model. A null view
                        // model, or one of another type, makes the safe cast skip the reload
                        // silently.
                        if (commonBeanResult.isSuccess) {
                            (outer.viewModel as TransferToBankHomeViewModel?)?.loadBeneficiaryAllList()
                        } else {
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            16 -> {
                val result = p1 as ResultState<*>
                val self = target as TransferToBankHomeFavoriteFragment
                val outer = host as TransferToBankHomeFavoriteFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        // Kind 16 reloads the home favorite list, with the same nullable
                        // view-model cast as kind 15.
                        if (commonBeanResult.isSuccess) {
                            (outer.viewModel as TransferToBankHomeViewModel?)?.loadHomeFavoriteList()
                        } else {
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            17 -> {
                val result = p1 as ResultState<*>
                val self = target as TransferToBankHomeJalreVoContactsFragment
                val outer = host as TransferToBankHomeJalreVoContactsFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        if (commonBeanResult.isSuccess) {
                            // Kind 17 reloads the contacts by calling the fragment's loadData.
                            outer.loadData()
                        } else {
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 18 shows audit findings on the face guide screen. Kind 20 does the same on the
            // contact screen with a different item filter.
            18 -> {
                val result = p1 as ResultState<*>
                val self = target as OcALiFaceGuideActivity
                val outer = host as OcALiFaceGuideActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val resp = result.data as CLQueryApplyAuditResultResp
                        if (resp.isSuccess) {
                            val info = resp.data
                            // The detail list is turned into text by AuditResultFormatter with
                            // FaceAuditItemFilter. A null detail list is passed through to the
                            // formatter as it is.
                            val respStr = AuditResultFormatter.format(
                                info?.ngReturnResultDetailList,
                                FaceAuditItemFilter
                            )
                            // A null result leaves the audit view untouched, an empty result hides
                            // it, and any text shows it.
                            respStr?.let {
                                outer.auditResultTv.value.text = respStr
                                outer.auditResultTv.value.visibleOrGone(!TextUtils.isEmpty(respStr))
                            }
                        } else {
                            // A business failure always hides the audit view and toasts only a
                            // non-empty message.
                            outer.auditResultTv.value.visibleOrGone(false)
                            if (!TextUtils.isEmpty(resp.respMsg)) {
                                outer.showContextToast(resp.respMsg)
                            }
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 19 submits the lite application and returns to the caller on success.
            19 -> {
                val result = p1 as ResultState<*>
                val self = target as OcApplyLiteActivity
                val outer = host as OcApplyLiteActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        if (commonBeanResult.isSuccess) {
                            outer.run {
                                // RESULT_OK is set before finish so the calling screen receives
                                // it. A business failure keeps the activity open with a toast.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        } else {
                            ToastUtils.showLong(commonBeanResult.respMsg)
                        }

                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            20 -> {
                val result = p1 as ResultState<*>
                val self = target as OcContactActivity
                val outer = host as OcContactActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val resp = result.data as CLQueryApplyAuditResultResp
                        if (resp.isSuccess) {
                            val info = resp.data
                            // ContactAuditItemFilter selects which findings appear here, and the
                            // null, empty and text cases match kind 18.
                            val respStr = AuditResultFormatter.format(
                                info?.ngReturnResultDetailList,
                                ContactAuditItemFilter
                            )
                            respStr?.let {
                                outer.auditResultTv.value.text = respStr
                                outer.auditResultTv.value.visibleOrGone(!TextUtils.isEmpty(respStr))
                            }
                        } else {
                            outer.auditResultTv.value.visibleOrGone(false)
                            if (!TextUtils.isEmpty(resp.respMsg)) {
                                outer.showContextToast(resp.respMsg)
                            }
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 21 reads the credit routing response and opens either the permission page or
            // the next route.
            21 -> {
                val result = p1 as ResultState<*>
                val self = target as OcGetInstallmentCreditActivity
                val outer = host as OcGetInstallmentCreditActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val resp = result.data as OcRouterResp
                        if (resp.isSuccess) {
                            // customerTag is overwritten on every success, so a response without
                            // data sets it to null.
                            outer.customerTag = resp.data?.customerTag
                            resp.data?.run {
                                // A null routeInfoList skips both the list update and the
                                // navigation, so routeList keeps its earlier entries.
                                routeInfoList?.apply {
                                    // routeList is cleared and refilled with the entries of this
                                    // response. The routing decision reads its first entry, which
                                    // is null when the response has no entries.
                                    outer.routeList.clear()
                                    outer.routeList.addAll(this)
                                    val detail: OcRouterDetail? = outer.routeList.getOrNull(0)
                                    // Only an exact "oc_permission_router" path in the first entry
                                    // selects the permission page with routeType 1. Any other
                                    // path, or an empty list, selects routeType 0 and
                                    // openNextRoute.
                                    if (detail?.routePath == "oc_permission_router") {
                                        outer.routeType = 1
                                        outer.openPermissionPage()
                                    } else {
                                        outer.routeType = 0
                                        outer.openNextRoute()
                                    }
                                }
                            }
                        } else {
                            // A business failure hands the whole response to the result toast,
                            // which is imported under the showContextToastResp name.
                            outer.showContextToastResp(resp)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        // Transport errors use the activity's context toast rather than
                        // ToastUtils.
                        outer.showContextToast(result.error)
                    }
                }
            }
            // Kind 22 sets up the gold-card upgrade screen. It shows the adjusted view, the
            // upgrade choice with two bill-day options, or the not-eligible view.
            22 -> {
                val result = p1 as ResultState<*>
                val self = target as OcGoldCardUpgradeActivity
                val outer = host as OcGoldCardUpgradeActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val resp = result.data as OcGoldCardLevelResp
                        // Both a success flag and non-null data are required. Otherwise only the
                        // message is toasted and no view changes.
                        if (resp.isSuccess && resp.data != null) {
                            outer.goldCardData = resp.data
                            Logger.log(outer.TAG, 3, "updateView >>> cardLevel=${outer.goldCardData?.cardLevel}")
                            val data = outer.goldCardData
                            val cardLevel = data?.cardLevel
                            // Only cardLevel 1 reaches the adjust and upgrade views. Any other
                            // level, or a missing one, shows the not-eligible layout.
                            if (data != null && cardLevel != null && 1 == cardLevel) {
                                // An already adjusted bill day swaps the banner for the adjusted
                                // image and shows the adjusted stub instead of the upgrade stub.
                                if (outer.goldCardData?.alreadyAdjustedBillDay == true) {
                                    outer.bannerImage.value?.visibility = View.GONE
                                    outer.adjustedImage.value?.visibility = View.VISIBLE
                                    outer.adjustedStub.value?.visibility = View.VISIBLE
                                    outer.upgradeStub.value?.visibility = View.GONE
                                    if (outer.goldCardData?.currentBillDayList != null && outer.goldCardData?.currentBillDayList?.isNotEmpty() == true) {
                                        // The first current bill day drives all three texts. A
                                        // null day counts as 1, and an empty or null list leaves
                                        // the texts as they were.
                                        val repaymentDate = outer.goldCardData?.currentBillDayList?.get(0)
                                        outer.billDayTv.value.text = AbbreviatedNumbers.formatOrdinal(repaymentDate?.day ?: 1)
                                        // The next adjustable date is formatted as "MMM dd, yyyy".
                                        // A null stamp becomes 0 before formatting.
                                        outer.nextAdjustDateTv.value.text =
                                            outer.getString(
                                                CreditR.string.cs_oc_next_adjustable_date,
                                                CommonUtils.formatDate(
                                                    outer.goldCardData?.nextAdjustBillDayDateStamp
                                                        ?: 0L, "MMM dd, yyyy"
                                                ))
                                        // The bill period string receives the same ordinal for
                                        // both of its placeholders.
                                        outer.billPeriodTv.value.text = outer.getString(
                                            CreditR.string.cs_oc_bill_period_content,
                                            AbbreviatedNumbers.formatOrdinal(repaymentDate?.day ?: 1),
                                            AbbreviatedNumbers.formatOrdinal(repaymentDate?.day ?: 1)
                                        )
                                    }
                                } else {
                                    outer.bannerImage.value?.visibility = View.VISIBLE
                                    // The upgrade banner is loaded from the image URL built for
                                    // that file name before the upgrade stub is shown.
                                    CommonUtils.loadImage(outer.bannerImage.value, CommonUtils.imageUrlOf("cs_oc_gold_card_upgrade.webp"))
                                    outer.upgradeStub.value?.visibility = View.VISIBLE
                                    outer.modifyPromptTv.value.text = outer.goldCardData?.modifyBillDayPrompt
                                    if (outer.goldCardData != null && outer.goldCardData?.billDayItemList != null && (outer.goldCardData?.billDayItemList?.size
                                            ?: 0) > 0) {
                                        // The select flag of the first bill-day item decides which
                                        // option is highlighted and tagged, and which layout
                                        // becomes selectedOption. selectedDate is set to the item
                                        // of the highlighted option.
                                        val switch = outer.goldCardData?.billDayItemList?.get(0)?.select == true
                                        if (switch) {
                                            outer.selectedDate = outer.goldCardData?.billDayItemList?.get(0)
                                            outer.optionOneLayout()?.setBackgroundResource(CreditR.drawable.cs_oc_repayment_date_bg)
                                            outer.optionOneDayTv()?.setTextColor(
                                                ContextCompat.getColor(outer,
                                                    CreditR.color.cs_oc_main_color))
                                            outer.optionOneDescTv()?.setTextColor(
                                                ContextCompat.getColor(outer,
                                                    CreditR.color.cs_oc_main_color))
                                            outer.optionOneTagTv.value.visibility = View.VISIBLE
                                            outer.optionTwoLayout()?.setBackgroundResource(CreditR.drawable.cs_oc_repayment_date_unselect_bg)
                                            outer.optionTwoDayTv()?.setTextColor(ContextCompat.getColor(outer,
                                                ThemeR.color.ppColorTextPrimary))
                                            outer.optionTwoDescTv()?.setTextColor(ContextCompat.getColor(outer,
                                                ThemeR.color.ppColorTextPrimary))
                                            outer.selectedOption = outer.optionOneLayout()
                                        } else {
                                            // When the first item is not flagged, option two is
                                            // highlighted and selectedDate takes the second item.
                                            // For example, a single unflagged item leaves
                                            // selectedDate null while option two still looks
                                            // selected.
                                            outer.selectedDate = outer.goldCardData?.billDayItemList?.getOrNull(1)
                                            outer.optionOneLayout()?.setBackgroundResource(CreditR.drawable.cs_oc_repayment_date_unselect_bg)
                                            outer.optionOneDayTv()?.setTextColor(ContextCompat.getColor(outer,
                                                ThemeR.color.ppColorTextPrimary))
                                            outer.optionOneDescTv()?.setTextColor(ContextCompat.getColor(outer,
                                                ThemeR.color.ppColorTextPrimary))
                                            outer.optionTwoLayout()?.setBackgroundResource(CreditR.drawable.cs_oc_repayment_date_bg)
                                            outer.optionTwoDayTv()?.setTextColor(ContextCompat.getColor(outer,
                                                CreditR.color.cs_oc_main_color))
                                            outer.optionTwoDescTv()?.setTextColor(ContextCompat.getColor(outer,
                                                CreditR.color.cs_oc_main_color))
                                            outer.optionTwoTagTv.value.visibility = View.VISIBLE
                                            outer.selectedOption = outer.optionTwoLayout()
                                        }
                                    }
                                    // The two option labels take the first and second items. With
                                    // only one item, the second label keeps its previous text, and
                                    // a null day shows the ordinal of 1.
                                    var bestDateOne: OcRepaymentDate? = null
                                    var bestDateTwo: OcRepaymentDate? = null
                                    val hasRepaymentDate =
                                        outer.goldCardData?.billDayItemList != null && outer.goldCardData?.billDayItemList?.isNotEmpty() == true
                                    if (hasRepaymentDate) {
                                        bestDateOne = outer.goldCardData?.billDayItemList?.get(0)
                                        bestDateTwo = if ((outer.goldCardData?.billDayItemList?.size ?: 0) > 1) {
                                            outer.goldCardData?.billDayItemList?.get(1)
                                        } else null
                                        outer.optionOneDayTv()?.run {
                                            text = AbbreviatedNumbers.formatOrdinal(bestDateOne?.day ?: 1)
                                        }
                                        bestDateTwo?.let { date ->
                                            outer.optionTwoDayTv()?.run {
                                                text = AbbreviatedNumbers.formatOrdinal(date.day ?: 1)
                                            }
                                        }
                                    }
                                    // Both options and the confirm button get their own listener
                                    // instance, told apart by the index passed. A missing option
                                    // layout gets no listener.
                                    outer.optionOneLayout()?.let { clickView(GoldCardUpgradeClickListener(outer, 0), it) }
                                    outer.optionTwoLayout()?.let { clickView(GoldCardUpgradeClickListener(outer, 1), it) }
                                    clickView(GoldCardUpgradeClickListener(outer, 2), outer.confirmButton.value)
                                }
                            } else {
                                // The not-eligible path loads the same banner image and wires its
                                // button with its own index.
                                CommonUtils.loadImage(outer.bannerImage.value, CommonUtils.imageUrlOf("cs_oc_gold_card_upgrade.webp"))
                                outer.bannerImage.value?.visibility = View.VISIBLE
                                outer.notEligibleStub.value?.visibility = View.VISIBLE
                                clickView(GoldCardUpgradeClickListener(outer, 3), outer.notEligibleButton.value)
                            }
                        } else {
                            outer.showContextToast(resp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        outer.showContextToast(result.error)
                    }
                }
            }
            // Kind 23 shows the overpayment balance and its refund details.
            23 -> {
                val result = p1 as ResultState<*>
                val self = target as OcOverpaymentActivity
                val outer = host as OcOverpaymentActivity
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val resp = result.data as OcTotalOverpaymentResp
                        // The dialog is hidden twice, once through target and once through host.
                        // Both calls run on success and on error.
                        outer.showLoadingDialog(false)
                        // The response data is read without checking its success flag, and a null
                        // balance is treated as 0.
                        outer.overpaymentData = resp.data
                        (outer.balanceTv as TextView).text = CommonUtils.formatAmount(outer.overpaymentData?.totalOverpaymentBalance ?: 0L, true)
                        // A zero balance shows the nothing-to-refund text and hides the divider,
                        // refund info and description. For example, a balance of 0 hides all
                        // three, and any other value shows them with the automatic-refund text.
                        if ((outer.overpaymentData?.totalOverpaymentBalance ?: 0L) == 0L) {
                            (outer.refundTipTv as TextView).text = outer.getString(CreditR.string.cs_oc_overpayment_nothing)
                            (outer.divider as View).visibility = View.GONE
                            (outer.refundInfoLayout as View).visibility = View.GONE
                            (outer.descLayout as View).visibility = View.GONE
                        } else {
                            (outer.refundTipTv as TextView).text = outer.getString(CreditR.string.cs_refund_automatically_tomorrow)
                            (outer.divider as View).visibility = View.VISIBLE
                            (outer.refundInfoLayout as View).visibility = View.VISIBLE
                            (outer.descLayout as View).visibility = View.VISIBLE
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        outer.showLoadingDialog(false)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            24 -> {
                val result = p1 as ResultState<*>
                val self = target as TransferToJalreVoContactAllFragment
                val outer = host as TransferToJalreVoContactAllFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        if (commonBeanResult.isSuccess) {
                            // Kind 24 reloads the full contact list after a successful change.
                            outer.requestContactList()
                        } else {
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            25 -> {
                val result = p1 as ResultState<*>
                val self = target as TransferToJalreVoContactFavoriteFragment
                val outer = host as TransferToJalreVoContactFavoriteFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        if (commonBeanResult.isSuccess) {
                            // Kind 25 reloads the favorite contacts.
                            outer.requestFavoriteContacts()
                        } else {
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            26 -> {
                val result = p1 as ResultState<*>
                val self = target as TransferToJalreVoHomeFavoriteFragment
                val outer = host as TransferToJalreVoHomeFavoriteFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        if (commonBeanResult.isSuccess) {
                            // Kind 26 reloads the home favorites.
                            outer.loadFavorites()
                        } else {
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            27 -> {
                val result = p1 as ResultState<*>
                val self = target as TransferToJalreVoHomeRecentlyFragment
                val outer = host as TransferToJalreVoHomeRecentlyFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val commonBeanResult = result.data as CommonResult
                        if (commonBeanResult.isSuccess) {
                            // Kind 27 refreshes the recent transfer list.
                            outer.refreshData()
                        } else {
                            outer.toast(commonBeanResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            // Kind 28 loads the operators for the add-task form. target is the LiveData whose
            // extra may hold a follow-up callback, and no loading dialog is shown.
            28 -> {
                val data = p1 as ResultState<*>
                val self = target as SingleLiveData<*>
                val outer = host as ScheduleTopUpAddTaskFragment
                when (data) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        // extra is cast to a nullable no-argument function, and a null extra means
                        // no follow-up runs.
                        val function = self.extra as (() -> Unit)?
                        val resp = data.data as QueryAirtimeV2Rsp
                        if (resp.isSuccess) {
                            val phones = resp.data
                            // An empty or null operator list skips all form setup, but the
                            // callback below still runs for a successful response.
                            if (!phones.isNullOrEmpty()) {
                                (outer.binding as QtFragmentAirtimeScheduleTaskAddBinding?)?.mobileInput?.run {
                                    // The mobile input is initialized with the operator list, the
                                    // country locale and dark mode. Picking an operator calls
                                    // selectNetwork, and a null pick is ignored.
                                    initModelMobileInputLayout(outer.activity,
                                        phones as MutableList<QueryAirtimeV2Rsp.DataBean>,
                                        OnOperatorItemClickListener<QueryAirtimeV2Rsp.DataBean?> { it?.let(outer::selectNetwork) },
                                        BaseApplication.getCountryLocale(),
                                        null,
                                        null,
                                        null,
                                        outer.isDarkMode())
                                }
                                // operatorList is set only when there are operators, so an empty
                                // response keeps the previous list.
                                outer.operatorList = phones
                                // With no phone entered yet, the first operator is selected. The
                                // non-empty check above makes index 0 exist. Otherwise the current
                                // number is passed on, so its change handling can evaluate it.
                                if (TextUtils.isEmpty((outer.binding as QtFragmentAirtimeScheduleTaskAddBinding?)?.mobileInput?.phoneNumber)) {
                                    (outer.binding as QtFragmentAirtimeScheduleTaskAddBinding?)?.mobileInput?.updateSelectItem(
                                        phones[0])
                                    outer.onOperatorSelected(phones[0])
                                } else {
                                    outer.onPhoneNumberChanged((outer.binding as QtFragmentAirtimeScheduleTaskAddBinding?)?.mobileInput?.phoneNumber)
                                }

                            }
                            // The follow-up runs only after a business success. Failures and
                            // transport errors never invoke it.
                            function?.invoke()
                        }
                    }
                    is ErrorResult -> {

                    }
                }
            }
            else -> {
                // The fallback branch loads daily flash sales for the airtime top-up fragment.
                val result = p1 as ResultState<*>
                val self = target as TopUpAirtimeByNgFragment
                val outer = host as TopUpAirtimeByNgFragment
                when (result) {
                    is LoadingState -> {
                        self.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val resp = result.data as CommonListResultV2<*>
                        if (resp.isSuccess) {
                            // An empty or null list hides the flash-sales view but leaves
                            // flashSalesList holding its previous contents.
                            if (!resp.data.isNullOrEmpty()) {
                                resp.data?.let {
                                    @Suppress("UNCHECKED_CAST")
                                    outer.flashSalesList = it as List<FlashSalesProductsItemBean>
                                }
                                // Without a selected biller, the new list is only stored and the
                                // view is not changed.
                                if (outer.selectedBean != null) {
                                    // flash sales of the biller that is currently selected
                                    val bean = outer.flashSalesList.firstOrNull {
                                        // Sales are matched on billerName equal to the selected
                                        // bean's name. A null billerName never matches, and the
                                        // first match wins.
                                        it.billerName?.equals(outer.selectedBean?.name) ?: false
                                    }
                                    // A matching entry with no products hides the view, the same
                                    // as no match.
                                    if (bean != null && !bean.products.isNullOrEmpty()) {
                                        (outer.binding as QtAirtimeActivityTopUpAirtimeContentNgBinding?)?.dailyFlashSales?.setList(bean.products)
                                        (outer.binding as QtAirtimeActivityTopUpAirtimeContentNgBinding?)?.dailyFlashSales?.visible()
                                        val desc = bean.desc
                                        val title = bean.title
                                        (outer.binding as QtAirtimeActivityTopUpAirtimeContentNgBinding?)?.dailyFlashSales?.let { flashSalesView ->
                                            val showInfo = !TextUtils.isEmpty(title)
                                            val titleText = title ?: ""
                                            val descText = desc ?: ""
                                            // The info icon appears only when the entry has a
                                            // non-empty title. Its click listener receives the
                                            // view, an index of 28, and the title and description,
                                            // with null values replaced by empty strings.
                                            if (showInfo) {
                                                flashSalesView.binding?.infoIcon?.visibility = View.VISIBLE
                                                flashSalesView.binding?.infoIcon?.setOnClickListener(
                                                    IndexedClickListener(flashSalesView, 28, titleText, descText)
                                                )
                                            } else {
                                                flashSalesView.binding?.infoIcon?.visibility = View.GONE
                                            }
                                        }
                                    } else {
                                        (outer.binding as QtAirtimeActivityTopUpAirtimeContentNgBinding?)?.dailyFlashSales?.gone()
                                    }
                                }
                            } else {
                                (outer.binding as QtAirtimeActivityTopUpAirtimeContentNgBinding?)?.dailyFlashSales?.gone()
                            }
                        }
                    }
                    is ErrorResult -> {
                        // On error the view keeps its last state, and only the dialog and the
                        // toast change.
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                }
            }
        }
    }
}
