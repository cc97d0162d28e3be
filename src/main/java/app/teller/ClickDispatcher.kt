/*
 * Routes a click to one of many handlers, chosen by the integer caseId given at construction, so
 * one View.OnClickListener type serves bill payment, add-money, map, bank selection, cashier and
 * recharge-to-cash screens. The owner and payload fields carry objects for each case, and each
 * branch casts them to the types it expects; a pairing with the wrong type throws
 * ClassCastException at click time, not at construction. No state is kept between clicks: each
 * onClick reads the three fields, runs its dialog, navigation, tracking or view-model call, and
 * returns. Any caseId without its own branch, including 20, falls through to the last branch,
 * which expects a recharge-to-cash order detail.
 */
package app.teller

import app.dialog3.DialogBuilder
import activityresult.ContactPermissionRequest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.atm.ui.MapAgentInfoBinder
import app.dialog3.DialogBuilders as AppDialog
import app.event.EventPoster
import app.home2.MerchantPaymentListPresenter
import app.model.MapMarker2
import app.r2c.SetSharePinTask
import app.resources2.StringResources
import app.resources4.StringRes2
import app.resources9.CoreResourceRefs
import router.RouterUtils as RouterHelper
import app.share.ShareUtils
import app.teller.menu.MenuItemViewHolder
import app.text.UtilHelpers
import app.util.CommonUtils
import app.util.FaceScanManager
import app.util.IntentFactory
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.view.binding.AddMoneyHeaderHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.mtn.sdk.ui.bank._common.SelectBankActivity
import com.galviza.jalrevo.airtime.bean.rsp.R2COrderDetailResp
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.bean.TaxItem
import com.galviza.jalrevo.cash_in.bean.response.CashInGuidanceConfigBean
import com.galviza.jalrevo.cash_in.bean.response.FundViewBean
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity
import com.galviza.jalrevo.cash_in.ui.dialog.CashInTaxDetailDialog
import com.galviza.jalrevo.cash_in.ui.fragment.FundDetailFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.CommonErrorResult
import com.galviza.jalrevo.core.bean.cashier.PaymentFeeDetailBean
import com.galviza.jalrevo.core.bean.update.AppUpdate
import com.galviza.jalrevo.core.ui.activity.BaseCoreCashierPreviewActivity
import com.galviza.jalrevo.core.ui.dialog.CashierPaymentFeeDetailDialog
import com.galviza.jalrevo.core.ui.dialog.BillDetailProcessDialog
import com.galviza.jalrevo.core.ui.dialog.PaymentFeeDetailDialog
import com.galviza.jalrevo.core.ui.widget.ModelPaymentManualGetLayout
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.Strings as StringIds
import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean
import com.galviza.jalrevo.custom_view.dialog.TipsDialog
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.interfac.OnOrderDetailItemClickListener
import com.galviza.jalrevo.custom_view.model.ModelPaymentEarnLayout
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountV2Resp
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.main.export.bean.rsp.MerchantListRsp
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayByNoticeDialog
import com.galviza.jalrevo.r2c.ui.activity.CashierRecharge2CashPreviewActivity
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashResultActivity
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashResultViewModel
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.bean.CommonBillerTipsBean
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity
import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity
import com.galviza.jalrevo.teller.ui.dialog.BillerRenewalItemDialog
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.galviza.jalrevo.ui.activity.MerchantPaymentListActivity
import com.galviza.jalrevo.ui.activity.MyAssetsActivity
import com.galviza.jalrevo.ui.activity.UpdateActivity
import com.galviza.jalrevo.util.ActivityUtils
import config.BankType
import config.MtnSdkManager

/**
 * Shared click listener; [caseId] selects the handler and the meaning of [owner] and [payload].
 */
