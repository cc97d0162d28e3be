/*
 * Routes server responses for several send-money, bank-card, airtime and pay-shop screens through
 * one two-argument callback. The constructor's kind picks the branch, and that branch casts target
 * to the screen type it expects. In every branch the first argument is the request or a value the
 * caller hands along, and the second is the server result. After checking isSuccess, a branch
 * opens a cashier preview, updates or navigates the screen, or shows a dialog; on failure most
 * branches show the response message. The casts are not checked against kind, so a target of the
 * wrong type throws ClassCastException when its branch reaches the cast. A kind outside 0 to 11
 * falls through with no effect.
 */
package app.transfer.tobank

import app.dialog3.Builder as CoreAlertBuilder
import android.text.TextUtils
import androidx.core.os.bundleOf
import app.vellelix.RecipientActionHandler
import app.sendmoney.recipient.QueryBankcardUserName
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.showContextToast
import app.view.showFragmentToast
import app.betting.callbacks.PreviewIntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.AirtimeOrderList
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAuthorizeInfoResp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.AutoTopupOverlayActivity
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.airtime.ui.TopUpRecordActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.bean.CreateBizOrderResp
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.QueryBankcardUserNameReq
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog
import com.galviza.jalrevo.send_money.ui.dialog.ExceedsDailyLimitDialog
import com.galviza.jalrevo.send_money.ui.fragment.AddBankAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeJalreVoContactsFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment
import com.galviza.jalrevo.send_money.viewmodel.AddBankAccountViewModel
import com.galviza.jalrevo.ui.fragment.BankCardFragment
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStrings
import app.resources7.ResourceIds as CreditStrings
import mainres.MainStrings
import app.resources8.StringResources as SendMoneyStrings
import app.send.listeners.CashierPreviewIntentBuilder

