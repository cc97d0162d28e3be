/*
 * Routes one click listener class through many unrelated screens: the constructor fixes an integer
 * selector and two untyped payloads, and onClick picks the branch for that selector and casts obj1
 * and obj2 to the types that branch expects. Branches either navigate (ARouter paths, intents
 * built by IntentFactory, a mail intent), show transient UI (balloons, dialogs, a popup), copy
 * saved card data into payment forms, or forward the click to a static handler on the owning
 * class. Nothing is kept between clicks: each click rereads the payloads, so the objects given at
 * construction must stay usable while the listener is attached. A selector paired with the wrong
 * payload types throws ClassCastException only when the view is clicked, not when the listener is
 * built.
 */
package app.listener

import activityresult.ContactPermissionRequest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.callback2.TaggedCompleteCallback
import app.dispatch2.CallbackDispatcher
import app.drawee.AppUtils2
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher
import com.growingio.android.circler.d_2
import com.growingio.android.debugger.R as DebuggerR
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.view.CodePointView
import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponBean
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponResp
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoResultActivity
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3EntryActivity
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3ApplicationDetailActivity
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3PendingActivity
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity
import com.galviza.jalrevo.account.ui.dialog.SignUpPermissionDialog
import com.galviza.jalrevo.contacts.bean.resp.MemberRelationshipLogMessageDTO
import com.galviza.jalrevo.contacts.bean.resp.RelationShipLogListBean
import com.galviza.jalrevo.contacts.ui.adapter.LinkFaveNoticeListAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CorePointInfoBean
import com.galviza.jalrevo.core.bean.QuickBuyDataBundleBean
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.core.bean.cashier.CashierTaxDetailBean
import com.galviza.jalrevo.core.bean.cashier.PaymentFeeDetailBean
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.bean.rsp.CommonRewardRsp
import com.galviza.jalrevo.core.ui.activity.AddNewCardWithPaymentActivity
import com.galviza.jalrevo.core.ui.activity.BaseCoreCashierPreviewActivity
import com.galviza.jalrevo.core.ui.activity.CommonClaimRewardActivity
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import com.galviza.jalrevo.core.ui.dialog.CashierPaymentFeeDetailDialog
import com.galviza.jalrevo.core.ui.dialog.CashierPaymentTaxDetailDialog
import com.galviza.jalrevo.core.ui.fragment.AddBankCardFragmentV2
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.ModelAvailablePointItem
import com.galviza.jalrevo.core.viewmodel.ModelBankCardItem1
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleAdapter
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem
import com.galviza.jalrevo.credit.ui.dialog.CalcReturnSendCouponDialog
import com.galviza.jalrevo.custom_view.ModelItemSelection
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.input.OperatorSelectNewPopWindow
import com.galviza.jalrevo.custom_view.utils.showBalloon
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductOrderDetailActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import app.callback3.FlashSaleBundleItemProvider
import app.event.EventPoster
import logging.Logger2
import app.resources9.ResourceIds as CoreStrings
import com.growingio.android.sdk.track.providers.ActivityStateProvider
import com.growingio.android.sdk.track.providers.AppInfoProvider

/**
 * The meaning of obj1 and obj2 is set per selector only by the casts in onClick, so whoever builds
 * this listener must pair the selector with payloads of exactly those types.
 */
