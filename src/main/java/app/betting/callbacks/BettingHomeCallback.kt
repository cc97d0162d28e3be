/*
 * Applies the results of the betting home screen's requests to a BettingHomeActivity. The fixed
 * callbackType picks one of six branches: home page data, quick-bet data, the biller list, payment
 * items, amount options or order creation. Each branch casts p1 to a caller-supplied continuation
 * or request and p2 to the response. It then writes the results into activity fields and into the
 * root view's binding. Several branches start follow-up requests on the activity's
 * BettingDepositViewModel, whose results come back through live data. Most failed responses end in
 * a long toast of the response message.
 */
package app.betting.callbacks

import app.util.HandlerWrapper
import app.util.CommonUtils as AmountFormatter
import app.common.prefs.AppUtils2
import app.resources2.StringResources
import app.resources5.StringIds
import app.resources9.ResourceIds
import app.betting.requests.QueryBettingConfig
import app.betting.requests.CustomerIdQuery
import app.view.visibleOrGone

import android.text.TextUtils
import android.view.View

import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.betting.bean.BettingBillerListRsp
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.custom_view.Strings as CustomViewStrings
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.bean.BettingDepositHomeParams
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.bean.resp.BettingHomePageData
import com.galviza.jalrevo.teller.bean.resp.CreateBettingOrderData
import com.galviza.jalrevo.util.ToastUtils

/**
 * One class handles every result kind, so each instance must be given only the p1/p2 pair that its
 * callbackType branch casts to; a mismatched pair fails at a cast.
 */