/**
 * Response callbacks shared by several screens; [kind] selects which one runs for [target].
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 and p2 are cast per branch. The p2 casts are to non-null types, so a null response makes
     * the cast throw before any screen code runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0 handles a created transfer-to-bank order. It opens the cashier preview with
            // the unmasked account number, the recipient name when present, and the bank name
            // taken from the activity's own bankInfo.
            0 -> {
                val request = p1 as TransferCreateOrderReq?
                val response = p2 as TransferOrderCreateResp
                val activity = target as TransferToBankInputAmountActivity
                // A successful response with null data does nothing: no preview opens and no toast
                // is shown.
                if (response.isSuccess()) {
                    val data = response.data
                    if (data != null) {
                        val builder = CashierPreviewIntentBuilder(activity)
                        builder.businessType = data.businessType
                        builder.payeeAccountType = data.payeeAccountType
                        builder.orderNo = data.orderNo
                        builder.setOrderAmount(data.amount)
                        // transType is copied from the request, so a null request leaves it null
                        // on the builder.
                        builder.transType = request?.transType
                        builder.calculationExtInfo = data.calculationExtInfo
                        builder.sceneType = "1"
                        // The rows are added in a fixed order: account number, then the optional
                        // name, then bank.
                        val extras = ArrayList<CoreCashierPaymentExtra>()
                        extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_account_number), data.accountNo))
                        if (!TextUtils.isEmpty(data.recipientFullName)) {
                            extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_name), data.recipientFullName))
                        }
                        // When the activity has no bankInfo, the bank row is still added, with a
                        // null value.
                        extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_bank), activity.bankInfo?.bankName))
                        builder.setExtras(extras)
                        builder.launch()
                    }
                } else {
                    // TextUtils.isEmpty is true for both null and "", so either case falls back to
                    // the local failure string. For example, a response message "Limit reached" is
                    // shown as is, while a blank one shows the sm_create_transfer_order_fail text.
                    val message = if (!TextUtils.isEmpty(response.getRespMsg()))
                        response.getRespMsg()
                    else
                        activity.getString(SendMoneyStrings.sm_create_transfer_order_fail)
                    activity.showContextToast(message)
                }
            }
            // Kind 1 mirrors kind 0 for transfers to a wallet account. It marks the builder as not
            // to-bank, and the account row shows the masked recipient phone rather than an account
            // number.
            1 -> {
                val request = p1 as TransferCreateOrderReq?
                val response = p2 as TransferOrderCreateResp
                val activity = target as TransferToJalreVoInputAmountActivity
                if (response.isSuccess()) {
                    val data = response.data
                    if (data != null) {
                        val builder = CashierPreviewIntentBuilder(activity)
                        builder.businessType = data.businessType
                        builder.isToBank = false
                        builder.orderNo = data.orderNo
                        builder.setOrderAmount(data.amount)
                        // As in kind 0, transType follows the request and is null when the request
                        // is null.
                        builder.transType = request?.transType
                        builder.payeeAccountType = data.payeeAccountType
                        builder.calculationExtInfo = data.calculationExtInfo
                        builder.sceneType = "1"
                        val extras = ArrayList<CoreCashierPaymentExtra>()
                        // The recipient phone is shown masked in the account row. The bank row is
                        // always the fixed text "JalreVo".
                        extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_account_number),
                            CommonUtils.maskNumber(data.recipientPhone)))
                        if (!TextUtils.isEmpty(data.recipientFullName)) {
                            extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_name), data.recipientFullName))
                        }
                        extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_bank), "JalreVo"))
                        builder.setExtras(extras)
                        builder.launch()
                    }
                } else {
                    val message = if (!TextUtils.isEmpty(response.getRespMsg()))
                        response.getRespMsg()
                    else
                        activity.getString(SendMoneyStrings.sm_create_transfer_order_fail)
                    activity.showContextToast(message)
                }
            }
            // Kind 2 handles the result of deleting a bank card from BankCardFragment.
            2 -> {
                val accountNo = p1 as String?
                val result = p2 as CommonResult
                val fragment = target as BankCardFragment
                if (result.isSuccess()) {
                    ToastUtils.showLong(fragment.getString(MainStrings.main_bank_card_delete_success_text))
                    // After a successful delete, the card list is reloaded so the removed card
                    // disappears.
                    fragment.refreshBankCards()
                } else {
                    // On failure the server message is shown as is, with no local fallback string.
                    fragment.showFragmentToast(result.getRespMsg())
                }
            }
            // Kind 3 handles a bank-card check from AddBankAccountFragment. The target is cast
            // only on success, so a failed check never touches the fragment.
            3 -> {
                val request = p1 as CheckBankCardInfoReq?
                val response = p2 as CheckBankCardInfoRsp
                if (response.isSuccess()) {
                    val fragment = target as AddBankAccountFragment
                    // The name lookup runs only when the bank code the user sent equals the one
                    // the server returned. Any mismatch instead shows the server message in an
                    // alert.
                    if (request?.bankCode == response.data.bankCode) {
                        // If the fragment has no view model, no lookup starts and nothing else
                        // happens on this path.
                        val viewModel = fragment.mViewModel as AddBankAccountViewModel?
                        if (viewModel != null) {
                            val queryRequest = QueryBankcardUserNameReq(request!!.bankCardNo, request.bankCode)
                            // The lookup is built from the card number and bank code of the
                            // original request, and its result is delivered into
                            // viewModel.userNameResult.
                            AppToolkit.runRequest(viewModel, QueryBankcardUserName(queryRequest, null), viewModel.userNameResult,
                                0L, false, false, 28)
                        }
                    } else {
                        // This path ends the flow with an alert, so the loading indicator is
                        // turned off first.
                        fragment.showLoadingDialog(false)
                        val message: String = response.getRespMsg()
                        val builder = CoreAlertBuilder(fragment.requireContext())
                        // Only the confirm button is set, so the alert has a single button.
                        builder.setTitle(CoreStrings.core_title_attention)
                        builder.message = message
                        builder.setPositiveButton(CoreStrings.core_payment_confirm, null)
                        val dialog = builder.create()
                        // Both flags are off, so neither a tap outside nor the back key closes the
                        // alert; only the confirm button does.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                } else {
                    // A failed check only shows the server message as a long toast.
                    ToastUtils.showLong(response.getRespMsg())
                }
            }
            // Kind 4 handles adding an auto top-up task from the overlay activity.
            4 -> {
                val task = p1 as AddScheduleTopUpTaskReq?
                val result = p2 as CommonBeanResult<ScheduleTopUpTaskBean?>
                val activity = target as AutoTopupOverlayActivity
                if (result.isSuccess()) {
                    ToastUtils.showShort("Auto topup task added successfully!")
                    val postcard = ARouter.getInstance().build("/airtime/airtime_schedule_topup_task_status")
                    val data = result.data
                    // The new task's id goes to the status screen under "extra_data_1"; when data
                    // is null, the extra is null. Navigation is started before the overlay is
                    // finished.
                    postcard.withString("extra_data_1", data?.id).navigation()
                    activity.finish()
                } else {
                    // A null message is replaced by an empty string before the toast.
                    val message = result.getRespMsg() ?: ""
                    ToastUtils.showShort(message)
                }
            }
            // Kind 5 stores schedule top-up authorization info on the home activity, then runs the
            // caller's callback. The callback therefore sees the field already set.
            5 -> {
                val callback = p1 as Function0<Unit?>?
                val result = p2 as CommonBeanResult<ScheduleTopUpAuthorizeInfoResp>
                // A failed response is ignored: no toast, no field update and no callback.
                if (result.isSuccess()) {
                    (target as ScheduleTopUpHomeActivity).authorizeInfo = result.data
                    callback?.invoke()
                }
            }
            // Kind 6 loads airtime top-up records. On success the whole response object is passed
            // to the caller's callback.
            6 -> {
                val callback = p1 as Function1<AirtimeOrderList?, Unit?>?
                val result = p2 as AirtimeOrderList
                if (result.isSuccess()) {
                    callback?.invoke(result)
                } else {
                    // On failure the server message is toasted and the record list is put into its
                    // error state with the text "Load fail". The target is cast only on this path.
                    ToastUtils.showLong(result.getRespMsg())
                    (target as TopUpRecordActivity).mSwipeRecyclerView.onError("Load fail")
                }
            }
            // Kind 7 opens the cashier preview for a credit transfer. Unlike kinds 0 and 1, it
            // ignores the request's transType and always uses "03", and it adds no bank row.
            7 -> {
                val request = p1 as TransferCreateOrderReq?
                val response = p2 as TransferOrderCreateResp
                val activity = target as InputAmountActivity
                if (response.isSuccess()) {
                    val data = response.data
                    if (data != null) {
                        val builder = CashierPreviewIntentBuilder(activity)
                        builder.businessType = data.businessType
                        builder.payeeAccountType = data.payeeAccountType
                        builder.orderNo = data.orderNo
                        builder.setOrderAmount(data.amount)
                        builder.calculationExtInfo = data.calculationExtInfo
                        builder.transType = "03"
                        builder.sceneType = "1"
                        val extras = ArrayList<CoreCashierPaymentExtra>()
                        // The account number is masked here, while kind 0 shows it unmasked.
                        extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_account_number),
                            CommonUtils.maskNumber(data.accountNo)))
                        if (!TextUtils.isEmpty(data.recipientFullName)) {
                            extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_name), data.recipientFullName))
                        }
                        builder.setExtras(extras)
                        builder.launch()
                    }
                } else {
                    val message = if (!TextUtils.isEmpty(response.getRespMsg()))
                        response.getRespMsg()
                    else
                        activity.getString(CreditStrings.cs_create_transfer_order_fail)
                    activity.showContextToast(message)
                }
            }
            // Kind 8 handles a parsed merchant QR code on the pay-shop home screen.
            8 -> {
                val merchantNumber = p1 as String?
                val response = p2 as ParseInstalmentsQrcodeRsp
                val activity = target as PayShopHomeActivity
                if (response.isSuccess()) {
                    val data = response.data
                    // Ignore results for a merchant number that is no longer the current one
                    if (data != null && merchantNumber == activity.merchantNumber) {
                        // For type 1 the status picks the outcome. For example, status 0 or 3
                        // shows the merchant, 2 or 5 shows "not supported", and -1 or an unlisted
                        // value such as 7 shows "not found".
                        if (data.type == 1) {
                            when (data.status) {
                                -1 -> activity.showError(activity.getString(CreditStrings.cs_merchant_id_not_find))
                                0, 3 -> activity.showMerchantInfo(data)
                                1, 2, 4, 5 -> activity.showError(activity.getString(CreditStrings.cs_merchant_not_support))
                                else -> activity.showError(activity.getString(CreditStrings.cs_merchant_id_not_find))
                            }
                        } else {
                            // Types other than 1 skip the status check and always go straight to
                            // showMerchantInfo.
                            activity.showMerchantInfo(data)
                        }
                    }
                } else {
                    // Failures skip the merchant-number check, so an error from an older request
                    // is still shown.
                    activity.showError(response.getRespMsg())
                }
            }
            // Kind 9 handles a created pay-shop business order. Null data does nothing.
            9 -> {
                val request = p1 as CreateBizOrderReq?
                val result = p2 as CommonBeanResult<CreateBizOrderResp?>
                val activity = target as PayShopInputAmountActivity
                if (result.isSuccess()) {
                    val data = result.data
                    if (data != null) {
                        // Only an explicit true shows the daily-limit dialog in place of the
                        // preview; a null or false flag goes on to checkout. The dialog is shown
                        // first and then given the order data.
                        if (data.amountLimitPopUp == true) {
                            val dialog = ExceedsDailyLimitDialog(activity)
                            dialog.show()
                            dialog.setData(data)
                        } else {
                            AppConfig.getInstance()
                            // Unlike the other checkout branches, this one builds its preview with
                            // PreviewIntentFactory instead of CashierPreviewIntentBuilder.
                            val builder = PreviewIntentFactory(activity, 9)
                            builder.displayOrderAmount = data.payeeAccountType
                            builder.orderNo = data.orderNo
                            builder.setOrderAmount(data.amount)
                            builder.calculationExtInfo = data.calculationExtInfo
                            // This checkout uses the fixed transType "u4" and orderType "68"; variant
                            // 9 opens the pay-shop preview, which reads the payee account type.
                            builder.transType = "u4"
                            builder.orderType = "68"
                            val extras = ArrayList<CoreCashierPaymentExtra>()
                            extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_account_number),
                                AppCommonUtils.maskLast4Digits(data.accountNo)))
                            if (!TextUtils.isEmpty(data.payeeMerchantName)) {
                                extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_name),
                                    data.payeeMerchantName ?: ""))
                            }
                            extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_bank), "JalreVo"))
                            builder.setExtras(extras)
                            builder.launch()
                        }
                    }
                } else {
                    // The server message is shown without the local fallback used by kinds 0, 1
                    // and 7.
                    activity.showContextToast(result.getRespMsg())
                }
            }
            // Kind 10 checks a recipient's account status before a transfer from the bank-contacts
            // screen. Status 1 opens the unavailable-account dialog with action kind 10; otherwise
            // a non-null bean goes on to amount entry using its account number.
            10 -> {
                val bean = p1 as RecipientBeanV2?
                val result = p2 as CommonBeanResult<RecipientMemberLogOutResp?>
                // A failed status check, or success with null data, leaves the screen unchanged.
                if (result.isSuccess()) {
                    val data = result.data
                    if (data != null) {
                        val accountStatus = data.accountStatus
                        val fragment = target as TransferToBankHomeJalreVoContactsFragment
                        // A null status, or any value but 1, is treated as available.
                        if (accountStatus != null && accountStatus == 1) {
                            val dialog = AccountUnavailableDialog(fragment.requireContext())
                            dialog.show()
                            dialog.setDialogInfo(data)
                            dialog.setData(bean)
                            dialog.setListener(RecipientActionHandler(10, fragment, bean))
                        } else if (bean != null) {
                            // A null businessType is passed as 0. The extra_data entry carries
                            // ppAccountNo only when it is non-empty, and null otherwise.
                            CommonUtils.navigateToInputAmount(
                                bean.transType,
                                bean.businessType ?: 0,
                                bean.accountNo,
                                bundleOf(
                                    "core_order_source_type" to fragment.orderSourceType,
                                    "MEMBER_ID" to bean.memberId,
                                    "extra_data" to (if (!TextUtils.isEmpty(bean.ppAccountNo)) bean.ppAccountNo else null),
                                ),
                            )
                        }
                    }
                }
            }
            // Kind 11 is the same status check for the favorites screen. Here the dialog gets
            // action kind 13, navigation uses the recipient's phone, and the bundle adds
            // existRecipient = true and reads the fragment's sourceType.
            11 -> {
                val bean = p1 as RecipientBeanV2?
                val result = p2 as CommonBeanResult<RecipientMemberLogOutResp?>
                if (result.isSuccess()) {
                    val data = result.data
                    if (data != null) {
                        val accountStatus = data.accountStatus
                        val fragment = target as TransferToJalreVoHomeFavoriteFragment
                        if (accountStatus != null && accountStatus == 1) {
                            val dialog = AccountUnavailableDialog(fragment.requireContext())
                            dialog.show()
                            dialog.setDialogInfo(data)
                            dialog.setData(bean)
                            dialog.setListener(RecipientActionHandler(13, fragment, bean))
                        } else if (bean != null) {
                            // Here the phone is passed where the other two recipient branches pass
                            // accountNo.
                            CommonUtils.navigateToInputAmount(
                                bean.transType,
                                bean.businessType ?: 0,
                                bean.phone,
                                bundleOf(
                                    "core_order_source_type" to fragment.sourceType,
                                    "MEMBER_ID" to bean.memberId,
                                    "existRecipient" to true,
                                    "extra_data" to (if (!TextUtils.isEmpty(bean.ppAccountNo)) bean.ppAccountNo else null),
                                ),
                            )
                        }
                    }
                }
            }
            // Kind 12 repeats kind 11 for the recent-recipients screen. It uses action kind 14,
            // the recipient's accountNo, and the fragment's orderSourceType.
            12 -> {
                val bean = p1 as RecipientBeanV2?
                val result = p2 as CommonBeanResult<RecipientMemberLogOutResp?>
                if (result.isSuccess()) {
                    val data = result.data
                    if (data != null) {
                        val accountStatus = data.accountStatus
                        val fragment = target as TransferToJalreVoHomeRecentlyFragment
                        if (accountStatus != null && accountStatus == 1) {
                            val dialog = AccountUnavailableDialog(fragment.requireContext())
                            dialog.show()
                            dialog.setDialogInfo(data)
                            dialog.setData(bean)
                            dialog.setListener(RecipientActionHandler(14, fragment, bean))
                        } else if (bean != null) {
                            // As in kind 11, the bundle marks the recipient as existing.
                            CommonUtils.navigateToInputAmount(
                                bean.transType,
                                bean.businessType ?: 0,
                                bean.accountNo,
                                bundleOf(
                                    "core_order_source_type" to fragment.orderSourceType,
                                    "MEMBER_ID" to bean.memberId,
                                    "existRecipient" to true,
                                    "extra_data" to (if (!TextUtils.isEmpty(bean.ppAccountNo)) bean.ppAccountNo else null),
                                ),
                            )
                        }
                    }
                }
            }
        }
        // The result is always Unit, so callers get no outcome back from the dispatcher.
        return Unit
    }
}
