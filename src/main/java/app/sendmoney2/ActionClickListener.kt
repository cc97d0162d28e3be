/*
 * Handles clicks for many unrelated screens, dialogs, adapters and data objects through one
 * listener type. The constructor pairs a target with an actionId, and onClick picks the behavior
 * by actionId. Each branch casts target to the single type it expects, so the two must be created
 * together; a target of another type throws when clicked, not when constructed. Several branches
 * also check the clicked view's id, which lets one listener instance serve several views of the
 * same screen. Any actionId without its own branch requests contact permission.
 */
package app.sendmoney2

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf

import app.event.EventPoster
import app.resources.main.MainViewIds
import app.permission2.PrivacyPermissionDialog
import app.resources8.StringResources
import app.resources8.ViewIds
import app.home.ui.HomePalmZoneRefreshListener
import app.sendmoney.api.SendMoneyApis
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.drawee.AppUtils2
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import activityresult.ContactPermissionRequest
import ui.popup.GiveawayMorePopWindow

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.ShareAccountDetailBean
import com.galviza.jalrevo.core.dialog.CommonQRCodeDialog
import com.galviza.jalrevo.core.dialog.PaymentRewardsDialog
import com.galviza.jalrevo.core.dialog.PickMonthDateDialogFragment
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.HotProductBean
import com.galviza.jalrevo.send_money.bean.EditRecipientReq
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.ui.activity.topp.ReceiveMoneyResultActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestPermissionDetailsActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoContactActivity
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity
import com.galviza.jalrevo.send_money.ui.dialog.BankPhoneCallDialog
import com.galviza.jalrevo.send_money.ui.dialog.SelectDayDialog
import com.galviza.jalrevo.send_money.ui.dialog.TransferErrorDialog
import com.galviza.jalrevo.send_money.ui.dialog.TransferProcessDialog
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment
import com.galviza.jalrevo.ui.adapter.saving.SavingAccountAdapter
import com.galviza.jalrevo.ui.dialog.MonthlyLimitDialog
import com.galviza.jalrevo.ui.dialog.OtpVerifyDialog
import com.galviza.jalrevo.ui.dialog.SendMoneyHandlerHomeDialog
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneChainProgressDialog
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneCouponRewardsDialog
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneRewardsDialog
import com.galviza.jalrevo.ui.fragment.BankAccountFragment
import com.galviza.jalrevo.ui.fragment.BankCardAndAccountFragment
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment
import com.galviza.jalrevo.util.MainUtils
import com.galviza.jalrevo.util.PhoneUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Nothing is checked at construction; target stays untyped until a branch casts it, and a null
 * target fails the cast in any branch that reaches one.
 */
