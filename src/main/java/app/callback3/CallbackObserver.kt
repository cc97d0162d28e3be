/*
 * Delivers the outcome of one asynchronous request to one of many screens, presenters or dialogs,
 * chosen by the integer kind fixed at construction. Every BaseObserver callback here switches on
 * that same kind, casts the stored target to the type that kind expects and drives it: filling
 * detail views, toggling visibility, showing toasts or dialogs, or forwarding to a presenter's
 * view. onSubscribe hands over the Disposable first, then the outcome callbacks follow. Kinds 21,
 * 22, 23, 26, 27 and 28 are delegated to private handlers at the end. A kind outside 0 to 28
 * reaches the merchant list branch, and a target of the wrong type fails its cast.
 */
package app.callback3

import app.valrebex.ui.ActionClickListener
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPinFragment
import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import com.galviza.jalrevo.contacts.bean.resp.QueryRecipientRelationshipListResp
import com.galviza.jalrevo.contacts.contract.LocalContactsListContract.IView as IView
import com.galviza.jalrevo.contacts.databinding.CtAddNewFaveActivityBinding
import com.galviza.jalrevo.contacts.ui.activity.AddContactActivity
import com.galviza.jalrevo.contacts.ui.activity.AddNewFaveActivity
import com.galviza.jalrevo.contacts.ui.activity.ContactMenuActivity
import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity
import com.galviza.jalrevo.contacts.ui.activity.ContactSearchOrScanResultActivity
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsListActivity
import com.galviza.jalrevo.contacts.ui.activity.SetContactRemarkActivity
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.PaymentMethodResp
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.CoreCommentResp
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp
import com.galviza.jalrevo.core.bean.rsp.PayFailResultAdRsp
import com.galviza.jalrevo.core.bean.rsp.PayMerchantOrderAddRsp
import com.galviza.jalrevo.core.bean.rsp.PayMoneyToJalrevoBusinessDetailRsp
import com.galviza.jalrevo.core.bean.rsp.PayJalreVoBusinessOrderAddRsp
import com.galviza.jalrevo.core.bean.rsp.QueryMemberEmailRsp
import com.galviza.jalrevo.core.bean.rsp.UssdListRsp
import com.galviza.jalrevo.core.db.entity.RequestContact
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.dialog.CommentTicketDialog
import com.galviza.jalrevo.core.service.RequestContactDeleteService
import com.galviza.jalrevo.core.ui.activity.CoreCommentActivity
import com.galviza.jalrevo.core.ui.activity.CoreUssdListActivity
import com.galviza.jalrevo.core.viewmodel.FailResultPageAdView
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import com.galviza.jalrevo.credit.bean.resp.OcActivityConfigData
import com.galviza.jalrevo.credit.bean.resp.OcActivityConfigResp
import com.galviza.jalrevo.credit.ui.dialog.CLDoubleResultRetainDialog
import com.galviza.jalrevo.credit.ui.dialog.RepayRemindDialog
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Strings as StringIds
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.device.ui.activity.DeviceDetail2Activity
import com.galviza.jalrevo.main.export.bean.rsp.CommissionOrderDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.MerchantOrderDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantListResp
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp
import com.galviza.jalrevo.send_money.bean.QueryRecordResp
import com.galviza.jalrevo.send_money.contract.CollectMoneyResultContract.IView as CollectMoneyResultIView
import com.galviza.jalrevo.send_money.contract.MoneyTransferRecordContract.IView as MoneyTransferRecordIView
import com.galviza.jalrevo.send_money.contract.TransferToMobileContract.IView as TransferToMobileIView
import com.galviza.jalrevo.ui.activity.detail.CommissionDetailActivity
import com.galviza.jalrevo.ui.activity.detail.MerchantOrderDetailActivity
import com.galviza.jalrevo.ui.activity.detail.OfflineQrPaymenttDetailActivity
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessPreviewActivity
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessResultActivity
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToPartnerPreviewActivity
import com.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment
import com.galviza.jalrevo.ui.activity.settings.AboutActivity
import com.galviza.jalrevo.ui.activity.test.NetworkTraceActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantListActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.contacts.AddFaveClickListener
import app.resources.ids.ColorResources
import app.resources.ids.DrawableResources
import app.resources.ids.IdResources
import app.contacts2.QueryRelationShipSuspendLambda
import app.resources9.ResourceIds as CoreStrings
import app.dialog3.MessageDialog
import app.dialog3.DialogBuilder as MessageDialogBuilder
import app.image.ImageRequestOptions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import app.callback.DismissDispatcher
import app.update.LocationManager2
import logging.LogUtils
import mainres.MainStrings
import app.callbacks2.MerchantOrderClickListener
import org.greenrobot.eventbus.EventBus
import app.common.prefs.AppUtils2
import contacts.presenter.LocalContactsPresenter
import app.sendmoney.CollectMoneyResultPresenter
import app.sendmoney.MoneyTransferRecordPresenter
import app.sendmoney.TransferToMobilePresenter
import app.theme.ColorRes2 as ColorRes
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper as GsonProvider
import app.util.SharedInstance

/**
 * One observer for many screens: [callbackKind] selects how the result is handed to [callbackTarget].
 */