class BettingHomeCallback(val activity: BettingHomeActivity, val callbackType: Int) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?) {
        // Values 0 to 4 select a branch. Every other value, negative ones included, handles an
        // order-creation result.
        when (callbackType) {
            0 -> {
                // p1 is an optional continuation that runs only after the screen and the amount
                // limits are updated; p2 is the home page response.
                val callback = p1 as (() -> Unit)?
                val bean = p2 as CommonBeanResult<BettingHomePageData>
                if (bean.isSuccess()) {
                    // The module order is persisted only when moduleSort is non-null; otherwise
                    // any previously stored order in preferences stays as it was.
                    bean.data?.moduleSort?.let {
                        val sortMData = it.toMutableList()
                        // "body" always leads the module order
                        val list = if (!sortMData.contains("body")) listOf("body") + sortMData else sortMData
                        // The list is prefixed only when "body" is missing, so ["a","body"] is
                        // stored unchanged while ["a"] becomes ["body","a"].
                        val o = HandlerWrapper.getInstance().gson.toJson(list)
                        AppUtils2.putStringPref("betting_deposit_module_sort", o)
                    }
                    activity.bettingRootView?.let { rootView ->
                        val binding = rootView.binding
                        bean.data?.let { deposit ->
                            if (binding != null) {
                                binding.tipsView.updateBiller(deposit.defaultBiller?.billerId,
                                    deposit.defaultBiller?.billerName)
                                binding.modelInputCustomer.number = deposit.customerId ?: ""
                                // Prefill order: a positive businessAmount wins, else a positive
                                // default item amount. For example, businessAmount 0 with
                                // defaultItem.amount 500 shows 500 formatted. When neither is
                                // positive the field keeps its current text.
                                if ((deposit.businessAmount ?: 0L) > 0L) {
                                    binding.inputAmount.setAmount(AmountFormatter.formatAmount(deposit.businessAmount ?: 0L))
                                    binding.inputAmount.setError("")
                                } else {
                                    if ((deposit.defaultItem?.amount ?: 0L) > 0L) {
                                        binding.inputAmount.setAmount(AmountFormatter.formatAmount(deposit.defaultItem?.amount ?: 0L))
                                        binding.inputAmount.setError("")
                                    }
                                }
                                // A null or empty amountTip falls back to the generic enter-amount
                                // hint.
                                if (!TextUtils.isEmpty(deposit.defaultBiller?.amountTip)) {
                                    binding.inputAmount.setHintText(deposit.defaultBiller?.amountTip)
                                } else {
                                    binding.inputAmount.setHintText(rootView.context
                                            .getString(CustomViewStrings.cv_hint_enter_amount))
                                }
                                binding.modelInputCustomer.setHint(deposit.defaultBiller?.userIdTips ?: "")
                            }
                        }
                        val deposit = bean.data
                        val amountList = deposit?.amountList
                        // A null list hides the amount shortcuts without touching the adapter. An
                        // empty list is still set on the adapter, and the shortcuts are hidden
                        // too.
                        if (amountList != null) {
                            rootView.amountAdapter?.setList(amountList)
                            binding?.amountRecyclerView?.visibleOrGone(amountList.isNotEmpty())
                        } else {
                            binding?.amountRecyclerView?.visibleOrGone(false)
                        }
                    }
                    // The selections are stored even when the root view is absent, because the
                    // follow-up requests and the limits below read them.
                    activity.selectedBiller = bean.data?.defaultBiller
                    activity.selectedPaymentItem = bean.data?.defaultItem
                    activity.bettingRootView?.setBillerList(bean.data?.outBillerList ?: emptyList())
                    activity.bettingRootView?.selectBiller(activity.selectedBiller)
                    activity.bettingRootView?.updatePayButton()
                    // Follow-ups start only for a non-empty biller id. One queries amount options
                    // for the biller and the default item with no coupon flag; the other runs the
                    // biller config query, whose result lands in billerTipsLiveData.
                    if (!TextUtils.isEmpty(activity.selectedBiller?.billerId)) {
                        (activity.viewModel as BettingDepositViewModel?)
                                ?.queryOptionsAmount(activity.selectedBiller?.billerId ?: "",
                                        activity.selectedPaymentItem?.paymentItemId ?: "", null)
                        (activity.viewModel as BettingDepositViewModel?)?.let { model ->
                            model.runRequest(QueryBettingConfig(activity.selectedBiller?.billerId ?: "", null), model.billerTipsLiveData)
                        }
                    }
                    // A missing or non-positive amtLimit maximum falls back to defaultMaxAmount,
                    // and a missing or non-positive minimum becomes 0. For example, maxAmount 0
                    // gives defaultMaxAmount and minAmount -5 gives 0.
                    val defaultMaxAmount = activity.defaultMaxAmount
                    val limitMax = bean.data?.amtLimit?.maxAmount ?: defaultMaxAmount
                    activity.maxAmount = if (limitMax <= 0) defaultMaxAmount else limitMax
                    val limitMin = bean.data?.amtLimit?.minAmount ?: 0L
                    activity.minAmount = if (limitMin <= 0) 0L else limitMin
                    // Per-item limits change only when a default item exists; without one,
                    // billerMaxAmount and billerMinAmount keep their earlier values.
                    // billerMaxAmount ends as the item's maximum when that is positive, else
                    // defaultMaxAmount. billerMinAmount ends as the item's minimum when positive,
                    // else 0.
                    activity.selectedPaymentItem?.let { item ->
                        val itemMax = if (item.maxAmount <= 0) defaultMaxAmount else item.maxAmount
                        activity.billerMaxAmount = if (itemMax > 0) itemMax else defaultMaxAmount
                        val itemMin = if (item.minAmount <= 0) 0L else item.minAmount
                        activity.billerMinAmount = if (itemMin > 0) itemMin else 0L
                    }
                    // The continuation runs only on success and after all state above is set.
                    callback?.invoke()
                } else {
                    // On failure nothing is updated and the continuation is not run.
                    ToastUtils.showLong(bean.getRespMsg())
                }
            }
            1 -> {
                // p1 receives the quick-bet data. A successful response without data hides the
                // quick-bet view instead, and a failed response is ignored without a toast.
                val callback = p1 as ((BettingQuickILotHomeBean) -> Unit)?
                val data = p2 as CommonBeanResult<BettingQuickILotHomeBean>
                if (data.isSuccess()) {
                    val quickData = data.data
                    if (quickData == null) {
                        activity.quickBetView?.visibleOrGone(false)
                    } else {
                        callback?.invoke(quickData)
                    }
                }
            }
            2 -> {
                val callback = p1 as (() -> Unit)?
                val bean = p2 as CommonBeanResult<BettingBillerListRsp>
                if (bean.isSuccess()) {
                    // A successful response with null data neither replaces billerListRsp nor runs
                    // the continuation.
                    bean.data?.let {
                        activity.billerListRsp = it
                        callback?.invoke()
                    }
                } else {
                    ToastUtils.showLong(bean.getRespMsg())
                }
            }
            3 -> {
                // p1 is the deposit params, which carry the coupon flag and the
                // customer-id-clearing flag. p2 is the payment item list.
                val p1 = p1 as BettingDepositHomeParams?
                val bean = p2 as PaymentItemListRsp
                if (bean.isSuccess()) {
                    bean.data?.let {
                        // pendingList is replaced wholesale, and only its first entry becomes the
                        // selection. An empty list empties pendingList but leaves the earlier
                        // selection in place; null data leaves pendingList untouched.
                        activity.pendingList.clear()
                        activity.pendingList.addAll(it)
                        if (activity.pendingList.isNotEmpty()) {
                            val item = activity.pendingList[0]
                            val couponType = p1?.isCouponClick
                            val cleanCustomerId = p1?.clearCustomerId
                            // A null first entry stops processing, so no selection, lock, limit or
                            // follow-up changes.
                            item?.let {
                                activity.selectedPaymentItem = it
                                activity.bettingRootView?.let { rootView -> // 是否禁用金额输入
                                    val disabledAmount = it.isAmountFixed == 0 && it.amount > 0
                                    rootView.binding?.let { binding ->
                                        if (disabledAmount) {
                                            binding.inputAmount.isEnabled = false
                                            binding.inputAmount.setLocked(true)
                                            binding.amountRecyclerView.visibility = View.GONE
                                        } else {
                                            // Unlocking re-enables the input, but this branch
                                            // leaves the shortcut list's visibility as it was.
                                            binding.inputAmount.isEnabled = true
                                            binding.inputAmount.setLocked(false)
                                        }
                                    }
                                }
                                // Maximum 0 or below becomes defaultMaxAmount, and minimum 0 or
                                // below becomes 0.
                                activity.billerMaxAmount = if (it.maxAmount <= 0) activity.defaultMaxAmount else it.maxAmount
                                activity.billerMinAmount = if (it.minAmount > 0) it.minAmount else 0L
                                (activity.viewModel as BettingDepositViewModel?)?.queryOptionsAmount(it.billerId
                                        ?: "", it.paymentItemId ?: "", couponType)
                                // The customer id query runs when the flag is true and also when
                                // p1 or the flag is null; only an explicit false skips it.
                                if (cleanCustomerId != false) {
                                    (activity.viewModel as BettingDepositViewModel?)?.let { model ->
                                        model.runRequest(CustomerIdQuery(it.billerId ?: "", it.paymentItemId ?: "", null),
                                                model.customerIdLiveData)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(bean.getRespMsg())
                }
            }
            4 -> {
                // p1 is an optional continuation and p2 the list of amount options.
                val callback = p1 as (() -> Unit)?
                val bean = p2 as CommonListResultV2<BettingAcmountItemData>
                if (bean.isSuccess()) {
                    activity.bettingRootView?.let { rootView ->
                        val selectItem = activity.selectedPaymentItem
                        val binding = rootView.binding
                        // Null data leaves the adapter contents and the list visibility unchanged.
                        bean.data?.let {
                            rootView.amountAdapter?.setList(it)
                            binding?.amountRecyclerView?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                        }
                        // This check runs after the list is set, so a locked selected item keeps
                        // the shortcuts hidden even when options arrive. It uses the same lock
                        // rule as the payment item branch.
                        if (selectItem != null && selectItem.isAmountFixed == 0 && selectItem.amount > 0 && binding != null) {
                            binding.amountRecyclerView.visibility = View.GONE
                        }
                        // The continuation runs only when the root view exists, so a missing view
                        // skips it even on success.
                        callback?.invoke()
                    }
                } else {
                    ToastUtils.showLong(bean.getRespMsg())
                }
            }
            else -> {
                // p1 is the order request, whose amount, type, customer id and biller name feed
                // the cashier; p2 is the create-order response.
                val req = p1 as CreateBettingOrderReq?
                val orderBean = p2 as CommonBeanResult<CreateBettingOrderData>
                if (orderBean.isSuccess()) {
                    // A successful order is stopped only when a validation result is present with
                    // exists equal to false. A null exists value or a missing validation result
                    // goes on to the cashier.
                    if (orderBean.data?.validateCustomerResp != null
                            && orderBean.data?.validateCustomerResp?.exists == false) {
                        activity.bettingRootView?.setCustomerIdError(activity.getString(StringResources.qt_user_id_is_invalid))
                    } else {
                        // The cashier gets the server's order number and calculation info plus the
                        // requested amount and type; a null req gives amount 0 and a null
                        // transType.
                        val cashier = PreviewIntentFactory(activity, 0)
                        cashier.orderNo = orderBean.data?.orderNo
                        cashier.setOrderAmount(req?.businessAmount ?: 0L)
                        cashier.transType = req?.transType
                        cashier.calculationExtInfo = orderBean.data?.calculationExtInfo
                        cashier.orderType = "5"
                        // Extras are added in order: user id, then the account name only when
                        // validation returned a non-empty one, then the biller name.
                        val extras = ArrayList<CoreCashierPaymentExtra>()
                        extras.add(CoreCashierPaymentExtra(activity.getString(StringIds.qt_user_id), req?.customerId ?: ""))
                        val accountName: String? = orderBean.data?.validateCustomerResp?.name
                        if (!TextUtils.isEmpty(accountName)) {
                            extras.add(CoreCashierPaymentExtra(activity.getString(StringIds.qt_account_name), accountName ?: ""))
                        }
                        extras.add(CoreCashierPaymentExtra(activity.getString(StringResources.qt_biller_name),
                                req?.billerName ?: ""))
                        cashier.setExtras(extras)
                        cashier.launch()
                    }
                } else if ("BET00001".equals(orderBean.getRespCode(), true)) {
                    common.AppUtils2.createDialog(activity, titleRes = StringResources.qt_confirm_user_id,
                            content = orderBean.getRespMsg(), positiveTextRes = ResourceIds.core_continue,
                            positiveListener = BettingOrderClickListener(req, activity, 0),
                            negativeTextRes = ResourceIds.core_change)
                } else if ("A000009".equals(orderBean.getRespCode(), true)) {
                    // This message falls back to an empty string, while the user id dialog passes
                    // getRespMsg() as returned.
                    val msg: String = orderBean.getRespMsg() ?: ""
                    common.AppUtils2.createDialog(activity, titleRes = StringResources.qt_confirm_top_up_amount,
                            content = msg, positiveTextRes = ResourceIds.core_continue,
                            positiveListener = BettingOrderClickListener(req, activity, 1),
                            negativeTextRes = ResourceIds.core_change)
                } else {
                    // Any other failure code only shows the message.
                    ToastUtils.showLong(orderBean.getRespMsg())
                }
            }
        }
    }
}