class ActionClickListener(private val target: Any?, private val actionId: Int) :
    View.OnClickListener {

    override fun onClick(it: View) {
        when (actionId) {
            0 -> {
                // Other views with this listener do nothing here. The complete button routes home,
                // then finishes the result screen so it does not stay behind on the back stack.
                if (it.id == ViewIds.collect_money_complete) {
                    ARouter.getInstance().build("/main/home").navigation()
                    (target as ReceiveMoneyResultActivity).finish()
                }
            }
            1 ->
                (target as RequestPermissionDetailsActivity).apply {
                if (it.id == ViewIds.saveLocalContact) {
                    // Runs only when the loaded recipient detail has a phone number. A missing
                    // nickname becomes an empty contact name, and the number is normalized before
                    // it is put into the insert form.
                    recipientDetail?.data?.let { it1 ->
                        it1.recipientPhone?.let { it2 ->
                            val name = it1.recipientNickname ?: ""
                            val phoneNumber = CommonUtils.normalizePhoneNumber(it2)
                            // Any exception while building or starting the intent is only printed,
                            // so the click then has no visible effect.
                            try {
                                //添加联系人
                                val intent = Intent(
                                    ContactsContract.Intents.Insert.ACTION,
                                    ContactsContract.Contacts.CONTENT_URI
                                )
                                intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                                // 检查系统是否支持保存联系人操作
                                if (intent.resolveActivity(packageManager) != null) {
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (it.id == ViewIds.cb) {
                    val open = checkBox.isChecked
                    recipientDetail?.data?.let { it1 ->
                        it1.recipientId?.let { it2 ->
                            showLoadingDialog(true)
                            val req = EditRecipientReq()
                            req.isRequest = open
                            req.recipientId = it2
                            // The call runs on the io scheduler and its result is delivered on the
                            // main thread to PermissionDetailCallback.
                            SendMoneyApis.instance.service.editRecipient(req).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(PermissionDetailCallback(this, 0))
                        }
                    }
                }
            }
            // No view id is checked, so every view given this listener opens the add-beneficiary
            // route with type 1, using the activity as the navigation context.
            2 -> ARouter.getInstance().build("/sm/add_beneficiary")
            .withInt("beneficiary_type", 1)
            .navigation(target as TransferToJalreVoContactActivity)

            // Records the click event, then opens the app store with the item view's context; if
            // there is no context, only the event is recorded.
            3 -> with(target as SavingAccountAdapter.ViewHolder) {
                StatisticsUtil.getInstance().trackClick("CashBox_WithdrawPop_Cancel_Click");
                itemView?.context?.let { AppCommonUtils.openAppStore(it) }
            }
            // Logged-in users get a tracked click and the plan-creation route. Others go to login
            // with a deep link back to the invest tab of home, and nothing is tracked.
            4 -> {
                if (BaseApplication.hasLogin()) {
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("FinanceTab_FixedSavings_Save_Click").add(
                            "element_name",
                            (target as HotProductBean).productId?.toString() ?: ""
                        )
                    )
                    // target is already smart-cast to HotProductBean by the cast in the tracking
                    // call, so no second cast is needed. A null productId, tracked above as an
                    // empty string, is sent here as 0.
                    ARouter.getInstance().build("/manage_money/create_plan_activity")
                        .withLong("product_id", target.productId ?: 0L)
                        .withLong("duration_day", target.durationDay).navigation()
                } else {
                    MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                }


            }
            // Dismisses the bank selection dialog whatever view was clicked.
            5 -> (target as SelectBankForTransferViaUssdDialog).dismiss()
            6 ->
                (target as TransferViaUssdActivity).apply {
                // The select-bank view opens the picker dialog. The next view runs the checks
                // below in order (account number, then bank, then amount) and stops at the first
                // failure; each passed step clears its own error.
                if (it.id == ViewIds.tv_select_bank) {
                    (SelectBankForTransferViaUssdDialog.Companion).newInstance()
                    .show(supportFragmentManager, "SelectBankForTransferViaUssdDialog")
                } else if (it.id == ViewIds.tv_next) {
                    // Spaces are removed before counting, so "012 345 6789" counts as 10.
                    if (accountEditText.text.toString().replace(" ", "").length < 10) {
                        errorDivider.setErrorMessage(
                            "Please enter 10 digits account number."
                        )
                    } else {
                        errorDivider.setErrorMessage("")
                        if (selectedBank == null) {
                            bankErrorDivider.setErrorMessage("Please select corresponding bank.")
                        } else {
                            bankErrorDivider.setErrorMessage("")
                            // Bounds are inclusive: 999 fails, 1000 and 500000000 pass, and
                            // 500000001 fails. The same limits are formatted into the error texts.
                            val amount: Long = amountEditText.longAmount
                            if (amount < 1000L) {
                                amountEditText.setError(
                                    getString(
                                        StringResources.sm_amount_must_be_above_,
                                        CommonUtils.formatCurrency(1000L,false)
                                    )
                                )

                            } else if (amount > 500000000L) {
                                amountEditText.setError(
                                    getString(
                                        StringResources.sm_amount_must_be_below_,
                                        CommonUtils.formatCurrency(500000000L,false)
                                    )
                                )
                            } else {
                                amountEditText.setError("")

                                // Dialing happens only when every check passed and a non-empty
                                // USSD code exists. Uri.encode percent-escapes characters such as
                                // '#' before the code reaches the dialer helper.
                                ussdCode?.let { ussdCode ->
                                    if (!TextUtils.isEmpty(ussdCode)) {
                                        PhoneUtils.dial(Uri.encode(ussdCode))
                                    }
                                }
                            }

                        }

                    }
                }
            }
            7 -> {
                // This branch and the similar ones below handle a click of the dialog's own
                // buttons, as the dialog does: here cancel and close dismiss it, next opens the
                // monthly overview first. Rapid repeat taps are dropped.
                val dialog = target as MonthlyLimitDialog
                if (!CommonUtils.isRapidClick()) {
                    when (it.id) {
                        app.resources12.ViewIds.btnCancel, app.resources12.ViewIds.ivClose -> dialog.dismiss()
                        app.resources12.ViewIds.btnNext -> {
                            AppUtils2.goToRnPage(null, dialog.MONTHLY_OVERVIEW_MODULE)
                            dialog.dismiss()
                        }
                    }
                }
            }
            8 -> {
                // The cancel row closes the sheet.
                (target as OtpVerifyDialog).dismiss()
            }
            9 -> {
                // Close and No answer false, Yes answers true; the answer is given before the
                // dialog closes.
                val dialog = target as PrivacyPermissionDialog
                when (it.id) {
                    app.resources12.ViewIds.imageViewClose, app.resources12.ViewIds.tvNo -> {
                        dialog.callback.onComplete(arrayOf<Boolean?>(false))
                        dialog.dismiss()
                    }
                    app.resources12.ViewIds.tvYes -> {
                        dialog.callback.onComplete(arrayOf<Boolean?>(true))
                        dialog.dismiss()
                    }
                }
            }
            10 -> {
                // The close icon.
                (target as SendMoneyHandlerHomeDialog).dismiss()
            }
            // data is cast to ShareAccountDetailBean for each field, so a result carrying other
            // data throws. The bundle marks the order source as a deeplink and passes the member
            // id; no view id is checked.
            11 -> {
                (target as CommonBeanResult<*>).run {
                    CommonUtils.navigateToInputAmount(
                        (data as ShareAccountDetailBean).transType,
                        (data as ShareAccountDetailBean).businessType,
                        (data as ShareAccountDetailBean).accountNo,
                        bundleOf(
                            "core_order_source_type" to "DEEPLINK",
                            "MEMBER_ID" to (data as ShareAccountDetailBean).memberId
                        )
                    )

                }
            }
            12 -> {
                // The download button saves the QR code, as the dialog's own listener does.
                (target as CommonQRCodeDialog).onClickListener.onClick(it)
            }
            13 -> {
                // Neither button dismisses; the dialog's callback decides.
                val dialog = target as PaymentRewardsDialog
                when (it.id) {
                    app.resources9.ViewIds.cdpr_cancel_tv -> dialog.mCallback?.onCancelClick()
                    app.resources9.ViewIds.cdpr_confirm_tv -> dialog.mCallback?.onConfirmClick()
                }
            }
            // dismissAllowingStateLoss closes the dialog even after its state was saved, where
            // plain dismiss would throw. Any view with this listener closes it.
            14 -> {
                (target as PickMonthDateDialogFragment).apply {
                dismissAllowingStateLoss()
            }
            }
            15 -> {
                (target as BankPhoneCallDialog).dismiss()
            }
            16 -> {
                // Any view with this listener dials the record's customer service number.
                PhoneUtils.dial((target as TradeRecordDetailResp.RecordDetail).customerServicePhone)
            }
            // The dialog's own close handler decides what the clicked view does; this branch only
            // passes the dialog and view on.
            17 -> {
                SelectDayDialog.callCloseClick(target as SelectDayDialog, it)
            }
            // Same delegation as above, to the transfer error dialog's close handler.
            18 -> {
                TransferErrorDialog.callCloseClick(target as TransferErrorDialog, it)
            }
            // Any view with this listener dismisses the processing dialog.
            19 -> {
                (target as TransferProcessDialog).dismiss()
            }
            20 -> {
                // Close and OK both dismiss; rapid repeat taps are dropped.
                val dialog = target as PalmZoneChainProgressDialog
                if (!CommonUtils.isRapidClick()) {
                    when (it.id) {
                        app.resources12.ViewIds.ivClose, app.resources12.ViewIds.btnOk -> dialog.dismiss()
                    }
                }
            }
            21 -> {
                // Confirm opens the prize when exactly one is listed, then dismisses; close only
                // dismisses. Both are tracked; rapid repeat taps are dropped.
                val dialog = target as PalmZoneCouponRewardsDialog
                if (!CommonUtils.isRapidClick()) {
                    when (it.id) {
                        app.resources12.ViewIds.btnConfirm -> {
                            StatisticsUtil.getInstance()
                                .trackClick("new_reward_hub_success_pop_button_click")
                            if (dialog.cacheItems?.size == 1) {
                                dialog.cacheItems?.get(0)?.let { item -> dialog.clickToUse(item) }
                            }
                            dialog.dismiss()
                        }
                        app.resources12.ViewIds.ivClose -> {
                            StatisticsUtil.getInstance().trackClick("new_reward_hub_success_pop_back_click")
                            dialog.dismiss()
                        }
                    }
                }
            }
            22 -> {
                // The confirm button dismisses; fast repeat taps are dropped.
                val dialog = target as PalmZoneRewardsDialog
                if (!viewutil.ClickUtils.isFastClick() && it.id == app.resources11.IdRes.btnConfirm) {
                    dialog.dismiss()
                }
            }
            23 -> {
                // A null user skips the balance check and goes straight to bank binding. Otherwise
                // a user who should apply for balance, or has svaStatus 2, is sent to the apply
                // page instead.
                val user = BaseApplication.getInstance().user
                if (user != null && (user.shouldApplyForBalance() || user.svaStatus == 2)) {
                    EventPoster.navigate("/account/ask_apply_for_balance")
                } else {
                    // Binding opens with extra type 2 and real-name auth required, navigating from
                    // the fragment's activity.
                    ARouter.getInstance()
                        .build("/coreImpl/bind_new_bank_account")
                        .withInt("extra_type", 2)
                        .withBoolean("real_name_auth", true)
                        .navigation((target as BankAccountFragment).activity)
                }
            }
            // Resets the list to its empty state: removes all items, hides the add-card container,
            // then shows the empty view.
            24 -> {
                (target as BankCardAndAccountFragment<*>).apply {
                adapter.clearItems()
                addCardContainer.visibility = View.GONE
                showEmptyView()
            }
            }
            25 -> {
                // Asks for notification permission from the home fragment's hosting activity.
                MainUtils.requestNotificationPermission((target as HomeFragment).activity)
            }
            // Builds a more-options popup tied to this tab's refresh listener and hides its
            // divider and second option. It then shows the popup below the title bar's right icon,
            // raised by 16dp. Without a binding or icon, nothing is shown.
            26 -> {
                (target as HomePalmZoneTabV2).apply {
                val popWindow = GiveawayMorePopWindow(
                    requireContext(), HomePalmZoneRefreshListener(this)
                )
                popWindow.divider.setVisibleOrGone(false)
                popWindow.secondOption.setVisibleOrGone(false)
                binding?.titleBar?.rightImageView1?.let { targetV ->

                    popWindow.showAsDropDown(targetV, 0, getDp(-16f).toInt(), 5)
                }
            }
            }
            27 -> {
                val fragment = target as MeBalanceStatementFragment
                // Only the month view reacts. The picker is shown and closes on an outside touch.
                // The stored year and month are preset only when both are above 0, so a month of 0
                // leaves the picker without a preset from this fragment.
                if (it.id == MainViewIds.tvMonth) {
                    val pickMonthDialog = fragment.monthPickDialog
                    pickMonthDialog?.show()
                    pickMonthDialog?.setCanceledOnTouchOutside(true)
                    if (fragment.month > 0 && fragment.year > 0) {
                        pickMonthDialog?.setNowPickDate(fragment.year, fragment.month)
                    }
                }
            }
            // Delegates to the history fragment's own month picker.
            28 -> {
                (target as MoneyTransferHistoryFragment).showMonthPicker()
            }
            else -> ContactPermissionRequest.request(target as ContactPermissionRequest)
        }
    }
}