class CallbackObserver(@JvmField val callbackTarget: Any, @JvmField val callbackKind: Int) :
    BaseObserver<Any?>() {
    /**
     * Each kind casts result to its own response type. A nullable cast (marked ?) lets a null
     * result through to an explicit check, while a non-null cast throws on null. Many detail kinds
     * close the loading dialog before inspecting isSuccess, so it closes on both outcomes. They
     * report an unsuccessful response through respMsg as a toast or an error dialog.
     */
    override fun onSuccess(result: Any?) {
        when (callbackKind) {
            0 -> {
                // Kind 0 drives an ad slot on a payment failure page. A successful response with
                // non-empty data shows the view and passes data as its slot id. A successful
                // response with empty data hides it. A null or unsuccessful response leaves the
                // visibility as it was, and onFailure only toasts the message.
                val resp = result as PayFailResultAdRsp?
                if (resp != null && resp.isSuccess) {
                    if (!TextUtils.isEmpty(resp.data)) {
                        (callbackTarget as FailResultPageAdView).visibility = View.VISIBLE
                        callbackTarget.setSlotId(resp.data)
                    } else {
                        (callbackTarget as FailResultPageAdView).visibility = View.GONE
                    }
                }
            }

            1 -> {
                // Kind 1 records whether an email is on file for the one-time-code view. hasEmail
                // becomes true only for a successful response with non-empty data, which is also
                // copied into email. An empty value or an unsuccessful response sets it false and
                // keeps the previous email. updateEmailVisibility runs on every path, so the view
                // follows the flag.
                val resp = result as QueryMemberEmailRsp
                val target = callbackTarget as OneTimeCodeV2View
                if (resp.isSuccess) {
                    if (!TextUtils.isEmpty(resp.data)) {
                        target.email = resp.data
                        target.hasEmail = true
                    } else {
                        target.hasEmail = false
                    }
                } else {
                    target.hasEmail = false
                }
                target.updateEmailVisibility()
            }

            2 -> {
                // Kind 2 draws a commission order detail. The loading dialog closes before the
                // success check, so it goes away whether the rows are drawn or the error dialog
                // opens. A successful response with null data closes it and leaves every row
                // untouched.
                val resp = result as CommonBeanResult<*>
                val target = callbackTarget as CommissionDetailActivity

                target.showLoadingDialog(false)

                if (resp.isSuccess) {
                    val rsp = resp.data as CommissionOrderDetailRsp?
                    if (rsp != null) {
                        target.titleView.icon.apply {
                            setImageResource(DrawableIds.cv_bill_default_icon)
                        }
                        target.titleView.titleText.setText(MainStrings.main_from_jalrevo)
                        val cashCount = rsp.commissionCash
                        // The header always shows the commission as incoming: a plus sign is
                        // prefixed to formatAmount of commissionCash, and the state is fixed to
                        // completed whatever the response says. The amount, cash and total rows
                        // below all show the same commissionCash through formatCurrency with the
                        // flag true. Only the points row reads commissionPoints.
                        target.titleView.tradeAmountText.text = "+${CommonUtils.formatAmount(cashCount)}"
                        target.titleView.tradeStateText.setText(CoreStrings.core_completed)
                        target.amountItem.titleText.apply {
                            setText(CoreStrings.core_amount)
                            isAllCaps = true
                        }
                        target.amountItem.contentText.text =
                            CommonUtils.formatCurrency(rsp.commissionCash, true)
                        target.amountItem.titleText.setTextColor(
                            target.resources.getColor(
                                ColorRes.ppColorTextPrimary
                            )
                        )
                        target.amountItem.contentText.setTextColor(
                            target.resources.getColor(
                                ColorRes.ppColorTextPrimary
                            )
                        )
                        // cash
                        target.cashItem.titleText.apply {
                            setText(MainStrings.main_commission_cash)
                            isAllCaps = true
                        }
                        target.cashItem.contentText.text = CommonUtils.formatCurrency(
                            rsp.commissionCash,
                            true
                        )
                        // points
                        target.pointsItem.titleText.apply {
                            setText(MainStrings.main_commission_points)
                            isAllCaps = true
                        }
                        // Points are formatted with formatYuanAmount rather than formatCurrency
                        // and coloured with the error colour. This sets them apart from the amount
                        // and total rows, which are given the text-primary and primary colours.
                        target.pointsItem.contentText.text =
                            CommonUtils.formatYuanAmount(rsp.commissionPoints)
                        target.pointsItem.contentText.setTextColor(
                            target.resources.getColor(
                                ColorRes.ppColorError
                            )
                        )

                        target.totalItem.titleText.apply {
                            setText(CoreStrings.core_total)
                            isAllCaps = true
                            setTextColor(
                                target.resources.getColor(
                                    ColorRes.ppColorPrimary
                                )
                            )
                        }
                        target.totalItem.contentText.apply {
                            setTextColor(target.resources.getColor(ColorRes.ppColorPrimary))
                            text = CommonUtils.formatCurrency(rsp.commissionCash, true)
                        }

                        target.billTypeItem.titleText.setText(CoreStrings.core_payment_type)
                        // secondaryText keeps the raw paymentType code, while the visible label is
                        // chosen from it: "22" gives the cash-in string, "23" cash-out and "24"
                        // merchant payment. Any other code, null included, leaves the content text
                        // unchanged.
                        target.secondaryText = rsp.paymentType
                        if ("22" == rsp.paymentType) {
                            target.billTypeItem.contentText.setText(CoreStrings.core_p2p_cash_in)
                        } else if ("23" == rsp.paymentType) {
                            target.billTypeItem.contentText.setText(CoreStrings.core_p2p_cash_out)
                        } else if ("24" == rsp.paymentType) {
                            target.billTypeItem.contentText.setText(MainStrings.main_merchant_payment)
                        }
                        target.locationItem.titleText.setText(MainStrings.main_transaction_location)
                        // TextUtils.isEmpty is true for both null and "", so a missing address
                        // hides the whole location row. Otherwise the address is shown and the
                        // row's visibility is not touched.
                        if (TextUtils.isEmpty(rsp.tradeAddress)) {
                            target.locationItem.visibility = View.GONE
                        } else {
                            target.locationItem.contentText.text = rsp.tradeAddress
                        }
                        val ref = rsp.referenceNumber
                        // The reference number is stored in tertiaryText as well as shown by
                        // refNoView, so both carry the same value. The post date uses createTime
                        // and the transaction date uses transactionTime, each formatted by
                        // formatRelativeDateTime and inserted into its format string.
                        target.tertiaryText = ref
                        target.refNoView.setMessage(ref)
                        target.postDateView.text =
                            target.getString(
                                CoreStrings.core_create_time_s,
                                CommonUtils.formatRelativeDateTime(rsp.createTime)
                            )
                        target.transactionDateView.text =
                            target.getString(
                                CoreStrings.core_transaction_date,
                                CommonUtils.formatRelativeDateTime(rsp.transactionTime)
                            )
                    }
                } else {
                    CommissionDetailActivity.showErrorDialog(target, resp.respMsg)
                }
            }

            3 -> {
                // Kind 3 draws a merchant order detail in one of two layouts chosen by orderType.
                // "00", compared ignoring case, selects the refund layout. Any other value selects
                // the merchant payment layout, including null, because a null orderType never
                // equals "00". As in kind 2, the loading dialog closes before the success check.
                val resp = result as CommonBeanResult<*>
                val target = callbackTarget as MerchantOrderDetailActivity
                target.showLoadingDialog(false)

                if (resp.isSuccess) {
                    val rsp = resp.data as MerchantOrderDetailRsp?
                    if (rsp != null) {
                        if ("00".equals(rsp.orderType, ignoreCase = true)) {
                            // refund
                            target.titleView.icon.apply {
                                setImageResource(DrawableIds.cv_jalrevo_icon_circle_purple)
                            }
                            target.titleView.titleText.setText(MainStrings.main_from_jalrevo)
                            // In the refund layout the header shows payAmount with a plus sign,
                            // while the amount row shows orderAmount. The two figures come from
                            // different fields and need not match.
                            target.titleView.tradeAmountText.text =
                                "+" + CommonUtils.formatAmount(rsp.payAmount)
                            target.amountItem.titleText.setText(CoreStrings.core_amount)
                            target.amountItem.contentText.text = CommonUtils.formatCurrency(
                                rsp.orderAmount,
                                true
                            )
                            // orderStatus 5 marks the refund as failed and greys the amount row
                            // through disableColors. Every other status reads completed and gives
                            // the amount row text-primary colours. A non-empty orderDesc then
                            // replaces the state text set here, whatever the status.
                            if (rsp.orderStatus == 5) {
                                target.titleView.tradeStateText.setText(CoreStrings.core_failed)
                                target.amountItem.disableColors()
                            } else {
                                target.titleView.tradeStateText.setText(CoreStrings.core_completed)

                                target.amountItem.titleText.setTextColor(
                                    target.resources
                                        .getColor(ColorRes.ppColorTextPrimary)
                                )
                                target.amountItem.contentText.setTextColor(
                                    target.resources
                                        .getColor(ColorRes.ppColorTextPrimary)
                                )
                            }
                            if (!TextUtils.isEmpty(rsp.orderDesc)) {
                                target.titleView.tradeStateText.text = rsp.orderDesc
                            }
                            // A refund has no fee, points, total or payment method to show, so
                            // those rows are hidden and the origin order view is shown in their
                            // place. The bill type row always reads refund.
                            target.feeItem.visibility = View.GONE
                            target.pointUsedItem.visibility = View.GONE
                            target.pointEarnedItem.visibility = View.GONE
                            target.totalItem.visibility = View.GONE
                            target.paymentMethodItem.visibility = View.GONE
                            target.billTypeItem.titleText.setText(CoreStrings.core_payment_type)
                            target.billTypeItem.contentText.setText(CoreStrings.core_refund)
                            target.originOrderView.visibility = View.VISIBLE
                            val orderId = rsp.refundOrderId
                            // Only a non-empty refundOrderId gets the two-colour text and a
                            // listener. The label is drawn in the disabled colour and the id in
                            // the primary colour, and the ActionClickListener uses action 4 and
                            // carries the id. With an empty id the view stays visible with its
                            // existing text, and no listener is set here.
                            if (!TextUtils.isEmpty(orderId)) {
                                val spannableString = SpanUtils()
                                    .append(target.getString(CoreStrings.core_original_reference_no))
                                    .setForegroundColor(
                                        target.resources.getColor(
                                            ColorRes.ppColorTextDisable
                                        )
                                    )
                                    .append(rsp.refundOrderId)
                                    .setForegroundColor(
                                        target.resources.getColor(
                                            ColorRes.ppColorPrimary
                                        )
                                    )
                                    .create()
                                target.originOrderView.text = spannableString
                                target.originOrderView.setOnClickListener(
                                    ActionClickListener(
                                        4,
                                        target,
                                        orderId
                                    )
                                )
                            }
                            // Refunds show the order number as the reference, createTime as the
                            // post date and updateTime as the transaction date, both dates through
                            // formatDateTimeShort. The download icon is shown for every refund,
                            // unlike the payment layout, where it depends on the status
                            // description.
                            val ref = rsp.orderNo
                            target.refNoView.setMessage(ref)
                            target.postDateView.text =
                                target.getString(
                                    CoreStrings.core_post_date,
                                    CommonUtils.formatDateTimeShort(rsp.createTime)
                                )
                            target.transactionDateView.text =
                                target.getString(
                                    CoreStrings.core_transaction_date,
                                    CommonUtils.formatDateTimeShort(rsp.updateTime)
                                )
                            target.titleView.downloadIcon.visibility = View.VISIBLE
                        } else {
                            // An empty logo URL uses the default merchant drawable directly,
                            // without starting a load. Otherwise Glide loads the URL with a circle
                            // crop and uses the same default drawable as placeholder and on error.
                            // The icon therefore shows the default while loading and after a
                            // failed load.
                            if (TextUtils.isEmpty(rsp.merchantLogoUrl)) {
                                target.titleView.icon
                                    .setImageResource(DrawableIds.cv_default_merchat)
                            } else {
                                val options = ImageRequestOptions()
                                    .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                                    .error(DrawableIds.cv_default_merchat)
                                    .placeholder(DrawableIds.cv_default_merchat)
                                com.bumptech.glide.Glide.with(target.titleView.icon).load(
                                    Uri.parse(
                                        rsp.merchantLogoUrl
                                    )
                                ).apply(options).into(target.titleView.icon)
                            }
                            target.titleView.titleText
                                .text = rsp.merchantName
                            // The payment header shows payAmount with a minus sign. The state text
                            // is the server's orderStatusDesc as it arrives, not a local string.
                            target.titleView.tradeAmountText.text =
                                "-" + CommonUtils.formatAmount(
                                    rsp.payAmount
                                )
                            val status = rsp.orderStatusDesc
                            target.titleView.tradeStateText.text = status
                            target.amountItem.titleText.setText(CoreStrings.core_amount)
                            target.amountItem.contentText.text = CommonUtils
                                .formatCurrency(rsp.orderAmount, true)

                            target.amountItem.titleText
                                .setTextColor(
                                    target.resources
                                        .getColor(ColorRes.ppColorTextPrimary)
                                )
                            target.amountItem.contentText.setTextColor(
                                target.resources
                                    .getColor(ColorRes.ppColorTextPrimary)
                            )
                            target.feeItem.titleText.setText(CoreStrings.core_fee)
                            target.feeItem.titleText.isAllCaps = true
                            // The fee row shows payerFee plus payerVat, and the tips from
                            // formatVatFee explain the VAT part. The row is visible only when the
                            // sum is above zero: fee 0 and VAT 0 hide it, while fee 0 and VAT 5
                            // show it with a sum of 5. The points used and points earned rows
                            // follow the same rule on loyaltyPoint and returnPoint.
                            target.feeItem.contentText.text = CommonUtils.formatCurrency(
                                rsp.payerFee + rsp.payerVat,
                                true
                            )
                            val vatAlert = CommonUtils.formatVatFee(
                                target, rsp.payerVat
                            )
                            target.feeItem.setTips(vatAlert)
                            target.feeItem.visibility = if (rsp.payerFee + rsp.payerVat > 0L) View.VISIBLE else View.GONE
                            target.pointUsedItem.titleText.setText(CoreStrings.core_points_used)
                            target.pointUsedItem.titleText.isAllCaps = true
                            target.pointUsedItem.contentText.setTextColor(
                                target.resources.getColor(ColorRes.ppColorError)
                            )
                            target.pointUsedItem.contentText.text = CommonUtils.formatYuanAmount(
                                rsp.loyaltyPoint
                            )
                            target.pointUsedItem.visibility = if (rsp.loyaltyPoint > 0L) View.VISIBLE else View.GONE

                            target.pointEarnedItem.titleText.setText(CoreStrings.core_points_earned)
                            target.pointEarnedItem.titleText
                                .isAllCaps = true
                            target.pointEarnedItem.contentText.setTextColor(
                                target.resources.getColor(ColorRes.ppColorError)
                            )
                            target.pointEarnedItem.contentText.text = CommonUtils.formatYuanAmount(
                                rsp.returnPoint
                            )
                            target.pointEarnedItem.visibility = if (rsp.returnPoint > 0L) View.VISIBLE else View.GONE

                            // coupon
                            target.couponItem.titleText.setText(CoreStrings.core_coupon)
                            target.couponItem.titleText.isAllCaps = true
                            // The coupon row is made visible only when couponAmount is positive,
                            // and couponId is shown in its remark through the id format string. A
                            // zero or negative amount leaves the row's visibility as laid out.
                            if (rsp.couponAmount > 0L) {
                                target.couponItem.visibility = View.VISIBLE
                                target.couponItem.contentText.text = CommonUtils.formatCurrency(
                                    rsp.couponAmount,
                                    true
                                )
                                target.couponItem
                                    .setRemark(
                                        target.resources.getString(
                                            CoreStrings.core_id_with_colon, rsp.couponId
                                        )
                                    )
                            }

                            // total amount
                            target.totalItem.titleText.setText(CoreStrings.core_total)
                            target.totalItem.titleText
                                .isAllCaps = true
                            target.totalItem.titleText
                                .setTextColor(
                                    target.resources
                                        .getColor(ColorRes.ppColorPrimary)
                                )
                            target.totalItem.contentText
                                .setTextColor(
                                    target.resources
                                        .getColor(ColorRes.ppColorPrimary)
                                )
                            // The total row shows totalAmount. This field is separate from
                            // orderAmount, shown in the amount row, and from payAmount, shown in
                            // the header.
                            target.totalItem.contentText
                                .text = CommonUtils.formatCurrency(rsp.totalAmount, true)

                            // refund status
                            if (rsp.orderStatus == 5 || rsp.orderStatus == 4) {
                                target.refundItem.visibility = View.VISIBLE
                                target.refundItem.titleText
                                    .setText(CoreStrings.core_refund)
                                target.refundItem.contentText.setText(
                                    if (rsp.orderStatus == 4) CoreStrings.core_success else CoreStrings.core_failed
                                )
                            }
                            target.billTypeItem.titleText
                                .setText(CoreStrings.core_payment_type)
                            target.billTypeItem.contentText
                                .setText(MainStrings.main_merchant_payment)

                            // payment method
                            target.paymentMethodItem.titleText
                                .setText(CoreStrings.core_pay_method)
                            // The payment method row is filled by PaymentMethodUtils from the
                            // payer account type, bank name, bankUrl and payer card number.
                            com.galviza.jalrevo.core.util.PaymentMethodUtils.showPaymentMethod(
                                target.paymentMethodItem, rsp.payerAccountType, rsp.bankName,
                                rsp.bankUrl, rsp.payerCardNo
                            )
                            val ref = rsp.orderNo
                            target.refNoView.setMessage(ref)
                            target.postDateView.text = target.getString(
                                CoreStrings.core_post_date,
                                CommonUtils.formatDateTimeShort(
                                    rsp.createTime
                                )
                            )
                            target.transactionDateView
                                .text =
                                target.getString(
                                    CoreStrings.core_transaction_date,
                                    CommonUtils
                                        .formatDateTimeShort(rsp.updateTime)
                                )

                            // Status 3 or 6 greys out the amount, fee, points and total rows
                            // through disableColors. The payment method and bill type rows are
                            // greyed through changeViewToGrayState. The greying runs after all
                            // values are set, so it applies to the final text.
                            if (rsp.orderStatus == 3 || rsp.orderStatus == 6) {
                                target.amountItem.disableColors()
                                target.feeItem.disableColors()
                                target.pointUsedItem.disableColors()
                                target.pointEarnedItem.disableColors()
                                target.totalItem.disableColors()
                                target.paymentMethodItem.changeViewToGrayState()
                                target.billTypeItem.changeViewToGrayState()
                            }

                            // failed message
                            if (!TextUtils.isEmpty(rsp.errorMessage) && rsp.orderStatus == 3) {
                                target.failReasonView
                                    .text = rsp.errorMessage
                                target.failReasonContainer
                                    .visibility = View.VISIBLE
                            }

                            // contact service
                            if (rsp.orderStatus == 3) {
                                // Only status 3 shows the contact-service area, and a click on its
                                // text goes to MerchantOrderClickListener with action 1. The fail
                                // reason above is shown only when the status is 3 and errorMessage
                                // is non-empty.
                                target.contactServiceArea.visibility = View.VISIBLE
                                target.contactServiceText.setOnClickListener(
                                    MerchantOrderClickListener(
                                        target, 1
                                    )
                                )
                            }

                            // Status descriptions are compared ignoring case. A pending
                            // description hides the pending message view. Only complete,
                            // completed, fail or failed make the download icon visible here, and a
                            // null description matches none of them.
                            if ("pending".equals(rsp.orderStatusDesc, ignoreCase = true)) {
                                target.pendingMessageView.visibility = View.GONE
                            }
                            if ("Complete".equals(rsp.orderStatusDesc, ignoreCase = true)
                                || "Completed".equals(rsp.orderStatusDesc, ignoreCase = true)
                                || "Fail".equals(rsp.orderStatusDesc, ignoreCase = true)
                                || "Failed".equals(rsp.orderStatusDesc, ignoreCase = true)
                            ) {
                                target.titleView.downloadIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // An unsuccessful response opens the activity's error dialog with respMsg.
                    // onFailure does the same with the failure message.
                    MerchantOrderDetailActivity.showErrorDialog(target, resp.respMsg)
                }
            }

            4 -> {
                // Kind 4 draws an offline QR payment detail. The response data is stored as
                // detailRsp before any check, so the activity holds it even when it is null. Views
                // are filled only when the data is non-null and the activity is still alive,
                // whatever isSuccess says. The loading dialog is closed at the end on every path.
                val resp = result as CommonBeanResult<*>
                val target = callbackTarget as OfflineQrPaymenttDetailActivity
                target.detailRsp = resp.data as PayMoneyToJalrevoBusinessDetailRsp?
                if (target.detailRsp != null
                    && AppCommonUtils.isActivityAlive(target)
                ) {
                    // The order date and the post date both come from createTime, each formatted
                    // by formatDateTimeShort into its own format string.
                    target.tradingNumberView.setMessage(target.detailRsp!!.orderId);
                    target.orderDateView.setText(target.getString(CoreStrings.core_transaction_date,
                        CommonUtils.formatDateTimeShort(target.detailRsp!!.createTime)));
                    target.postDateView.setText(target.getString(
                        CoreStrings.core_post_date,
                        CommonUtils.formatDateTimeShort(target.detailRsp!!.createTime)
                    ));
                    // Amount and total start with the same amount. The total is overwritten
                    // further down with recipientAmount or payAmount, depending on the direction
                    // of the payment.
                    target.amountList.amount.setContent(CommonUtils.formatAmount(target.detailRsp!!.amount));
                    target.amountList.total.setContent(CommonUtils.formatAmount(target.detailRsp!!.amount));

                    // The fee row sums payFee and taxFee and passes false as the second argument
                    // of formatCurrency, unlike the coupon row below, which passes true. The VAT
                    // tips come from taxFee alone.
                    target.amountList.fee.contentText
                        .text = CommonUtils.formatCurrency(target.detailRsp!!.payFee + target.detailRsp!!.taxFee, false);
                    target.amountList.fee
                        .setTips(CommonUtils.formatVatFee(target, target.detailRsp!!.taxFee));

                    // The points rows prefix "P " to the raw counts without further formatting, so
                    // a deductPoint of 30 shows "P 30".
                    target.amountList.pointsUsed
                        .setContent("P " + target.detailRsp!!.deductPoint);
                    target.amountList.pointsEarned
                        .setContent("P " + target.detailRsp!!.redeemPoint);
                    // The coupon row is shown only for a positive couponAmount, with "- " before
                    // the formatted amount, and is hidden otherwise. The discount row follows the
                    // same rule on discountAmount but uses formatAmount without a sign.
                    if (target.detailRsp!!.couponAmount > 0L) {
                        target.amountList
                            .coupon.visibility = View.VISIBLE;
                        target.amountList.coupon
                            .setContent(
                                "- " + CommonUtils.formatCurrency(
                                    target.detailRsp!!.couponAmount, true
                                )
                            );
                    } else {
                        target.amountList.coupon.visibility = View.GONE;
                    }
                    val discountAmount = target.detailRsp!!.discountAmount;
                    if (discountAmount > 0L) {
                        target.amountList.discount.setContent(CommonUtils.formatAmount(discountAmount));
                        target.amountList.discount.visibility = View.VISIBLE;
                    } else {
                        target.amountList.discount.visibility = View.GONE;
                    }

                    target.transTypeView.contentText
                        .setText(CoreStrings.core_pay_to_palmpaybusiness);
                    target.titleInfo.tradeStateText
                        .text = target.detailRsp!!.orderStatusDesc;
                    // The direction is decided by comparing the signed-in user's balance account
                    // id with recipientAccountId. A match means the user received the money: the
                    // header shows plus recipientAmount, the total becomes recipientAmount and the
                    // title names the sender. Otherwise the payment is treated as outgoing, with
                    // minus payAmount and the recipient named. An empty balance id also counts as
                    // outgoing.
                    val balanceAccountId = BaseApplication.getInstance().getUser()
                        .getBalanceAccountId();
                    if (!TextUtils.isEmpty(balanceAccountId)
                        && balanceAccountId == target.detailRsp!!.recipientAccountId
                    ) {
                        target.titleInfo.tradeAmountText
                            .text =
                            "+" + CommonUtils.formatAmount(
                                target.detailRsp!!.recipientAmount
                            )
                        target.amountList.total.setContent(
                            CommonUtils.formatAmount(target.detailRsp!!.recipientAmount));

                        // Phone numbers in the title have the country prefix removed before
                        // formatPhoneMasked, which is called with false as its second argument.
                        // The sender is named by nickname and the recipient by first name.
                        target.titleInfo.titleText
                            .text =
                            target.getString(
                                CoreStrings.core_from_s,
                                target.detailRsp!!.senderNickname,
                                AppCommonUtils.formatPhoneMasked(
                                    AppCommonUtils
                                        .removeCountryPrefix(
                                            target.detailRsp!!.senderPhone
                                        ), false
                                )
                            );
                    } else {
                        target.titleInfo.tradeAmountText
                            .text =
                            "-" + CommonUtils.formatAmount(
                                target.detailRsp!!.payAmount
                            )
                        target.amountList.total.setContent(
                            CommonUtils.formatAmount(target.detailRsp!!.payAmount));

                        target.titleInfo.titleText
                            .text =
                            target.getString(
                                CoreStrings.core_to_s,
                                target.detailRsp!!.recipientFirstName,
                                AppCommonUtils.formatPhoneMasked(
                                    AppCommonUtils
                                        .removeCountryPrefix(
                                            target.detailRsp!!.recipientPhone
                                        ), false
                                )
                            );
                    }
                    // Only a fail or failed description, compared ignoring case, builds an
                    // OrderInfoForCustomerService for the report item. It takes its figures from
                    // the detail, labels the payment type with the fund string and widens the
                    // point counts to Long. Other statuses leave the report item without this
                    // data.
                    if ("fail".equals(target.detailRsp!!.orderStatusDesc, ignoreCase = true)
                        || "failed".equals(target.detailRsp!!.orderStatusDesc, ignoreCase = true)
                    ) {
                        val orderInfo = OrderInfoForCustomerService();
                        orderInfo.paymentType = target.getString(CoreStrings.core_fund);
                        orderInfo.time = target.detailRsp!!.createTime;
                        orderInfo.amount = target.detailRsp!!.payAmount;
                        orderInfo.fee = target.detailRsp!!.payFee;
                        orderInfo.orderNumber = target.detailRsp!!.orderId;
                        orderInfo.orderStatus = target.detailRsp!!.orderStatusDesc;
                        orderInfo.vat = target.detailRsp!!.taxFee;
                        orderInfo.pointsUsed = target.detailRsp!!.deductPoint.toLong();
                        orderInfo.pointsEarned = target.detailRsp!!.redeemPoint.toLong();
                        target.reportItem.setEmailData(orderInfo);
                    }
                }
                target.showLoadingDialog(false)
            }

            5 -> {
                result as User
                callbackTarget as EnableCashBoxAutoSaveActivity
            }

            6 -> {
                result as User
                callbackTarget as IdentityVerificationActivity
            }

            7 -> {
                // Kind 7 copies the user's mobile money tier into the exposure tracker's real-name
                // info and rebinds it. Nothing changes when the tracker is null, the user result
                // is null, the tier is empty or the tracker holds no auth info. The existing
                // object is changed in place before bindAuthInfo.
                val resp = result as User?
                val holder = (callbackTarget as JalreVoLevelV2Activity).exposureTracker
                if (holder != null) {
                    var bindChannelName: String? = null
                    if (resp != null) {
                        bindChannelName = resp.getMobileMoneyAccountTier()
                    }
                    if (!TextUtils.isEmpty(bindChannelName)) {
                        val authInfo = holder.realNameAuthInfo
                        if (null != authInfo) {
                            authInfo.mobileMoneyAccountTier = bindChannelName
                            holder.bindAuthInfo(authInfo)
                        }
                    }
                }
            }

            8 -> {
                // Kind 8 receives the prepared photo file. With bOriginPhoto set, the file goes
                // back through setResult and the activity finishes at once. Otherwise the file is
                // uploaded and the activity stays open. On failure the activity's gotoFail runs
                // instead.
                val file = result as File
                val target = callbackTarget as SetUserPhotoActivity
                if (target.bOriginPhoto) {
                    target.setResult("", file)
                    target.finish()
                } else {
                    target.uploadFile(file)
                }
            }

            9 -> {
                // Kind 9 forwards the phone contact list to the presenter's view, and a null view
                // drops the result. Completion also goes to the view, in place of BaseObserver's
                // onComplete.
                val resp = result as MobileContactListResp
                val view = (callbackTarget as LocalContactsPresenter).view
                if (view != null) {
                    (view as IView).showPhoneContactResp(resp)
                }
            }

            10 -> {
                // Kind 10 handles a contact search. A successful response with null data means no
                // match and reveals the no-result view. A match already marked as a friend opens
                // the profile, and any other match opens the search-or-scan result screen. An
                // unsuccessful response toasts respMsg.
                val resp = result as JalreVoContactQueryResp
                val target = callbackTarget as AddContactActivity
                target.showLoadingDialog(false)

                if (resp.isSuccess) {
                    if (resp.data == null) {
                        // show empty view
                        val viewStub: ViewStub? = target.findViewById(IdResources.no_search_result_stub)
                        // ViewStub.inflate replaces the stub in its parent. After the first empty
                        // search, findViewById therefore returns null and this check skips
                        // inflating again. The inflated layout is looked up once, cached in
                        // rootLayout and made visible on each empty result.
                        if (null != viewStub) {
                            viewStub.inflate()
                        }
                        if (null == target.rootLayout) {
                            val layout: ViewGroup? = target.findViewById(IdResources.no_search_result_view)
                            target.rootLayout = layout
                        }
                        val rootLayout: View? = target.rootLayout
                        if (null != rootLayout) {
                            rootLayout.visibility = View.VISIBLE
                        }
                    } else {
                        if (resp.data.isFriend) {
                            ContactProfileActivity.start(target, resp.data)
                        } else {
                            // The data object is marked with requestSource "2" before it is passed
                            // under the "contact" extra, so the result screen receives it with
                            // that field set.
                            val data = resp.data
                            data.requestSource = "2"
                            target.startActivity(
                                Intent(
                                    target,
                                    ContactSearchOrScanResultActivity::class.java
                                )
                                    .putExtra(
                                        "contact",
                                        data
                                    )
                            )
                        }
                    }
                } else {
                    ToastUtils.showLong(resp.respMsg)
                }
            }

            11 -> {
                // Kind 11 builds the relationship chips. Existing chips are removed before new
                // ones are added, so a repeated load does not duplicate them. An empty list skips
                // this step and keeps the old chips. An unsuccessful response or null data does
                // nothing at all.
                val resp = result as CommonListResultV2<*>
                if (resp.isSuccess) {
                    val data = resp.data
                    if (data != null) {
                        val target = callbackTarget as AddNewFaveActivity
                        if (!data.isEmpty()) {
                            val binding: CtAddNewFaveActivityBinding? = target.binding

                            binding?.flexRelationship?.removeAllViews()
                            for (i in data.indices) {
                                val resp = data[i] as QueryRecipientRelationshipListResp
                                // Each chip is a 65 by 26 dp TextView with centred 12 dp text, the
                                // relationship background and a colour state list. It is tagged
                                // with its relationship as an Integer and gets its own
                                // AddFaveClickListener with action 0.
                                val textView = TextView(target)
                                textView.layoutParams = FlexboxLayout.LayoutParams(
                                    DensityUtil.dp2px(65f),
                                    DensityUtil.dp2px(26f)
                                )
                                textView.setBackgroundResource(DrawableResources.ct_common_relationship_bg)
                                textView.setTextColor(
                                    target.resources.getColorStateList(
                                        ColorResources.ct_relationship_select_color
                                    )
                                )
                                textView.gravity = Gravity.CENTER
                                textView.text = resp.relationshipName
                                textView.tag = Integer.valueOf(resp.relationship)
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                                textView.setOnClickListener(
                                    AddFaveClickListener(
                                        target,
                                        0
                                    )
                                )
                                val binding: CtAddNewFaveActivityBinding? = target.binding
                                binding?.flexRelationship?.addView(textView)
                            }
                        }
                        // With a non-empty phone, a relationship query is started through the view
                        // model's runRequest. It uses an AddRelationShipReq built from phone and
                        // bindingMemberId, together with the view model's inviteData. This happens
                        // whether the chip list was empty or not.
                        if (!TextUtils.isEmpty(target.phone)) {
                            val model = target.viewModel as JalreVoFriendsViewModel
                            val req = AddRelationShipReq().apply {
                                phone = target.phone
                                bindingmemberid = target.bindingMemberId
                            }
                            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                                model, QueryRelationShipSuspendLambda(req, null), model.inviteData,
                                0L, false, false, 28
                            )
                        }
                    }
                }
            }

            12 -> {
                // Kind 12 finishes a contact deletion. On success, a RequestContact with the
                // current member id and the contact's member id is serialised by the shared Gson
                // instance. It is handed to RequestContactDeleteService under "contact_info".
                // Navigation then returns to the contacts list activity if that activity is in the
                // stack, and otherwise routes to "/main/home".
                val resp = result as CommonResult
                val target = callbackTarget as ContactMenuActivity

                target.showLoadingDialog(false)
                if (resp.isSuccess) {
                    val params = RequestContact().apply {
                        setMemberId(LocationManager2.getInstance().getMemberId())
                        setContactsMemberId(target.contact.contactsMemberId)
                    }
                    target.startService(
                        Intent(target, RequestContactDeleteService::class.java).putExtra(
                            "contact_info", (GsonProvider.getInstance().gson as Gson).toJson(params)
                        )
                    )
                    if (ActivityUtils.isActivityExistsInStack(JalreVoContactsListActivity::class.java)) {
                        ActivityUtils.finishToActivity(JalreVoContactsListActivity::class.java, false)
                    } else {
                        ARouter.getInstance().build("/main/home").navigation(target)
                    }
                } else {
                    ToastUtils.showLong(resp.respMsg)
                }
            }

            13 -> {
                // Kind 13 posts the updated contact from a successful remark change to the default
                // EventBus before finishing. Subscribers receive it even though this screen
                // closes.
                val resp = result as JalreVoContactQueryResp
                val target = callbackTarget as SetContactRemarkActivity
                target.showLoadingDialog(false)
                if (resp.isSuccess) {
                    EventBus.getDefault().post(resp.data)
                    target.finish()
                } else {
                    ToastUtils.showLong(resp.respMsg)
                }
            }

            14 -> {
                // Kind 14 handles a comment submission. Success shows a CommentTicketDialog with
                // the tips and image, and DismissDispatcher with action 15 is notified when it is
                // dismissed. An unsuccessful response shows a fail-styled SuccessFailBuilder
                // dialog with respMsg and a confirm button. A null response only closes the
                // loading dialog.
                val resp = result as CommonBeanResult<*>?
                val target = callbackTarget as CoreCommentActivity
                target.showLoadingDialog(false)
                if (resp != null) {
                    if (resp.isSuccess) {
                        val commentResp = resp.data as CoreCommentResp
                        val dialog = CommentTicketDialog(target, commentResp.tips, commentResp.image)
                        dialog.show()
                        dialog.setOnDismissListener(
                            DismissDispatcher(target, 15)
                        )
                    } else {
                        val builder = SuccessFailBuilder(target)
                        builder.applyFail()
                        builder.message = resp.respMsg
                        builder.nextListener = null
                        builder.buttonText = builder.context.getString(CoreStrings.core_confirm)
                        builder.build(0)
                    }
                }
            }

            15 -> {
                // Kind 15 fills the USSD list and inserts a header item whenever channelName
                // differs from the previous item. Data already ordered by channel becomes header,
                // items, header, items. Example: channels A, A, B give header A, item, item,
                // header B, item, which is five rows from three. A channel that reappears after
                // another gets a second header. A first item with a null channelName gets none,
                // because channelName starts as null.
                val resp = result as CommonListResultV2<*>
                val target = callbackTarget as CoreUssdListActivity
                target.showLoadingDialog(false)
                if (resp.isSuccess) {
                    val data = resp.data
                    if (data != null) {
                        val adapter = target.adapter
                        if (null != adapter) {
                            if (!data.isEmpty()) {
                                var channelName: String? = null
                                val end = data.size
                                val groupList: ArrayList<UssdListRsp?> = ArrayList()
                                for (i in 0 until end) {
                                    if ((data[i] as UssdListRsp).channelName
                                        != channelName
                                    ) {
                                        channelName = (data[i] as UssdListRsp).channelName
                                        // group header
                                        groupList.add(
                                            UssdListRsp(
                                                "", (data[i] as UssdListRsp).channelUrl,
                                                (data[i] as UssdListRsp).channelName, ""
                                            )
                                        )
                                    }
                                    // Every data item is added after any header it triggers. The
                                    // grouped list is the input plus one header for each change of
                                    // channel, and each header carries the channel's url and name.
                                    groupList.add(data[i] as UssdListRsp)
                                }
                                // A non-empty list is replaced by the grouped copy, and an empty
                                // one is assigned as it is. Either way notifyDataSetChanged
                                // redraws. The swipe refresh indicator is stopped on success and
                                // failure alike.
                                adapter.dataList = groupList
                            } else {
                                adapter.dataList = data as List<UssdListRsp?>
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    ToastUtils.showLong(resp.respMsg, *emptyArray<Any>())
                }
                target.getSwipeRecyclerView()?.setRefreshing(false)
            }

            16 -> {
                // Kind 16 decides one step of a dialog chain. Only a response whose data carries
                // hasAvailableCoupon true intercepts the chain. A null response, null data, or a
                // null or false flag passes on to nextChain, and with no next link nothing further
                // happens. A failure also passes on, after a toast.
                var ad: OcActivityConfigData?
                var hasAvailableCoupon = false
                val resp = result as OcActivityConfigResp?
                if (resp != null) {
                    ad = resp.data
                    if (ad != null) {
                        val available = ad.hasAvailableCoupon
                        if (available != null) {
                            hasAvailableCoupon = available
                        }
                    }
                }
                if (hasAvailableCoupon) {
                    // show this dialog and stop the chain
                    (callbackTarget as CLDoubleResultRetainDialog).interceptChain()
                } else {
                    // no coupon, hand over to the next dialog in the chain
                    (callbackTarget as CLDoubleResultRetainDialog).nextChain?.handlerChain()
                }
            }

            17 -> {
                // Kind 17 always calls updateView, passing the coupon from data, or null when the
                // response or its data is null. A failure instead toasts and dismisses the
                // reminder dialog.
                var couponItem: CouponItem? = null
                val resp = result as CommonBeanResult<*>?
                if (resp != null) {
                    couponItem = resp.data as CouponItem?
                }
                (callbackTarget as RepayRemindDialog).updateView(couponItem)
            }

            18 -> {
                // Kind 18 checks a PIN. Success hands data to handleOnSuccess with a null second
                // argument. An unsuccessful response clears the entered PIN, if the entry view
                // exists, and shows respMsg as the PIN error. onFailure does the same with its
                // message.
                val resp = result as CommonStringResult
                val target = callbackTarget as AuthPinFragment

                if (resp.isSuccess) {
                    target.handleOnSuccess(resp.data, null)
                } else {
                    val pinEntryView = target.pinEntryView
                    pinEntryView?.clearText()
                    target.showPinError(resp.respMsg)
                }
            }

            19 -> {
                // remove device
                val resp = result as CommonResult?
                if (resp!!.isSuccess) {
                    // On success, a success-styled dialog with the operation-success text is built
                    // with 2000 as its argument, and DismissDispatcher with action 20 runs when it
                    // closes. For this kind the loading dialog is closed in onComplete and
                    // onFailure, not here.
                    val target = callbackTarget as DeviceDetail2Activity
                    val dialog = SuccessFailBuilder(target)
                    dialog.applySuccess()
                    dialog.setMessageRes(StringIds.cv_operation_success)
                    dialog.dismissListener = DismissDispatcher(
                        target,
                        20
                    )
                    dialog.build(2000)
                } else {
                    ToastUtils.showLong(resp.respMsg, *emptyArray<Any>())
                }
            }

            20 -> {
                // create business order
                val resp = result as CommonBeanResult<*>
                // Kind 20 creates a business order. The loading dialog closes first. On success,
                // the orderId from the response is stored as orderNo before startPay is called.
                val target = callbackTarget as PayMoneyToJalreVoBusinessPreviewActivity
                target.showLoadingDialog(false)
                if (resp.isSuccess) {
                    val createResp = resp.data as PayJalreVoBusinessOrderAddRsp
                    val orderNo = createResp.orderId
                    target.orderNo = orderNo
                    target.startPay()
                } else {
                    ToastUtils.showLong(resp.respMsg)
                }
            }

            21 -> handleBusinessDetail(result)

            22 -> handlePartnerOrderAdd(result)

            23 -> handlePaymentMethods(result)

            24 -> {
                // Kind 24 resets the click counter to 0 whatever the Boolean result is. A failure
                // changes nothing, and the Disposable is kept in the activity's single field.
                result as Boolean
                val target = callbackTarget as AboutActivity
                target.clickCount = 0
            }

            25 -> {
                // apply voucher result
                val resp = result as ApplyVoucherResp
                // Kind 25 forwards the voucher result to the presenter's view when one is
                // attached. A failure is logged and then forwarded as an error.
                val view = (callbackTarget as CollectMoneyResultPresenter).view
                if (view != null) {
                    (view as CollectMoneyResultIView).showApplyVoucherResult(resp)
                }
            }

            26 -> handleTransferRecords(result)

            27 -> handleTransferConfig(result)

            28 -> handleCommonResult(result)

            else -> {
                // Any kind not listed above is treated as the third-party merchant list. Non-empty
                // data goes to the adapter. A successful response with null or empty data installs
                // an empty view with the no-transaction icon and message, while an unsuccessful
                // one only toasts respMsg.
                val resp = result as ThirdPartyMerchantListResp
                val target = callbackTarget as ThirdPartyMerchantListActivity
                target.showLoadingDialog(false)
                if (resp.isSuccess) {
                    if (null != resp.data && !resp.data.isEmpty()) {
                        target.merchantAdapter.setData(resp.data)
                    } else {
                        val emptyView = ModelEmptyView(target)
                        emptyView.iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history)
                        emptyView.messageTv.setText(MainStrings.main_no_bill_record)
                        target.merchantListView.setEmptyView(emptyView)
                    }
                } else {
                    ToastUtils.showLong(resp.respMsg)
                }
            }
        }
    }

    /**
     * Only kind 21 adds a short toast of the exception message, after BaseObserver's onError has
     * run. Every other kind leaves error handling to the base class alone.
     */
    override fun onError(e: Throwable) {
        when (callbackKind) {
            21 -> {
                super.onError(e)
                ToastUtils.showShort(e.message)
            }

            else -> super.onError(e)
        }
    }

    /**
     * Reacts to a failure message reported by BaseObserver. Screen kinds generally close their
     * loading dialog and toast the message, presenter kinds forward it to their view, and kinds 5
     * and 24 ignore it.
     */
    override fun onFailure(message: String?) {
        when (callbackKind) {
            0 -> ToastUtils.showLong(message, *emptyArray<Any>())

            1 -> ToastUtils.showLong(message)

            // Kinds 2 and 3 close the loading dialog and reuse the activity's error dialog,
            // matching what an unsuccessful response does in onSuccess.
            2 -> {
                val target = callbackTarget as CommissionDetailActivity
                target.showLoadingDialog(false)
                CommissionDetailActivity.showErrorDialog(target, message)
            }

            3 -> {
                val target = callbackTarget as MerchantOrderDetailActivity
                target.showLoadingDialog(false)
                MerchantOrderDetailActivity.showErrorDialog(target, message)
            }

            // Kind 4 toasts before closing the loading dialog, and detailRsp keeps whatever it
            // held before.
            4 -> {
                ToastUtils.showShort(message)
                val target = callbackTarget as OfflineQrPaymenttDetailActivity
                target.showLoadingDialog(false)
            }

            5, 24 -> {}

            6, 7 -> ToastUtils.showLong(message, *emptyArray<Any>())

            8 -> {
                (callbackTarget as SetUserPhotoActivity).gotoFail()
            }

            9 -> {
                val view = (callbackTarget as LocalContactsPresenter).view
                if (view != null) {
                    (view as IView).showContactError(message)
                }
            }

            10 -> {
                val target = callbackTarget as AddContactActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }

            11 -> {
                val target = callbackTarget as AddNewFaveActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message, *emptyArray<Any>())
            }

            12 -> {
                val target = callbackTarget as ContactMenuActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }

            13 -> {
                val target = callbackTarget as SetContactRemarkActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }

            14 -> {
                val target = callbackTarget as CoreCommentActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message, *emptyArray<Any>())
            }

            // Kind 15 also stops the swipe refresh indicator, as onSuccess does, so a failed pull
            // to refresh does not leave it spinning.
            15 -> {
                val target = callbackTarget as CoreUssdListActivity
                target.showLoadingDialog(false)
                target.getSwipeRecyclerView()?.setRefreshing(false)
                ToastUtils.showLong(message, *emptyArray<Any>())
            }

            16 -> {
                // on error, continue with the next dialog in the chain
                com.facebook.imagepipeline.nativecode.AppToolkit.showToast(message)
                (callbackTarget as CLDoubleResultRetainDialog).nextChain?.handlerChain()
            }

            17 -> {
                com.facebook.imagepipeline.nativecode.AppToolkit.showToast(message)
                (callbackTarget as RepayRemindDialog).dismiss()
            }

            18 -> {
                val target = callbackTarget as AuthPinFragment
                val pinEntryView = target.pinEntryView
                pinEntryView?.clearText()
                target.showPinError(message)
            }

            19 -> {
                val target = callbackTarget as DeviceDetail2Activity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message, *emptyArray<Any>())
            }

            20 -> {
                val target = callbackTarget as PayMoneyToJalreVoBusinessPreviewActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }

            // Kind 21 only toasts on failure and leaves the result screen as it is. Its onError
            // adds the same kind of short toast.
            21 -> ToastUtils.showShort(message)

            22 -> {
                val target = callbackTarget as PayMoneyToPartnerPreviewActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }

            // Kind 23 closes the loading dialog and toasts, the same as handlePaymentMethods does
            // for an unsuccessful response.
            23 -> {
                val target = callbackTarget as QrCodePayMoneyFragment
                target.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }

            25 -> {
                LogUtils.e(message)
                val view = (callbackTarget as CollectMoneyResultPresenter).view
                if (view != null) {
                    (view as CollectMoneyResultIView).showApplyVoucherError(message)
                }
            }

            26 -> {
                val view = (callbackTarget as MoneyTransferRecordPresenter).view
                if (view != null) {
                    (view as MoneyTransferRecordIView).showQueryError(message)
                }
            }

            // Kinds 25 and 27 log the message with LogUtils before forwarding it to the
            // presenter's view. A detached view drops the message after it has been logged.
            27 -> {
                LogUtils.e(message)
                val view = (callbackTarget as TransferToMobilePresenter).view
                if (view != null) {
                    (view as TransferToMobileIView).showQueryMemberDetailError(message)
                }
            }

            28 -> ToastUtils.showLong(message, *emptyArray<Any>())

            else -> {
                val target = callbackTarget as ThirdPartyMerchantListActivity
                target.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }
        }
    }

    /**
     * Gives the Disposable to the target that the kind names, in most kinds through
     * addSubscription. The target type here must match the one the outcome callbacks cast to. For
     * kind 28 it must be NetworkTraceActivity, even though handleCommonResult never reads the
     * target.
     */
    override fun onSubscribe(d: Disposable) {
        when (callbackKind) {
            // Kind 0 keeps no reference to the Disposable, so nothing here can cancel the ad
            // request.
            0 -> {}

            // Kind 1 creates the view's CompositeDisposable on first use and then adds to it, so
            // several requests share one container.
            1 -> {
                val target = callbackTarget as OneTimeCodeV2View
                if (null == target.disposables) {
                    target.disposables = CompositeDisposable()
                }
                target.disposables.add(d)
            }

            2 -> (callbackTarget as CommissionDetailActivity).addSubscription(d)
            3 -> (callbackTarget as MerchantOrderDetailActivity).addSubscription(d)
            4 -> (callbackTarget as OfflineQrPaymenttDetailActivity).addSubscription(d)
            5 -> (callbackTarget as EnableCashBoxAutoSaveActivity).addSubscription(d)

            6 -> (callbackTarget as IdentityVerificationActivity).addSubscription(d)

            7 -> (callbackTarget as JalreVoLevelV2Activity).addSubscription(d)

            8 -> (callbackTarget as SetUserPhotoActivity).addSubscription(d)

            9 -> (callbackTarget as LocalContactsPresenter).addSubscription(d)

            10 -> (callbackTarget as AddContactActivity).addSubscription(d)

            11 -> (callbackTarget as AddNewFaveActivity).addSubscription(d)

            12 -> (callbackTarget as ContactMenuActivity).addSubscription(d)

            13 -> (callbackTarget as SetContactRemarkActivity).addSubscription(d)

            14 -> (callbackTarget as CoreCommentActivity).addSubscription(d)

            15 -> (callbackTarget as CoreUssdListActivity).addSubscription(d)

            16 -> (callbackTarget as CLDoubleResultRetainDialog).addSubscription(d)

            17 -> (callbackTarget as RepayRemindDialog).addSubscription(d)

            18 -> (callbackTarget as AuthPinFragment).addSubscription(d)

            19 -> (callbackTarget as DeviceDetail2Activity).addSubscription(d)

            20 -> (callbackTarget as PayMoneyToJalreVoBusinessPreviewActivity).addSubscription(d)

            21 -> (callbackTarget as PayMoneyToJalreVoBusinessResultActivity).addSubscription(d)

            22 -> (callbackTarget as PayMoneyToPartnerPreviewActivity).addSubscription(d)

            23 -> (callbackTarget as QrCodePayMoneyFragment).addSubscription(d)

            // Kind 24 stores the Disposable in a single field, replacing any earlier one instead
            // of adding it to a collection.
            24 -> (callbackTarget as AboutActivity).disposable = d

            25 -> (callbackTarget as CollectMoneyResultPresenter).addSubscription(d)

            26 -> (callbackTarget as MoneyTransferRecordPresenter).addSubscription(d)

            27 -> (callbackTarget as TransferToMobilePresenter).addSubscription(d)

            28 -> (callbackTarget as NetworkTraceActivity).addSubscription(d)

            else -> (callbackTarget as ThirdPartyMerchantListActivity).addSubscription(d)
        }
    }

    /**
     * Kind 9 signals completion to the presenter's view and skips BaseObserver's onComplete. Kind
     * 19 runs the base onComplete and then closes the loading dialog, which its success path
     * leaves open. Every other kind uses the base behaviour.
     */
    override fun onComplete() {
        when (callbackKind) {
            9 -> {
                val view = (callbackTarget as LocalContactsPresenter).view
                if (view != null) {
                    (view as IView).complete()
                }
            }

            19 -> {
                super.onComplete()
                val target = callbackTarget as DeviceDetail2Activity
                target.showLoadingDialog(false)
            }

            else -> super.onComplete()
        }
    }

    /**
     * Handles kind 21, the business payment result screen. A null response does nothing, and an
     * unsuccessful one toasts respMsg. On success the detail is stored as orderDetail even when it
     * is null, and rows are filled only when it is non-null and the activity is still alive.
     * Failures of the request itself reach onFailure and onError, which only toast.
     */
    private fun handleBusinessDetail(result: Any?) {
        val resp = result as CommonBeanResult<*>?
        if (resp != null) {
            if (resp.isSuccess) {
                val dataResp = resp.data as PayMoneyToJalrevoBusinessDetailRsp?
                with(callbackTarget as PayMoneyToJalreVoBusinessResultActivity) {
                    this.orderDetail = dataResp
                    if (dataResp != null && AppCommonUtils.isActivityAlive(this)) {
                        // The recipient text joins first and last name with one space, and
                        // formatTitleWithPhone then adds the phone. The amount row uses
                        // formatCurrency with the flag true, and the reference row shows orderId
                        // unformatted.
                        val detail = this.orderDetail!!

                        (this.amountRow.e as TextView).text =
                            CommonUtils.formatCurrency(detail.amount, true)
                        (this.recipientRow.e as TextView).text =
                            AppCommonUtils.formatTitleWithPhone(
                                "${this.orderDetail!!.recipientFirstName} ${this.orderDetail!!.recipientLastName}",
                                detail.recipientPhone
                            )
                        (this.referenceRow.e as TextView).text = detail.orderId

                        // payment channel
                        when (detail.sendAccountType) {
                            // The payment channel follows sendAccountType. Type 1 shows the app
                            // payment name. Types 5 and 6 show the sender bank name, with "(**** "
                            // plus formatCardNo of the card and ")", or an empty number when the
                            // card is empty. Types 8 and 13 show the mobile wallet label, and any
                            // other type hides the row.
                            1 -> {
                                val name = this.getString(CoreStrings.core_jalrevo_payment_name)
                                this.paymentMethodItem.numberTv?.text = name
                            }
                            5, 6 -> {
                                val senderBankName = detail.senderBankName
                                val senderBankCard = detail.senderBankCard
                                val cardText = if (TextUtils.isEmpty(senderBankCard)) ""
                                else "(**** " + CommonUtils.formatCardNo(senderBankCard) + ")"
                                this.paymentMethodItem.nameTv?.text = senderBankName
                                this.paymentMethodItem.numberTv?.text = cardText
                            }
                            8, 13 -> {
                                val name = this.resources.getString(CoreStrings.core_mobile_wallet)
                                this.paymentMethodItem.numberTv?.text = name
                            }
                            else -> this.paymentMethodItem.visibility = View.GONE
                        }

                        // orderStatus 5 shows success and reveals the order data, share and ad
                        // views. Status 15 shows the pending state, using the activity's
                        // pendingTime and pendingMessage, and reveals sharing. Every other status
                        // shows the failure text with a try-again button and hides sharing.
                        when (detail.orderStatus) {
                            // paid
                            5 -> {
                                this.resultProgressView.showSuccess(
                                    this.resources
                                        .getString(CoreStrings.core_pay_jalrevo_business_success)
                                )
                                this.completeButton.setText(CoreStrings.core_complete)
                                this.orderDataArea.visibility = View.VISIBLE
                                this.shareImageView.visibility = View.VISIBLE
                                this.adView.visibility = View.VISIBLE
                            }
                            // processing
                            15 -> {
                                resultProgressView.showPending(
                                    pendingTime,
                                    pendingMessage
                                )
                                completeButton.text = "Complete"
                                shareImageView.visibility = View.VISIBLE
                            }
                            else -> {
                                resultProgressView.showFailure(
                                    resources.getString(
                                        CoreStrings.core_topup_airtime_fail
                                    )
                                )
                                completeButton.setText(CoreStrings.core_try_again)
                                shareImageView.visibility = View.GONE
                            }
                        }
                    }
                }

            } else {
                ToastUtils.showShort(resp.respMsg)
            }
        }
    }

    /**
     * Handles kind 22, creating a partner order. The loading dialog closes first. Success stores
     * data as orderNo and starts payment. The three CFRONT codes listed get a message dialog
     * showing respMsg aligned to the start, with one confirm button. Any other failure toasts
     * respMsg.
     */
    private fun handlePartnerOrderAdd(result: Any?) {
        val resp = result as PayMerchantOrderAddRsp
        val activity = callbackTarget as PayMoneyToPartnerPreviewActivity
        activity.showLoadingDialog(false)
        if (resp.isSuccess) {
            activity.orderNo = resp.data
            activity.startPay()
        } else if ("CFRONT_800045" == resp.respCode || "CFRONT_800046" == resp.respCode || "CFRONT_800047" == resp.respCode) {
            val mDialogBuilder = MessageDialogBuilder(activity)
            mDialogBuilder.title = MessageDialog.trimText("")
            mDialogBuilder.message = resp.respMsg
            mDialogBuilder.messageGravity = Gravity.START
            mDialogBuilder.positiveText = activity.getString(CoreStrings.core_confirm)
            mDialogBuilder.positiveListener = null
            val dialog = mDialogBuilder.create()
            // Touches outside do not close the dialog, but setCancelable(true) still lets the back
            // key dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            dialog.show()
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    /**
     * Handles kind 27 by passing the whole response, success flag included, to the view's
     * getTransferConfig; isSuccess is not read here. A detached view drops the response.
     */
    private fun handleTransferConfig(result: Any?) {
        val resp = result as CommonBeanResult<*>
        val view = (callbackTarget as TransferToMobilePresenter).view
        if (view != null) {
            (view as TransferToMobileIView).getTransferConfig(resp)
        }
    }

    /**
     * Handles kind 26 by handing the record list response unchanged to the presenter's view when
     * one is attached.
     */
    private fun handleTransferRecords(result: Any?) {
        val resp = result as QueryRecordResp
        val view = (callbackTarget as MoneyTransferRecordPresenter).view
        if (view != null) {
            (view as MoneyTransferRecordIView).showMoneyTransferRecordList(resp)
        }
    }

    /**
     * Handles kind 28. A null response is ignored, an unsuccessful one toasts respMsg, and only
     * success invokes the shared provider function. The target is never read in this path, so only
     * the cast in onSubscribe constrains it.
     */
    private fun handleCommonResult(result: Any?) {
        val resp = result as CommonResult?
        if (resp == null) return
        if (!resp.isSuccess) {
            ToastUtils.showLong(resp.respMsg, *emptyArray<Any>())
            return
        }
        SharedInstance.provider.invoke()
    }

    /**
     * Handles kind 23: it loads the payment methods for the QR pay screen, picks one and requests
     * its QR code. An unsuccessful response or null data closes the loading dialog, toasts and
     * stops. The fragment's payMethods is set only after that check passes.
     */
    private fun handlePaymentMethods(result: Any?) {
        val resp = result as PaymentMethodResp
        val target = callbackTarget as QrCodePayMoneyFragment
        if (!resp.isSuccess || resp.data == null) {
            target.showLoadingDialog(false)
            ToastUtils.showLong(resp.respMsg)
            return
        }
        // The list is filtered in place through its iterator, so the response data must be a
        // mutable list; a read-only one would throw on remove. A method is dropped only when its
        // payType is 2 and its reUseable is 0 at the same time.
        target.payMethods = resp.data
        // drop non-reusable methods of pay type 2
        @Suppress("UNCHECKED_CAST")
        val iterator: MutableIterator<PaymentMethod> =
            (target.payMethods as MutableList<PaymentMethod>).iterator()
        while (iterator.hasNext()) {
            val pm: PaymentMethod = iterator.next()
            if (pm.payType == 2 && pm.reUseable == 0) {
                iterator.remove()
            }
        }

        // prefer the locally saved payment method if it is still in the list
        val lastAccountId = SPUtils.getInstance(
            AppUtils2.getSpName("main_sp_qr_default_pm_accountid")
        ).getString(
            LocationManager2.getInstance()
                .getUserKey("main_sp_qr_default_pm_accountid")
        )
        // The saved account id is read from a preferences file named by getSpName, under a key
        // from getUserKey. With an id saved, the first method whose accountId matches wins, and
        // otherwise the first method is used. For example, with methods A and B, saved id B
        // selects B and saved id C selects A. An empty filtered list selects nothing.
        if (!TextUtils.isEmpty(lastAccountId)) {
            @Suppress("UNCHECKED_CAST")
            val list: List<PaymentMethod>? = target.payMethods as List<PaymentMethod>?
            if (list == null || list.isEmpty()) {
                target.selectedPayMethod = null
            } else {
                var selectedPM: PaymentMethod? = null
                val iter: Iterator<PaymentMethod> = list.iterator()
                while (iter.hasNext()) {
                    val pm = iter.next()
                    if (lastAccountId == pm.accountId) {
                        selectedPM = pm
                        break
                    }
                }
                target.selectedPayMethod = selectedPM ?: list[0]
            }
        } else {
            // Without a saved id, the first method with senderAccountType 1 is chosen. Unlike the
            // branch above there is no fallback, so a list without such a method selects nothing.
            var selectedPM: PaymentMethod? = null
            @Suppress("UNCHECKED_CAST")
            val list: List<PaymentMethod>? = target.payMethods as List<PaymentMethod>?
            if (list != null && !list.isEmpty()) {
                val iter: Iterator<PaymentMethod> = list.iterator()
                while (iter.hasNext()) {
                    val pm = iter.next()
                    if (pm.senderAccountType == 1) {
                        selectedPM = pm
                        break
                    }
                }
            }
            target.selectedPayMethod = selectedPM
        }

        // With a method selected, it is shown in the payment item, the QR code request starts, and
        // the loading dialog is not closed here. With none selected, the loading dialog closes and
        // no QR code is requested.
        val selectedPayMethod = target.selectedPayMethod
        if (selectedPayMethod != null) {
            target.payMethodItem.setPaymentMethod(selectedPayMethod)

            // request the QR code for the chosen payment method
            target.requestPaymentQrcode()
        } else {
            target.showLoadingDialog(false)
        }
    }
}
