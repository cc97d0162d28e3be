/*
 * Handles clicks for many screens in one listener class, where an integer case number picks the
 * action and two untyped slots carry that action's inputs, each cast to the type its case expects.
 * Several cases build a transaction receipt from two position-matched lists of labels and values
 * and open it through ARouter. Other cases open a dialog, run an order or purchase request on a
 * view model, toggle rows, or jump to a URL intent. Others only hand the click back to the owning
 * fragment or activity. Nothing is kept between clicks; any state lives on the objects passed in
 * at construction.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import app.account.res.ResourceIds
import app.dialog3.DialogBuilders
import app.dialog3.MessageDialog
import app.dispatch3.OrderDetailDrawableCallback
import app.drawable.DrawableUtils
import icons.jalrevo.IconResources as PayIcon
import logging.Logger2
import app.resources12.StringResources
import common.AppUtils2 as DialogUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import account.kyc.CurrentLevelViewHolder
import androidx.core.view.get

import android.app.Activity
import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavController

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp
import com.galviza.jalrevo.account.bean.rsp.SecurityVerifyMethod
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep0Fragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInSelectVerifyMethodFragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment
import com.galviza.jalrevo.account.ui.fragment.verify.BaseVerifyAccountFragment
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountIdTypeFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.LinkBankCardResp
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodComb
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.businessLoan.location.LocationServiceManager
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.databundle.ui.activity.BuyFlashSaleActivity
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.databundle.viewmodel.BuyBundleHomePageKeViewModel
import com.galviza.jalrevo.device.ui.activity.DeviceListActivity
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecord
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnInviteesRVAdapter
import com.galviza.jalrevo.main.export.bean.rsp.AccountData
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantOrderDetailResp
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxAccountInfoResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxBeforeOrderConfigResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxMainFragment
import com.galviza.jalrevo.valrebex.ui.fragment.createOrder
import com.galviza.jalrevo.valrebex.ui.fragment.OrderDetailFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreViewModel
import com.galviza.jalrevo.valrebex.ui.fragment.TransactionDetailFragment
import com.galviza.jalrevo.valrebex.ui.view.CashBoxEstimatedInterestView
import com.galviza.jalrevo.send_money.bean.TransferData
import com.galviza.jalrevo.send_money.bean.TransferDetailCompensation
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferEntranceResp
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToBankInputAmountBinding
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantOrderDetailActivity
import com.galviza.jalrevo.ui.adapter.BankCardAndAccountAdapter
import com.galviza.jalrevo.ui.adapter.saving.SavingAccountAdapter
import com.galviza.jalrevo.util.ActivityUtils

import java.util.ArrayList


// Shared click listener; caseId selects the action, target and payload carry its inputs.
class ActionClickListener(val caseId: Int, val target: Any?, val payload: Any?) : View.OnClickListener{
    /**
     * Every click runs the branch for caseId against target and payload as they were at
     * construction. A payload or target of the wrong type fails the cast inside that branch. Any
     * caseId other than 0 through 28, negative ones included, falls to the final branch.
     */
    override fun onClick(view: View?) {
        val ob = this.target
        val ob2 = this.payload
        when(this.caseId){
            0 -> {
                // Target is the order-detail activity and payload the cash box order detail; a
                // null detail ends the click with nothing opened.
                val activity = ob as CashBoxOrderDetailActivity
                val detail = ob2 as GetCashBoxOrderDetailResp.CashBoxOrderDetail?
                if (detail == null)
                    return
                // The receipt page pairs its two lists by position, so these six labels must stay
                // in the same order as the six values added below.
                val key = ArrayList<String>()
                val arrayList2 = ArrayList<String>()
                key.add(activity.resources.getString(com.galviza.jalrevo.R.string.core_account_number))
                key.add(activity.resources.getString(app.resources.R.string.mm_acount_name))
                key.add(activity.resources.getString(com.galviza.jalrevo.R.string.core_receipt_transaction_type))
                key.add(activity.resources.getString(com.galviza.jalrevo.R.string.core_amount))
                key.add(activity.resources.getString(com.galviza.jalrevo.R.string.core_reference_no_2))
                key.add(activity.resources.getString(com.galviza.jalrevo.R.string.core_transaction_time_2))
                arrayList2.add(detail.accountNumber.toString())
                arrayList2.add(detail.accountName.toString())
                // The type row reads the save string only when the activity's transType equals
                // "t5"; any other value, null included, gives the withdraw string.
                val str = if (TextUtils.equals(activity.transType, "t5"))
                    activity.getString(com.galviza.jalrevo.R.string.core_cash_box_save)
                else
                    activity.getString(app.resources.R.string.mm_cashbox_withdraw)
                arrayList2.add(str)
                val paymentAmount = detail.paymentAmount
                // A null paymentAmount is shown as zero, so the receipt always has an amount row.
                var amount = 0L
                if (paymentAmount != null){
                    amount = paymentAmount.toLong()
                }
                arrayList2.add(CommonUtils.formatCurrency(amount, true))
                arrayList2.add(detail.transactionId.toString())
                arrayList2.add(CommonUtils.formatDateTime(detail.completionTime))
                val postcard  = ARouter.getInstance().build("/coreImpl/transaction_receipt_page")
                // The amount is read and defaulted to zero a second time for the page's own
                // extra_amount, separately from the formatted copy in the value list.
                val paymentAmount2 = detail.paymentAmount
                var amount2 = 0L
                if (paymentAmount2 != null){
                    amount2 = paymentAmount2.toLong()
                }
                postcard.withLong("extra_amount", amount2)
                    .withLong("extra_data", detail.completionTime)
                    .withStringArrayList("extra_data_1", key as ArrayList<String?>?)
                    .withStringArrayList("extra_data_2", arrayList2 as ArrayList<String?>?).navigation()
            }
            1 -> {
                // Target is the account info and payload the main fragment; the tips dialog opens
                // only when both the info and its frozen-balance remark are non-null.
                val accountInfo = ob as GetCashBoxAccountInfoResp.CashBoxAccountInfo?
                if (accountInfo == null){
                    return
                }
                val imgIntent = accountInfo.frozenBalanceRemark ?: return
                val fragment = ob2 as CashBoxMainFragment
                val confirmRes = com.galviza.jalrevo.R.string.core_confirm
                // The dialog gets no title, the remark as its text and the confirm string as its
                // button, and is shown on the fragment's child fragment manager.
                val dialog = CommonTipsDialogHelper.createDialog(null, imgIntent, fragment.getString(confirmRes))
                val fragmentManager = fragment.childFragmentManager
                dialog.show(fragmentManager, "showCashBoxFrozenTipsDialog")
            }
            2 -> {
                // Target is the arrow ImageView, whose LevelListDrawable level doubles as the
                // expanded state. Payload is the detail fragment whose container rows are toggled.
                val drawable = (ob as ImageView).getDrawable() as LevelListDrawable
                val i = (ob2 as OrderDetailFragment).mDetailContainer!!.childCount
                // The loop walks from index childCount-2 down to childCount-3, so exactly the two
                // rows before the last one are toggled. With 5 children, rows 3 and 2 change and
                // rows 0, 1 and 4 stay as they are.
                var i2 = i - 2
                val i3 = i - 3
                if (i3 <= i2) {
                    while (true) {
                        // The visibility comes from the drawable level before it is flipped below.
                        // Level 1 hides the rows and level 0 shows them.
                        ob2.mDetailContainer!![i2].visibility = if (drawable.level == 1) View.GONE else View.VISIBLE
                        if (i2 == i3) {
                            break
                        } else {
                            i2 -= 1
                        }
                    }
                }
                // The level flips after the rows are set, so the next click reverses this one.
                drawable.setLevel(if (drawable.level == 1) 0 else 1)
            }
            3 -> {
                val orderPreFragment = ob as OrderPreFragment
                // The click does nothing unless the fragment has a current product and a view
                // model of the expected type.
                val productBean = orderPreFragment.currentProductBean() ?: return
                val orderPreViewModel =
                    orderPreFragment.viewModel as OrderPreViewModel? ?: return
                var state_code: String? = null
                val pid = productBean.productId
                val principal = productBean.principal
                val stateInfo = ob2 as GetBeforeOrderResp.StateInfo?
                if (stateInfo != null) {
                    state_code = stateInfo.stateCode
                }
                val goal = productBean.goal
                val duration = productBean.durationDay
                val orderType = productBean.renewDepositSwitch
                // The strict-matching mode travels with the product, as the plan info shows it.
                val strictMode = productBean.isStrictMode
                // The order call is wrapped in a lambda so runRequest decides when to invoke it,
                // and its result goes to orderPreviewLiveData.
                com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                    orderPreViewModel,
                    { orderPreViewModel.createOrder(pid, principal, goal, state_code, duration, orderType, strictMode) },
                    orderPreViewModel.orderPreviewLiveData, 0L, false, false, 28
                )
            }
            4 -> {
                // Target is the transaction detail fragment and payload the order detail; a null
                // detail ends the click.
                val transactionDetailFragment = ob as TransactionDetailFragment
                val info = ob2 as GetOrderDetailResp.OrderDetailInfo? ?: return
                val arrayList = ArrayList<String>()
                val arrayList22 = ArrayList<String>()
                arrayList.add(transactionDetailFragment.resources.getString(com.galviza.jalrevo.R.string.core_account_number))
                arrayList.add(transactionDetailFragment.resources.getString(app.resources.R.string.mm_acount_name))
                arrayList.add(transactionDetailFragment.resources.getString(com.galviza.jalrevo.R.string.core_receipt_transaction_type))
                arrayList.add(transactionDetailFragment.resources.getString(com.galviza.jalrevo.R.string.core_amount))
                arrayList.add(transactionDetailFragment.resources.getString(com.galviza.jalrevo.R.string.core_reference_no_2))
                arrayList.add(transactionDetailFragment.resources.getString(com.galviza.jalrevo.R.string.core_transaction_time_2))
                arrayList22.add(info.accountNumber.toString())
                arrayList22.add(info.accountName.toString())
                // planType "r2" selects the mature-payment label and, in the next row,
                // totalPayback as the shown amount. Any other plan type shows the fixed-savings
                // label and the order amount.
                arrayList22.add(if (TextUtils.equals(transactionDetailFragment.planType, "r2"))
                    transactionDetailFragment.resources.getString(app.resources.R.string.mm_payment_mature)
                else
                    transactionDetailFragment.resources.getString(app.resources.R.string.mm_fixed_savings_investment)
                )
                arrayList22.add(if (TextUtils.equals(transactionDetailFragment.planType, "r2"))
                    CommonUtils.formatCurrency(info.totalPayback, true)
                else
                    CommonUtils.formatCurrency(info.amount, true)
                )
                arrayList22.add(info.transactionId.toString())
                arrayList22.add(CommonUtils.formatDateTime(info.transactionTime))
                // extra_amount always carries info.amount, even when the visible amount row shows
                // totalPayback for plan type "r2".
                ARouter.getInstance().build("/coreImpl/transaction_receipt_page")
                    .withLong("extra_amount", info.amount).withLong("extra_data", info.transactionTime)
                    .withStringArrayList("extra_data_1", arrayList as ArrayList<String?>?)
                    .withStringArrayList("extra_data_2", arrayList22 as ArrayList<String?>?).navigation()
            }
            5 -> {
                // Target is the estimated-interest view; nothing is written when it has no
                // interest text view.
                val cashBoxEstimatedInterestView = ob as CashBoxEstimatedInterestView
                val txt = cashBoxEstimatedInterestView.interestText ?: return
                val mode = cashBoxEstimatedInterestView.mode
                val cashBoxConfig = ob2 as GetCashBoxBeforeOrderConfigResp.CashBoxConfig
                val trimTrailingZeros: String?
                if (mode == 2) {
                    val value = cashBoxConfig.value
                    val balance = cashBoxEstimatedInterestView.balance
                    trimTrailingZeros = CommonUtils.trimTrailingZeros(
                        CommonUtils.formatAmount(
                            CommonUtils.multiplyAmounts(
                                value, (balance?.cashBoxBalance
                                    ?: 0L).toString()
                            ).toLong()
                        ))
                } else {
                    trimTrailingZeros = CommonUtils.trimTrailingZeros(
                        CommonUtils.centsStringToAmount(cashBoxConfig.value).toString())
                }
                txt.setText(trimTrailingZeros)
            }
            6 -> {
                // Target is the bundle parameters and payload the flash-sale activity. A missing
                // parameter object, payment item, mobile number or view model ends the click with
                // no purchase.
                val dataBundleParams = ob as DataBundleParams? ?: return
                val buyFlashSaleActivity = ob2 as BuyFlashSaleActivity
                val paymentItem = dataBundleParams.paymentItem ?: return
                val mobileNumber = dataBundleParams.mobileNumber ?: return
                val buyBundleHomePageKeViewModel =
                    buyFlashSaleActivity.viewModel as BuyBundleHomePageKeViewModel? ?: return
                // The purchase passes false, a null argument and the fixed string "39" after the
                // amount.
                buyBundleHomePageKeViewModel.purchaseBundle(
                    paymentItem,
                    mobileNumber,
                    dataBundleParams.amount,
                    false, null, "39")
            }
            7 -> {
                // Unlike the flash-sale case, only the parameter object itself is checked; item,
                // number and amount go to createBundleOrder as they are, nulls included.
                val dataBundleParams2 = ob as DataBundleParams? ?: return
                val paymentItem2 = dataBundleParams2.paymentItem
                val mobileNumber2 = dataBundleParams2.mobileNumber
                val amount = dataBundleParams2.amount
                (ob2 as DataBundleHomePageNgFragment).createBundleOrder(paymentItem2, mobileNumber2, amount, false)
            }
            8 -> {
                // Target is the action string and payload an optional callback taking it.
                val it1 = ob as String?
                if (!"action_dismiss".equals(it1)) {
                    val function = ob2 as Function1<String?, Any?>?
                    function?.invoke(it1)
                }
            }
            9 -> {
                // The activity is sent to the GPS settings before the optional callback is told
                // the user chose to enable GPS.
                Logger2.log("LocationServiceManager", 3, "showGpsEnableDialogInternal - User chose to enable GPS")
                DrawableUtils.openGpsSettings(ob as Activity)
                val locationServiceCallback = ob2 as LocationServiceManager.LocationServiceCallback?
                locationServiceCallback?.onUserChooseToEnableGps()
            }
            10 -> {
                val it1 = ob2 as QueryDeviceRsp
                val deviceListActivity = ob as DeviceListActivity
                // The device is stored on the activity before authentication opens for a result
                // under REQUEST_DELETE_DEVICE, so the device is on hand when that result comes
                // back.
                deviceListActivity.pendingDevice = it1
                val requestCode = DeviceListActivity.REQUEST_DELETE_DEVICE
                ARouter.getInstance().build("/account/authentication")
                    .navigation(deviceListActivity, requestCode)
            }
            11 -> {
                // The click is tracked before navigating, so it is counted even when the fragment
                // has no NavController.
                val tracker = StatisticsUtil.getInstance()
                tracker.trackClick("QuickVerificationPopupWait")
                val bundle = Bundle()
                val data = (ob as CommonBeanResult<*>).data
                // The result data is put under "extra_data" as a Parcelable for the BVN confirm
                // destination.
                bundle.putParcelable("extra_data", data as Parcelable?)
                val navController: NavController? = (ob2 as IdentityVerificationStep0Fragment).navController
                if (null != navController) {
                    navController.navigate(ResourceIds.fragment_identity_verification_confirm_bvn, bundle)
                }
            }
            12 -> {
                // Payload is the pre-check result, whose data must be a PreCheckPhoneRsp; the
                // input fragment handles it.
                val data = (ob2 as CommonBeanResult<*>).data as PreCheckPhoneRsp
                val inputMobileFragment = ob as LogInInputMobileFragment
                inputMobileFragment.handlePreCheckResult(data)
            }
            13 -> {
                val tracker: StatisticsUtil = StatisticsUtil.getInstance()
                tracker.trackClick("JalreVoLogin_OtherVerifyMethod_click")
                val textView = ob as IconicsTextView
                // The entry is disabled before the selected method is checked, so with no method
                // it stays disabled and visible and the click ends.
                textView.isEnabled = false
                val logInSelectVerifyMethodFragment: LogInSelectVerifyMethodFragment =
                    ob2 as LogInSelectVerifyMethodFragment
                val methodInfo: SecurityVerifyMethod? = logInSelectVerifyMethodFragment.selectedMethod
                if (methodInfo == null) {
                    return
                }
                // Fading runs over 250 ms.
                textView.animate()
                    .alpha(0.0f)
                    .setDuration(250L)
                    .withEndAction {
                        // The faded entry gives way to the hidden method's row, added with the
                        // entry animation that rows added after the first load use.
                        textView.visibility = View.GONE
                        logInSelectVerifyMethodFragment.addMethodItem(methodInfo, true)
                    }
                    .start()
            }
            14 -> {
                // The jump only happens for a non-empty introduce URL and a non-null intent. Cases
                // 15 to 18 skip both checks.
                val jumpUrl = (ob as TransferDetailCompensation).introduceJumpUrl
                if (!TextUtils.isEmpty(jumpUrl)) {
                    val intent = IntentFactory.createIntent(ob2 as TradeRecordDetailActivity, jumpUrl);
                    if (intent != null) {
                        ob2.startActivity(intent);
                    }
                }
            }
            15 -> {
                // Cases 15 to 18 each take a URL field from the payload and start whatever intent
                // IntentFactory builds for it on the target activity.
                val url = (ob2 as PaymentMethodComb).jumpUrl
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        ob as TradeRecordDetailActivity, url))
            }
            16 -> {
                val url4 = (ob2 as TransferData).resultBtnJumpUrl
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        ob as TransferResultActivity, url4))
            }
            17 -> {
                val url3 = (ob2 as TransferDetailCompensation).introduceJumpUrl
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        ob as TransferResultActivity, url3))
            }
            18 -> {
                val url2 = (ob2 as TransferData.GuideInfoBean).jumpPath
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        ob as TransferResultActivity, url2))
            }
            19 -> {
                val activity = ob as ThirdPartyMerchantOrderDetailActivity
                val orderData = ob2 as ThirdPartyMerchantOrderDetailResp
                // The merchant order is copied field by field into the customer-service order
                // object, with the merchant name as the payment type, before that object goes to
                // AppCommonUtils.market.
                val cs: OrderInfoForCustomerService = OrderInfoForCustomerService()
                cs.paymentType = orderData.merchantName
                cs.time = orderData.updateTime
                cs.amount = orderData.payAmount
                cs.fee = orderData.payerFee
                cs.vat = orderData.payerVat
                cs.pointsUsed = orderData.loyaltyPoint
                cs.pointsEarned = orderData.returnPoint
                cs.orderNumber = orderData.orderId
                cs.orderStatus = orderData.orderDesc
                AppCommonUtils.market(activity, cs)
            }
            20 -> {
                val bankCardAndAccountAdapter = ob as BankCardAndAccountAdapter<*>
                val context: Context = bankCardAndAccountAdapter.context
                // The dialog states the card's expiry month and year; its confirm button has no
                // listener.
                val builder: app.dialog3.Builder = DialogBuilders.Builder(context)
                builder.message =
                    context.getString(StringResources.main_expiry_date_s,
                    (ob2 as LinkBankCardResp.LinkBankCard).expiryMonth,
                    ob2.expiryYear)
                builder.setPositiveButton(com.galviza.jalrevo.R.string.core_confirm, null)
                builder.show()
            }
            21 -> {
                val tracker = StatisticsUtil.getInstance()
                tracker.trackClick("SignUp2LoginNow")
                val step1Fragment = ob as SignUpStep1Fragment
                // Nothing happens when the fragment is not attached to a SignUpActivity, though
                // the click is already tracked.
                val signUpActivity: SignUpActivity? = step1Fragment.getSignUpActivity()
                if (signUpActivity != null) {
                    val fullPhoneNumber = step1Fragment.getFullPhoneNumber()
                    // A null phone number is passed on as an empty string. The flag tells the
                    // login page to skip the permission dialog when sign-up no longer needs it
                    // (the same "extra_flag" the login page hands to sign-up).
                    signUpActivity.goToLogin(if (fullPhoneNumber == null) "" else fullPhoneNumber, !step1Fragment.needPermissionDialog, ob2 as PreCheckPhoneRsp?)
                }
            }
            22 -> {
                // Payload is the pre-check result; its data must be a PreCheckPhoneRsp for the
                // step-one fragment to proceed.
                val result = (ob2 as CommonBeanResult<*>).data as PreCheckPhoneRsp
                val step1Fragment1 = ob as SignUpStep1Fragment
                step1Fragment1.proceedWithPhone(result)
            }
            23 -> {
                val scheduleTransferOrderDetailActivity: ScheduleTransferOrderDetailActivity = ob as ScheduleTransferOrderDetailActivity
                val txt1 = ob2 as TextView
                // hasLoaded is flipped first, and every stored item is shown when the new value is
                // true and hidden when it is false.
                val hasLoaded = !scheduleTransferOrderDetailActivity.hasLoaded
                scheduleTransferOrderDetailActivity.hasLoaded = hasLoaded
                val it2 = scheduleTransferOrderDetailActivity.items.iterator()
                while (it2.hasNext()){
                    setVisibleOrGone(it2.next() as View, hasLoaded)
                }
                // The arrow follows the new state: up when shown, down when hidden. It is placed
                // at the end of the text view.
                val resId = (if (scheduleTransferOrderDetailActivity.hasLoaded)
                    PayIcon.pay_ArrowUp
                else
                    PayIcon.pay_Arrowdown)
                val iconicsDrawable: IconicsDrawable = IconicsDrawable(scheduleTransferOrderDetailActivity, resId)
                iconicsDrawable.apply(OrderDetailDrawableCallback(scheduleTransferOrderDetailActivity, 1))
                txt1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconicsDrawable, null)
            }
            24 -> {
                val accountFragment: BaseVerifyAccountFragment = ob as VerifyAccountIdTypeFragment
                val activity = accountFragment.getVerifyActivity()
                // With no verify activity the click does nothing; otherwise the chosen method is
                // opened under the fragment's flowId with false.
                activity?.navigateToVerifyMethod(ob2 as SecurityVerifyMethod,
                    accountFragment.flowId, false)
            }
            25 -> {
                val info: ScheduleTransferEntranceResp = ob as ScheduleTransferEntranceResp
                val eventName = info.clickEvent
                // A click event is sent only when the entrance has an event name, and element_name
                // is added only when non-empty. Tracking happens before either navigation path.
                if (!TextUtils.isEmpty(eventName)) {
                    val tracker = StatisticsUtil.getInstance()
                    val clickEvent = ClickEvent(info.clickEvent)
                    if (!TextUtils.isEmpty(info.elementName)) {
                        clickEvent.add("element_name", info.elementName)
                    }
                    tracker.trackClickEvent(clickEvent)
                }
                val inputAmountActivity = ob2 as TransferToBankInputAmountActivity
                val entranceType = info.entranceType
                // Entrance type 1 opens the schedule-create page with type 9 when the bank info
                // has mmo equal to 1 and type 3 otherwise, including when the bank info is null.
                // Any other or null type starts the jumpUrl intent instead.
                if (entranceType != null && entranceType.toInt() == 1) {
                    val bankInfo: BankInfo? = (inputAmountActivity.bankInfo)
                    val extraType =
                        if (bankInfo != null && bankInfo.mmo == 1) 9 else 3
                    // Bank info goes as JSON, and note and amount are read from the binding; a
                    // missing binding or field gives a null note and a 0.0 amount.
                    ARouter.getInstance().build("/sm/schedule_transfer_create").withInt("extra_type", extraType)
                        .withString("extra_data", (HandlerWrapper.getInstance().gson as Gson).toJson(inputAmountActivity.bankInfo))
                        .withString("BANK_ACCOUNT_NUMBER", inputAmountActivity.accountNumber)
                        .withString("contact_name", inputAmountActivity.accountName)
                        .withString("extra_note", (inputAmountActivity.binding as SmActivityTransferToBankInputAmountBinding?)?.noteEditText?.text?.toString())
                        .withDouble("extra_amount", (inputAmountActivity.binding as SmActivityTransferToBankInputAmountBinding?)?.amountEditText?.doubleAmount ?: 0.0)
                        .navigation()
                    // The return keeps the jumpUrl intent below from also starting.
                    return
                }
                ActivityUtils.startActivity(IntentFactory.createIntent(inputAmountActivity, info.jumpUrl))
            }
            26 -> {
                // The holder's root view tag is read as the row index into the adapter's records.
                // A non-Int or missing tag does nothing.
                val holder = ob as ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder
                val adapter = ob2 as ReferEarnInviteesRVAdapter
                // Any exception from the lookup or the listener, such as a stale index, is logged
                // and the click is dropped.
                try{
                    holder.getRootView().getTag()?.let {
                        if (it is Int) {
                            adapter.clickListener?.inviteesClick(adapter.records[it] as ReferEarnRecord)
                        }
                    }
                }catch (e: Exception){
                    Logger2.e("ReferEarnInvitees", "inviteesClick failed", e)
                }
            }
            27 -> {
                val info = ob as ScheduleTransferEntranceResp
                val jumpUrl = info.jumpUrl
                val inputAmountActivity = ob2 as TransferToJalreVoInputAmountActivity
                val entranceType = info.entranceType
                // Only entrance type 1 goes to the schedule-create page; a null or other type
                // starts the jumpUrl intent.
                if (entranceType == null || entranceType.toInt() != 1) {
                    ActivityUtils.startActivity(IntentFactory.createIntent(inputAmountActivity, jumpUrl))
                    return
                }
                // Type 2 is the create page's wallet-member transfer, the one that reads the member detail
                // sent as extra_data (as the other schedule-create route is opened with type 2).
                ARouter.getInstance().build("/sm/schedule_transfer_create").withInt("extra_type", 2)
                    .withString("extra_data", (HandlerWrapper.getInstance().gson as Gson).toJson(inputAmountActivity.memberDetail))
                    .withString("extra_note", inputAmountActivity.noteEditText?.text.toString())
                    .withDouble("extra_amount", inputAmountActivity.amountEditText?.doubleAmount ?: 0.0)
                    .navigation()
            }
            28 -> {
                // The product click is tracked with the account name for every click, before the
                // URL check.
                val tracker = StatisticsUtil.getInstance()
                tracker.trackClickEvent(
                    ClickEvent("FinanceTab_Breakdown_Product_Click").add("element_name",
                        (ob as AccountData).name)
                )
                val accountData: AccountData = ob as AccountData
                // With an empty or null Android URL the click only records the event.
                if (!accountData.androidIndexUrl.isNullOrEmpty()) {
                    val holder = ob2 as SavingAccountAdapter.ViewHolder
                    // When the account needs a newer versionCode than the running app, an upgrade
                    // dialog replaces the jump.
                    if (accountData.androidVersion > BaseApplication.get().versionCode) {
                        val builder = DialogBuilders.Builder(holder.itemView.getContext())
                        builder.title = MessageDialog.trimText("Upgrade Required")
                        builder.message =
                            "Your current version does not support this feature. Please update your app to the latest version to access this service."
                        builder.setPositiveButton(
                            com.galviza.jalrevo.R.string.core_upgrade_now,
                            // Upgrading means the app store, as on the home savings list.
                            View.OnClickListener { AppCommonUtils.openAppStore(holder.itemView.context) }
                        )
                        builder.create().show()
                        return
                    }
                    ActivityUtils.startActivity(IntentFactory.createIntent(holder.itemView.getContext(),
                        accountData.androidIndexUrl))
                    // The return ends the case after the jump.
                    return
                }
            }
            else -> {
                // Target is the level view holder and payload the real-name info. The dialog shows
                // the limit-up text and is built only when the holder has a context.
                val currentLevelViewHolder = ob as CurrentLevelViewHolder
                val context2: Context? = currentLevelViewHolder.context
                context2?.let {
                    DialogUtils.createDialog(
                        it,
                        content = (ob2 as RealNameAuthInfoRsp).limitUpCopywriter,
                        positiveTextRes = com.galviza.jalrevo.R.string.core_ok
                    )
                }
            }

        }
    }
}