class SwitchClickListener(
    @JvmField val switchCase: Int,
    @JvmField val obj1: Any?,
    @JvmField val obj2: Any?
) : View.OnClickListener {

    /**
     * The clicked view is ignored by most branches; the balloon, snackbar, forwarding and popup
     * branches use it as an anchor or pass it on.
     */
    override fun onClick(view: View) {
        // Each selector runs exactly one branch; values with no branch of their own, such as 17 or
        // any negative number, reach the else branch at the end.
        when (switchCase) {
            0 -> {
                val activity = obj1 as AutoDeductOrderDetailActivity
                // The string goes out as the orderId extra; when it is null or empty the click
                // does nothing and this activity stays open.
                val url = obj2 as String?
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance()
                            .build("/main/auto_deduct_order_detail")
                            .withString("orderId", url)
                            .navigation(activity)
                    // Finishing right after navigating keeps the old screen from sitting under the
                    // new detail screen in the back stack.
                    activity.finish()
                }
            }
            1 -> {
                val bean = obj1 as CorePointInfoBean
                val url2 = bean.url
                // A null or empty url makes the click a no-op; otherwise the link becomes an
                // intent built from the item's own context.
                if (url2 != null && url2.length > 0) {
                    ActivityUtils.startActivity(IntentFactory.create((obj2 as ModelAvailablePointItem).context, bean.url))
                }
            }
            2 -> {
                val recommendedItem = obj1 as RecommendedItem
                val description = recommendedItem.description
                if (description != null && description.length > 0) {
                    // The balloon is anchored to the clicked view and gets the adapter's life
                    // value; an empty description shows nothing.
                    view.showBalloon(
                            description,
                            (obj2 as ModelDataPlanFlashSaleAdapter).life,
                            // Full width: the whole width ratio (the balloon helper has no
                            // match-parent or horizontal-margin option).
                            isWidthPercent = true,
                            widthRatio = 1f,
                            textSize = 12.0f,
                            arrowPositionRules = ArrowAlignment.ALIGN_BALLOON,
                            arrowSize = 8
                    )
                }
            }
            3 -> {
                val bean2 = obj1 as QuickBuyDataBundleBean
                if (!TextUtils.isEmpty(bean2.androidLink)) {
                    ActivityUtils.startActivity(IntentFactory.create((obj2 as ModelDataPlanQuickBuyItem).context, bean2.androidLink))
                }
            }
            4 -> {
                val item = obj1 as RecommendedItem
                val description2 = item.description
                if (description2 != null && description2.length > 0) {
                    // Same as selector 2, but with the balloon helper's default size, text and
                    // arrow options.
                    view.showBalloon(description2, (obj2 as FlashSaleBundleItemProvider).life)
                }
            }
            5 -> {
                // Opens a mail app with the report prefilled
                val reportTransactionItem = obj1 as ReportTransactionItem
                // Without a title no intent is built, so the click is silently ignored.
                if (!TextUtils.isEmpty(reportTransactionItem.reportTitle)) {
                    val data = Intent(Intent.ACTION_SENDTO)
                    // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps;
                    // subject and body come from the item.
                    data.setData(Uri.parse("mailto:"))
                    data.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    data.putExtra(Intent.EXTRA_SUBJECT, reportTransactionItem.reportTitle)
                    data.putExtra(Intent.EXTRA_TEXT, reportTransactionItem.reportText)
                    val context = obj2 as Context
                    // With no handler, startActivity would throw ActivityNotFoundException, so a
                    // toast is shown instead.
                    if (data.resolveActivity(context.packageManager) != null) {
                        context.startActivity(data)
                    } else {
                        ToastUtils.showShort(context.getString(CoreStrings.core_no_email_app))
                    }
                }
            }
            6 -> {
                val rsp = obj1 as AddUserExtraActionRsp?
                val empty = TextUtils.isEmpty(rsp?.successButtonUrl)
                val activity2 = obj2 as AddUserExtraInfoResultActivity
                if (!empty) {
                    // Unwinds to the home screen if it is open, then follows the link
                    val activityExistsInStack = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity")
                    // The home screen is looked up by class name; when found, finishToActivity
                    // runs before the link starts, so the new screen opens on top of home.
                    if (activityExistsInStack != null) {
                        ActivityUtils.finishToActivity(activityExistsInStack, false)
                    }
                    ActivityUtils.startActivity(IntentFactory.create(activity2, rsp?.successButtonUrl))
                    // Only when there was no home screen to unwind to does this activity finish
                    // itself.
                    if (activityExistsInStack == null) {
                        activity2.finish()
                    }
                } else {
                    // No link: the app goes home and this result screen closes.
                    AppCommonUtils.gotoHome(null)
                    activity2.finish()
                }
            }
            7 -> {
                val activity3 = obj1 as JalreVoLevelUpTier3EntryActivity
                // The entry screen closes once the pending screen is launched, so Back does not
                // return to it.
                JalreVoTier3PendingActivity.Companion.launch(activity3, obj2 as PreCheckApplyTier3Rsp)
                activity3.finish()
            }
            8 -> {
                val rsp2 = obj1 as PreCheckApplyTier3Rsp
                StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("KYC_KycBannerVerify_Click").add("KycBannerVerify_Status", if (rsp2.isApplyFailed()) "1" else "0"))
                val activity4 = obj2 as JalreVoLevelV2Activity
                // Unlike selector 7, this also passes realNameAuthInfo and leaves the current
                // activity open.
                JalreVoTier3PendingActivity.Companion.launch(activity4, rsp2, realNameAuthInfo = activity4.realNameAuthInfo)
            }
            9 -> {
                val baseActivity: BaseActivity = obj1 as JalreVoTier3ApplicationDetailActivity
                // The loading dialog appears first because the image load reports back later
                // through the tagged callback, not in this call.
                baseActivity.showLoadingDialog(true)
                CommonUtils.loadImageWithCallback(baseActivity, (obj2 as Tier3ApplyStatusRsp).homeAddressImg, TaggedCompleteCallback(baseActivity, 4))
            }
            // Handling is delegated to the activity's static onSettingsClick with the permission
            // request, the activity and the clicked view.
            10 -> SetUserPhotoActivity.onSettingsClick(obj1 as ContactPermissionRequest, obj2 as SetUserPhotoActivity, view)
            11 -> {
                val androidLinkUrl = (obj2 as RegisterCouponResp).androidLinkUrl
                val activity5 = obj1 as SignUpSuccessActivity
                ActivityUtils.startActivity(IntentFactory.create(activity5, androidLinkUrl))
                // The activity is not finished here; finishOnResume is set instead.
                activity5.finishOnResume = true
            }
            12 -> {
                val bean4 = obj1 as RegisterCouponBean
                // The click is tracked with the coupon name and id before any navigation.
                StatisticsUtil.getInstance().trackClickElement("registration_result_page_element_click", bean4.couponName, bean4.id.toString())
                val activity = obj2 as SignUpSuccessActivity
                if (!TextUtils.isEmpty(bean4.androidLinkUrl)) {
                    ActivityUtils.startActivity(IntentFactory.create(activity, bean4.androidLinkUrl))
                } else {
                    // With no link, the "Coupon" page is opened through AppUtils2.
                    AppUtils2.goToRnPage(null, "Coupon")
                }
                // The activity finishes on both paths.
                activity.finish()
            }
            13 -> {
                val codePointView = obj1 as CodePointView
                val codeBean = obj2 as CodeBean
                // onCodeClick is nullable; when unset the click is ignored, otherwise it gets the
                // bound CodeBean.
                val function = codePointView.onCodeClick
                if (function != null) {
                    function.invoke(codeBean)
                }
            }
            // The dialog's static onViewClick gets the dialog, the bound view and the clicked
            // view.
            14 -> SignUpPermissionDialog.onViewClick(obj1 as SignUpPermissionDialog, obj2 as View, view)
            15 -> {
                val postcard: Postcard = ARouter.getInstance().build("/contact/add_new_fave")
                val relationShipLogListBean = obj1 as RelationShipLogListBean?
                val memberRelationshipLogMessageDTO: MemberRelationshipLogMessageDTO? =
                        relationShipLogListBean?.memberRelationshipLogMessageDTO
                // A null bean or null DTO gives a null phone, which is still passed as key_phone.
                val phone: String? = memberRelationshipLogMessageDTO?.phone
                val adapter = obj2 as LinkFaveNoticeListAdapter
                // The binding member id comes from the adapter's sourceTag and the final source is
                // the fixed string "3"; navigation uses the adapter's context.
                postcard.withString("key_phone", phone)
                        .withString("key_binding_memberid", adapter.sourceTag)
                        .withString("key_final_source", "3")
                        .navigation(adapter.context)
            }
            16 -> {
                // The snackbar's action: the action's listener runs, then the bar is dismissed.
                (obj2 as View.OnClickListener).onClick(view)
                (obj1 as Snackbar).dismiss()
            }
            18 -> {
                // Asks whether to leave the debugger session
                val context2: Context? = ActivityStateProvider.get().foregroundActivity
                if (context2 == null) {
                    Logger2.log("ThreadSafeTipView", "showExitDialog: ForegroundActivity is NULL")
                } else {
                    // The message is label, app version, label, "3.3.6".
                    val sb = StringBuilder()
                    sb.append(context2.getString(DebuggerR.string.growing_debugger_app_version))
                    sb.append(AppInfoProvider.get().appVersion)
                    sb.append(context2.getString(DebuggerR.string.growing_debugger_sdk_version))
                    sb.append("3.3.6")
                    // The positive button calls onExitDebugger on obj2; the cast runs only when
                    // pressed. The negative button has no listener and just closes the dialog.
                    AlertDialog.Builder(context2).setTitle(DebuggerR.string.growing_debugger_progress).setMessage(sb.toString())
                            .setPositiveButton(DebuggerR.string.growing_debugger_exit) { _, _ -> (obj2 as com.growingio.android.debugger.ThreadSafeTipView.OnExitListener).onExitDebugger() }
                            .setNegativeButton(DebuggerR.string.growing_debugger_continue, null).create().show()
                }
            }
            // The adapter's static onDownloadImageClicked gets the adapter, the holder and the
            // clicked view.
            19 -> BaseBannerAdapter.onDownloadImageClicked(obj1 as BaseBannerAdapter<*>, obj2 as BaseViewHolder<*>, view)
            20 -> {
                // The bank code of the checked card is matched against the activity's bank list.
                val bankCode = (obj2 as CheckBankCardInfoRsp).data.bankCode
                val activity6 = obj1 as AddNewCardWithPaymentActivity

                // Looks up the bank matching the checked card
                var bankInfo: BankInfo? = null
                val bankInfos = activity6.bankInfos
                // With no list or an empty code no search is made; otherwise the first bank with
                // an equal code wins, and no match leaves the activity's bankInfo unchanged.
                if (bankInfos != null && !TextUtils.isEmpty(bankCode)) {
                    for (bi in bankInfos) {
                        if (bi.bankCode == bankCode) {
                            bankInfo = bi
                            break
                        }
                    }
                }

                if (bankInfo != null) {
                    activity6.bankInfo = bankInfo
                    val bankCardItem1: ModelBankCardItem1? = activity6.bankCardItem
                    if (bankCardItem1 != null) {
                        // The card item is refreshed only when it exists, so the form shows the
                        // matched bank.
                        bankCardItem1.setBankInfo(activity6.bankInfo)
                    }
                }

                // Runs whether or not a bank matched.
                activity6.checkCardBindNumbers()
            }
            21 -> {
                val orderReq = obj1 as PayByOrderReq
                val cardNo = orderReq.payerCardNo
                val activity7 = obj2 as AddNewCardWithPaymentActivity

                // A null card number leaves the input as it was.
                if (cardNo != null) {
                    activity7.etCardNo.setText(cardNo)
                }

                if (orderReq.payerBankCode != null) {
                    // The new BankInfo is assigned before its fields are filled; it is the same
                    // object, so the fields set next are seen through activity7.bankInfo.
                    val info = BankInfo()
                    activity7.bankInfo = info
                    info.bankCode = orderReq.payerBankCode
                    info.bankName = orderReq.bankName
                    info.bankUrl = orderReq.bankUrl

                    val bankCardItem1: ModelBankCardItem1? = activity7.bankCardItem
                    if (bankCardItem1 != null) {
                        bankCardItem1.setBankInfo(activity7.bankInfo)
                    }
                }

                // Both expiry strings must parse as integers; null or non-numeric text throws
                // NumberFormatException, and the CVV step below is then never reached.
                val year = Integer.parseInt(orderReq.payerCardExpiryYear)
                val month = Integer.parseInt(orderReq.payerCardExpiryMon)
                // If either value is zero or negative, the picked values and the expiry text stay
                // as they were. Example: month 7 and year 28 set the text to "07/28".
                if (year > 0 && month > 0) {
                    activity7.pickedYear = year
                    activity7.pickedMonth = month
                    val pickedMonth = activity7.pickedMonth
                    (activity7.tvExpiry as TextView).setText(
                            (if (pickedMonth < 10) "0" + pickedMonth else pickedMonth.toString()) + "/" + activity7.pickedYear)
                }

                val cvv = orderReq.payerCardCvv
                // The CVV is filled only when present.
                if (cvv != null) {
                    activity7.etCvv.setText(cvv)
                }
            }
            22 -> {
                val rewardRsp = obj1 as CommonRewardRsp
                val activity8 = obj2 as CommonClaimRewardActivity
                // The reward link opens only when set, but the activity finishes either way.
                if (!TextUtils.isEmpty(rewardRsp.androidUrl)) {
                    ActivityUtils.startActivity(IntentFactory.create(activity8, rewardRsp.androidUrl))
                }
                activity8.finish()
            }
            23 -> {
                // The dialog is shown before update fills it with the fee details from obj2.
                val activity9: BaseCoreCashierPreviewActivity<*, *> = obj1 as CoreCashierPreviewActivity
                (activity9.payMethodDialog.value as CashierPaymentFeeDetailDialog).show()
                (activity9.payMethodDialog.value as CashierPaymentFeeDetailDialog).update(obj2 as PaymentFeeDetailBean)

                // A null order number, transaction type or sub type is sent as an empty string, so
                // every tracking parameter has a value.
                StatisticsUtil.getInstance().trackClickEvent(EventPoster.newClickEvent("JalreVoCashierPreview_FeeNotice_Click", "module_name", "Cashier")
                        .add("OrderNo", activity9.orderNo ?: "")
                        .add("TransType", activity9.transType ?: "")
                        .add("SubTransType", activity9.getSubTransType() ?: ""))
            }
            24 -> {
                // Same pattern as selector 23, but for the tax detail dialog and a tax click
                // event.
                val activity10: BaseCoreCashierPreviewActivity<*, *> = obj1 as CoreCashierPreviewActivity
                (activity10.confirmDialog.value as CashierPaymentTaxDetailDialog).show()
                (activity10.confirmDialog.value as CashierPaymentTaxDetailDialog).update(obj2 as CashierTaxDetailBean)

                StatisticsUtil.getInstance().trackClickEvent(EventPoster.newClickEvent("JalreVoCashierPreview_TaxNotice_Click", "module_name", "Cashier")
                        .add("OrderNo", activity10.orderNo ?: "")
                        .add("TransType", activity10.transType ?: "")
                        .add("SubTransType", activity10.getSubTransType() ?: ""))
            }
            25 -> {
                val cardInfoReq = obj1 as PayByOrderReq
                val cardNo2 = cardInfoReq.payerCardNo
                val fragment2 = obj2 as AddBankCardFragmentV2

                // Mirrors selector 21 for the fragment; each input getter may return null, and any
                // null input is skipped.
                if (cardNo2 != null) {
                    val cardTextInput: TextView? = fragment2.getCardNoInput()
                    if (cardTextInput != null) {
                        cardTextInput.setText(cardNo2)
                    }
                }

                // Unlike selector 21, no bank card item is refreshed here; only the fragment's
                // bankInfo is replaced.
                if (cardInfoReq.payerBankCode != null) {
                    val info = BankInfo()
                    fragment2.bankInfo = info
                    info.bankCode = cardInfoReq.payerBankCode
                    info.bankName = cardInfoReq.bankName
                    info.bankUrl = cardInfoReq.bankUrl
                }

                // Same parse rule as selector 21: bad text throws before the CVV step, and
                // non-positive values leave the expiry alone; padTwoDigits formats the month.
                val year2 = Integer.parseInt(cardInfoReq.payerCardExpiryYear)
                val month2 = Integer.parseInt(cardInfoReq.payerCardExpiryMon)
                if (year2 > 0 && month2 > 0) {
                    fragment2.expiryYear = year2
                    fragment2.expiryMonth = month2
                    val expiryTextInput: TextView? = fragment2.getExpiryInput()
                    if (expiryTextInput != null) {
                        expiryTextInput.setText(AddBankCardFragmentV2.padTwoDigits(fragment2.expiryMonth) + "/" + fragment2.expiryYear)
                    }
                }

                val cvv2 = cardInfoReq.payerCardCvv
                if (cvv2 != null) {
                    val cvvTextInput: TextView? = fragment2.getCvvInput()
                    if (cvvTextInput != null) {
                        cvvTextInput.setText(cvv2)
                    }
                }
            }
            // The dialog's static onBorrowClick gets the dialog, the string from obj2 and the
            // clicked view.
            26 -> CalcReturnSendCouponDialog.onBorrowClick(obj1 as CalcReturnSendCouponDialog, obj2 as String, view)
            // The wrapped listener in obj2 is handed to the static onSelectionClick together with
            // the selection view.
            27 -> ModelItemSelection.onSelectionClick(obj1 as ModelItemSelection, obj2 as View.OnClickListener, view)
            28 -> {
                // The generic cast is unchecked, so a wrong item type shows up only where the
                // selected item is used.
                val fragment = obj1 as PickStateDialogFragment<Any?>
                val listener = fragment.areaSelectedListener
                // Without a listener or items, the click leaves the dialog open; otherwise the
                // wheel's current item is reported and then the dialog closes.
                if (listener != null && fragment.items != null) {
                    listener.onAreaSelected((obj2 as WheelView<Any?>).getSelectionItem())
                    // Dismissing while allowing state loss avoids the IllegalStateException that a
                    // normal dismiss throws after the host has saved its state.
                    fragment.dismissAllowingStateLoss()
                }
            }
            else -> {
                // Reached by every selector without its own branch, including 17.
                val window = obj2 as OperatorSelectNewPopWindow
                val inputLayout = obj1 as ModelMobileWithIconInputLayout
                // As the layout's own selector click: ignored while the icon is not clickable,
                // otherwise the contact icon shows, the keyboard hides and the popup drops below.
                if (inputLayout.operatorIconClickable) {
                    inputLayout.showContactIv(show = true, hideKeyboard = true)
                    // The popup opens right under the clicked view, with no offset and bottom
                    // gravity.
                    window.showAsDropDown(view, 0, 0, android.view.Gravity.BOTTOM)
                }
            }
        }
    }
}