class ClickDispatcher(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {
    /**
     * Only cases 3 and 4 dereference view with !!, so those two throw on a null view; cases 10 and
     * 11 pass it on, and every other case ignores it.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val rsp = owner as BillPaymentOrderDetailRsp
                val activity = payload as BillPaymentOrderDetailActivity

                // The fee breakdown list takes priority, so even an empty non-null list opens the
                // fee dialog. The VAT tips dialog is considered only when the list is null.
                if (rsp.feeDetailList != null) {
                    val dialog = PaymentFeeDetailDialog(activity)
                    dialog.show()
                    dialog.update(rsp.feeDetailList)
                } else {
                    // A null or zero vatFee shows nothing. For example, a vatFee of 150 opens a
                    // centered tips dialog with the amount formatted by CommonUtils.formatVatFee.
                    if ((rsp.vatFee ?: 0L) > 0L) {
                        val vatFee: Long = rsp.vatFee ?: 0L
                        val dialogContent = CommonUtils.formatVatFee(activity, vatFee)
                        val dialog = TipsDialog(activity, Layout2.cv_tips_dialog)
                        dialog.setMessage(dialogContent)
                        dialog.setButtonText(null)
                        dialog.setMessageGravity(Gravity.CENTER)
                        dialog.show()
                    }
                }
            }
            1 -> {
                // A null request makes the click do nothing. Otherwise verifyNetwork is cleared on
                // the owner's own request object before submission, so that object keeps the
                // change afterwards.
                val requestBody = owner as CreateTellerOrderReq?
                if (requestBody != null) {
                    requestBody.verifyNetwork = false
                    // A null view model skips order creation. A view model of another type throws
                    // at the cast.
                    var vm = (payload as JambHomeActivity).viewModel as BillPaymentHomeNGViewModel?
                    if (vm != null) {
                        var req =  requestBody
                        vm.createTellerOrder(req)
                    }
                }
            }
            2 -> {
                // Same flow as case 1 for the WAEC screen, but a null request returns from onClick
                // at once.
                var req = owner as CreateTellerOrderReq? ?: return
                req.verifyNetwork = false


                ((payload as WaecHomeActivity).viewModel as BillPaymentHomeNGViewModel?)?.let { vm ->
                    vm.createTellerOrder(req)
                }
            }
            3 -> {
                val activity = owner as AddMoneyHomeActivity
                // The activity's scene is tracked as the element's attribute, and an empty string
                // is passed as the third argument.
                StatisticsUtil.getInstance().trackClickElement("AddMoney_Tips_Click", activity.scene as String?, "")
                // payload must be the guidance config. Its androidUrl becomes an intent built with
                // the clicked view's context.
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(view!!.context, (payload as CashInGuidanceConfigBean).androidUrl)
                )
            }
            4 -> {
                // The add-money method's name is tracked before navigating to its jumpPath.
                val bean = payload as FundViewBean
                val name = bean.name
                StatisticsUtil.getInstance().trackClickElement("AddMoney_Method_Click", name, "")
                ActivityUtils.startActivity(IntentFactory.createIntent(view!!.context, bean.jumpPath))
            }
            5 -> {
                StatisticsUtil.getInstance().trackClick("AddMoney_KYC_Click")
                val info = owner as MeTabTotalAssetInfo
                // A null or empty authAndroidLinkUrl falls back to the fixed account-level route.
                // Otherwise the link is opened, with payload cast as the context, which may be
                // null.
                if (TextUtils.isEmpty(info.authAndroidLinkUrl)) {
                    RouterHelper.jumpToPath("/account/jalrevoLevel")
                } else {
                    ActivityUtils.startActivity(
                        IntentFactory.createIntent(payload as AddMoneyHomeActivity?, info.authAndroidLinkUrl)
                    )
                }
            }
            6 -> {
                StatisticsUtil.getInstance().trackClick("AddMoney_Share_Click")
                // fullName is preferred, and nickName is used only when fullName is null or empty;
                // for example, a fullName of "" picks nickName.
                val displayName = if (!TextUtils.isEmpty(BaseApplication.getInstance().user.fullName))
                    BaseApplication.getInstance().user.fullName
                else
                    BaseApplication.getInstance().user.nickName

                // The account number is read from the header view's current text, so the shared
                // message matches what the screen shows.
                val accountNo = (payload as AddMoneyHeaderHolder).accountNoView.text
                val context: Context = owner as AddMoneyHomeActivity
                // ci_bank_transfer_content is formatted with the account number as its first
                // argument and the display name as its second.
                ShareUtils.shareText(
                    context,
                    context.getString(
                        StringResources.ci_bank_transfer_content,
                        accountNo,
                        displayName
                    )
                )
            }
            7 -> {
                val page = payload as MapPage
                // Navigation only starts when the shown agent has a valid location, and leads there
                val latitude = page.presenter.agentData.latitude
                val longitude = page.presenter.agentData.longitude
                val agent = if (latitude > 0.0 && longitude > 0.0) owner as MapAgentInfoBinder? else null
                if (agent != null) {
                    CommonUtils.openNavigation(page, latitude, longitude)
                }
            }
            8 -> {
                (owner as NearbyAgent2Page).stateHolder.openMap(1, (payload as MapMarker2).origin)
            }
            9 -> {
                val holder = owner as SelectBankActivity.BankAdapter.BankViewHolder
                val manager = MtnSdkManager.getInstance()
                val bank = payload as BankType
                // The bank id is stored on the MtnSdkManager singleton before the login activity
                // is started, so it is already set when that activity launches.
                manager.currentBankId = bank.bankId
                // For a moduleName of "abc" this builds
                // "com.galviza.mtn.sdk.ui.bank.abc.LoginActivity". If that class is not declared
                // in this app, startActivity throws ActivityNotFoundException.
                val className = UtilHelpers.concat(
                    StringBuilder("com.galviza.mtn.sdk.ui.bank."), bank.moduleName, ".LoginActivity"
                )
                val intent = Intent()
                val activity = holder.adapter.activity
                val packageName = activity.packageName
                intent.component = ComponentName(packageName, className)
                activity.startActivity(intent)
            }
            10 -> {
                // Delegates to the dialog's static confirm handler, passing payload as a String
                // together with the clicked view.
                BillerRenewalItemDialog.onConfirmClick(owner as BillerRenewalItemDialog, payload as String, view)
            }
            11 -> {
                (owner as PayByNoticeDialog).handleDetailClick(payload as PayByNoticeDialog.Listener?, view)
            }
            12 -> {
                // A null view model makes the click do nothing. Otherwise the payload string is
                // wrapped in a one-element list for the query.
                val vm = (owner as BillPaymentHomeNGFragment).mViewModel as BillPaymentHomeNGViewModel?
                if (vm != null) {
                    vm.queryTransactionLink(arrayListOf(payload as String))
                }
            }
            13 -> {
                val fragment: BaseFragment = owner as FundDetailFragment
                // The dialog is built on the fragment's host activity, and requireActivity throws
                // if the fragment is detached.
                val dialog = CashInTaxDetailDialog(fragment.requireActivity())
                dialog.show()
                // payload may be null and is handed to update as it is.
                dialog.update(payload as TaxItem?)
            }
            14 -> {
                val dialog = BillDetailProcessDialog((owner as FundDetailFragment).requireActivity())
                dialog.show()
                // payload must be a non-null BillDetail, and only its orderStatusInfo reaches the
                // dialog.
                dialog.fillData((payload as BillDetail).orderStatusInfo)
            }
            15 -> {
                val bean = owner as CommonBillerTipsBean
                // tipsText is read through the nullable billerTipsDto, so a null dto or empty text
                // skips the dialog entirely.
                val tipsText = bean.billerTipsDto?.tipsText
                if (!TextUtils.isEmpty(tipsText)) {
                    val tipsView: View = payload as ModelBillerTipsInfo
                    val builder = DialogBuilder(tipsView.context)
                    builder.title = AppDialog.formatTitle(tipsView.context.getString(CoreResourceRefs.core_tips))
                    builder.message = bean.billerTipsDto?.tipsText ?: ""
                    builder.messageGravity = 3
                    builder.show()
                }
            }
            16 -> {
                val map = HashMap<String, Any?>()
                val holder = owner as MenuItemViewHolder
                // The holder's message is sent as no_search_result and its title as business_name.
                map["no_search_result"] = holder.message
                map["business_name"] = holder.title
                StatisticsUtil.getInstance().sendEvent("search biller no result", map)
                // The toast uses the context of the payload view, not of the clicked view
                // argument.
                val context = (payload as View).context
                val iconRes = DrawableIds.cv_common_toast_succ
                val message = context.getString(StringRes2.qt_reported)
                val dialog = ToastDialog(context, Layout2.cv_toast_dialog)
                com.horcrux.svg.ScreenHelpers.setToastContent(dialog, message, null, dialog, iconRes)
                com.horcrux.svg.ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
            }
            17 -> {
                val layout = owner as ModelPaymentEarnLayout
                // The layout's optional callback runs before the dialog is built, and a null
                // callback is skipped.
                layout.onTipsClick?.invoke()
                val context = payload as Context
                val builder = DialogBuilder(context)
                // Cancellation is turned off on both the builder and the created dialog, and
                // outside touches are ignored too, so neither back presses nor taps outside close
                // it.
                builder.cancelable = false
                // A null tipsContent shows an empty message.
                builder.message = layout.tipsContent ?: ""
                builder.positiveText = context.getString(StringIds.cv_got_it)
                builder.positiveListener = null
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }
            18 -> {
                (owner as OnOrderDetailItemClickListener?)?.onClick(payload as OrderDetailItemBean?)
            }
            19 -> {
                val layout = owner as ModelPaymentManualGetLayout
                // Same flow as case 17, except the button uses the core confirm label.
                layout.onTipsClick?.invoke()
                val context = payload as Context
                val builder = DialogBuilder(context)
                builder.cancelable = false
                builder.message = layout.tipsContent ?: ""
                builder.positiveText = context.getString(CoreResourceRefs.core_confirm)
                builder.positiveListener = null
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }
            21 -> {
                (owner as ViewGroup).removeView(payload as ImageView?)
            }
            22 -> {
                // Unlike cases 3 and 4, the intent is null-checked here, so a link that yields no
                // intent makes the click do nothing.
                val jumpBtnAndroidLink = (payload as CommonErrorResult).jumpBtnAndroidLink
                val intent = IntentFactory.createIntent(owner as Activity?, jumpBtnAndroidLink)
                if (intent != null) {
                    ActivityUtils.startActivity(intent)
                }
            }
            23 -> {
                // A non-null contact permission request is launched and payload is ignored. Only
                // when owner is null is payload cast and the camera permission requested.
                val request = owner as ContactPermissionRequest?
                if (request != null) {
                    ContactPermissionRequest.launch(request)
                } else {
                    (payload as FaceScanManager).requestCameraPermission()
                }
            }
            // The merchant is unbound by its merchantNo through the activity's presenter.
            24 -> {
                ((owner as MerchantPaymentListActivity).mPresenter as MerchantPaymentListPresenter)
                    .unbind((payload as MerchantListRsp).merchantNo)
            }
            25 -> {
                StatisticsUtil.getInstance().trackClick("TotalAssetsYesterdayEarnClick")
                // When payload is null the URL argument is null. Otherwise it is the
                // yesterday-earnings jump URL, which may itself be null.
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        owner as MyAssetsActivity?,
                        if (payload != null)
                            (payload as GetUserAssetsAmountV2Resp?)?.yesterdayEarningsJumpUrl
                        else
                            null
                    )
                )
            }
            26 -> {
                val activity = owner as UpdateActivity
                // The click event is posted first, then the APK link is opened, and only after
                // that is the update screen finished.
                EventPoster.postClickEvent(
                    "UpgredePageElementClick",
                    "elementName",
                    "JalreVo_Upgrade_Local_Click",
                    StatisticsUtil.getInstance()
                )
                AppCommonUtils.openLink((payload as AppUpdate.VersionBean).apkLink)
                activity.finish()
            }
            27 -> {
                val activity: BaseCoreCashierPreviewActivity<*, *> = owner as CashierRecharge2CashPreviewActivity
                // The dialog is taken from the activity's payMethodDialog value and must be a
                // CashierPaymentFeeDetailDialog, or the cast throws.
                val feeDetailDialog = activity.payMethodDialog.value as CashierPaymentFeeDetailDialog
                feeDetailDialog.show()
                feeDetailDialog.update(payload as PaymentFeeDetailBean?)
                val statistics = StatisticsUtil.getInstance()
                val event = EventPoster.createClickEvent(
                    "JalreVoCashierPreview_FeeNotice_Click", "module_name", "Cashier"
                )
                val orderNo = activity.orderNo
                // Each add returns the event used by the next add. A null order number, trans type
                // or sub trans type is sent as "".
                val event1 = event.add("OrderNo", orderNo ?: "")
                val transType = activity.transType
                val event2 = event1.add("TransType", transType ?: "")
                val subTransType = activity.subTransType
                statistics.trackClickEvent(event2.add("SubTransType", subTransType ?: ""))
            }
            28 -> {
                val resp = payload as R2COrderDetailResp?
                if (resp != null) {
                    // keys and values are filled in the same order, so index i of each list forms
                    // one pair. A null field list sends two empty lists.
                    val keys = ArrayList<String?>()
                    val values = ArrayList<String?>()
                    val ticketExtendFields = resp.ticketExtendFields
                    if (ticketExtendFields != null) {
                        for (bean in ticketExtendFields) {
                            keys.add(bean.key)
                            values.add(bean.value)
                        }
                    }
                    // receivedAmount and updateTime go in as long extras, and the message extra is
                    // a fixed four-space string.
                    ARouter.getInstance().build("/coreImpl/transaction_receipt_page")
                        .withLong("extra_amount", resp.receivedAmount)
                        .withLong("extra_data", resp.updateTime)
                        .withString("extra_message", "    ")
                        .withStringArrayList("extra_data_1", keys)
                        .withStringArrayList("extra_data_2", values)
                        .navigation()
                }
            }
            else -> {
                // owner must be non-null here. The first error code triggers a share-PIN request,
                // the second opens the tariff plan route, and any other code does nothing.
                val channelErrorCode = (owner as R2COrderDetailResp).channelErrorCode
                val activity = payload as Recharge2CashResultActivity
                if (channelErrorCode == "34000061") {
                    val model = activity.viewModel as Recharge2CashResultViewModel
                    // Passes the view model, a new SetSharePinTask and the model's sharePinResult
                    // to runRequest.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                        model, SetSharePinTask(1, null), model.sharePinResult, 0L, false, false, 28
                    )
                    val statistics = StatisticsUtil.getInstance()
                    // A null orderDetail sends null for both orderStatus and orderNo in the event
                    // map.
                    val pair = Pair("orderStatus", activity.orderDetail?.orderStatus)
                    statistics.sendEvent(
                        "RechargeToCashResultPage_SetSharePinButton",
                        mapOf(pair, Pair("orderNo", activity.orderDetail?.orderNo))
                    )
                } else if (channelErrorCode == "34000062") {
                    val detail = activity.orderDetail
                    // The route opens only when orderDetail is present, but the tracking event
                    // below is sent either way.
                    if (detail != null) {
                        RouterHelper.jumpWithBundle(
                            bundleOf("phone" to detail.senderPhoneNo, "code" to detail.biller),
                            "TariffPlan"
                        )
                    }
                    val statistics = StatisticsUtil.getInstance()
                    val pair = Pair("orderStatus", activity.orderDetail?.orderStatus)
                    statistics.sendEvent(
                        "RechargeToCashResultPage_MigratePlanButton",
                        mapOf(pair, Pair("orderNo", activity.orderDetail?.orderNo))
                    )
                }
            }
        }
    }
}
