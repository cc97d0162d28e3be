/*
 * Runs the per-screen text-change logic for many input screens through a single TextWatcher. The
 * integer kind selects a branch, and each branch casts target to that screen's type, so a kind
 * paired with the wrong target throws ClassCastException on the first callback. Kinds 0 and 1 wrap
 * a form widget and a phone widget: they regroup digits, toggle the clear and hint views, then
 * forward every callback to the widget's own textWatcher. Other kinds regroup account numbers in
 * onTextChanged and, in afterTextChanged, enable buttons, reset views or launch coroutine and
 * RxJava searches. Any kind not listed falls into the note-editing branch for
 * TransferSpecialReceipt.
 */
package app.form.listeners

import app.sendmoney.ui.RecipientMemberInfoCallback
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.sendmoney.bankaccount.BeneficiaryListCallback as BeneficiarySearchCallback
import app.sendmoney.bankaccount.ContactSearchCollector
import app.sendmoney.bankaccount.SwitchFunction as SectionKeySelector
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.utils.OnSectionListener
import banksearch.BankKeywordSearch
import banksearch.RecentBankKeywordSearch
import banksearch.TopBankKeywordSearch
import app.sendmoney.schedule.BeneficiarySearchLauncher
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.form.PpFormVertical
import com.jalrevo.lib.ui.form.PpPhoneEditText
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMediaActivity
import com.galviza.jalrevo.custom_view.utils.dealInputAccountWithSpace
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.ui.fragment.AddBankAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment
import com.galviza.jalrevo.send_money.ui.view.TransferSpecialReceipt
import com.galviza.jalrevo.ui.dialog.EditNameDialogFragment
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import app.util.CommonUtils
import app.callback.ResultConsumer
import app.vellelix.RecipientActionHandler as SearchEmitters
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.log.Logger
import app.credit.callback2.OcMtnLoginController as MtnLoginListener
import app.credit.callback2.OneLoopItemClickHandler as OneLoopListener
import jalrevo.send_money.callbacks.loadFavoriteContacts
import jalrevo.send_money.callbacks.searchContactsLoader
import app.sendmoney.recipient.SearchPpAccount
import sendmoney.R
import app.sendmoney.api.SendMoneyApis
import ussd.BankSearchLoader
import app.date.TransferDisplayUtils as DataUtils
import viewutil.ViewUtils

/**
 * Text watcher shared by several screens; [kind] selects the screen whose [target] is updated.
 */
class InputTextWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {

    /**
     * Only kinds 0 and 1 act here, passing the event on to the widget's nested textWatcher if one
     * is set; every other kind, the receipt kind included, ignores this callback.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
                val form = target as PpFormVertical
                val w1 = form.textWatcher
                w1?.beforeTextChanged(s, start, count, after)
            }
            1 -> {
                val phone = target as PpPhoneEditText
                val w1 = phone.textWatcher
                w1?.beforeTextChanged(s, start, count, after)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                if (!s.isNullOrEmpty()) {
                    val form = target as PpFormVertical
                    // Digit grouping applies only when the form's inputType is 3. The nested
                    // watcher further down still runs for every inputType, as long as the text is
                    // not empty.
                    if (form.inputType == 3) {
                        // Groups the digits as "xxx xxxx xxxx"
                        val sb = StringBuilder()
                        // Spaces are dropped except at indexes 3 and 8, and a space is inserted
                        // before the 4th and 9th characters. Tracing "08012345678": after "080"
                        // the '1' makes "080 1", and after "1234" the '5' makes "080 1234 5", so
                        // the result is "080 1234 5678". Run again on that result, the spaces sit
                        // at indexes 3 and 8 and are kept, and no insert fires because the last
                        // character is already a space.
                        for (i in s.indices) {
                            if (i == 3 || i == 8 || s[i] != ' ') {
                                sb.append(s[i])
                                if ((sb.length == 4 || sb.length == 9) &&
                                    sb[sb.length - 1] != ' '
                                ) {
                                    sb.insert(sb.length - 1, ' ')
                                }
                            }
                        }
                        // The text is rewritten only when grouping changed it. Already grouped
                        // text passes through unchanged, so if this watcher is attached to the
                        // same editText, the nested setText call ends after one more pass. The
                        // cursor is then moved to the end.
                        if (sb.toString() != s.toString()) {
                            val location = sb.toString()
                            form.editText.setText(location)
                            val cur = form.editText.text
                            if (cur != null) {
                                form.editText.setSelection(cur.length)
                            }
                        }
                    }
                    // The nested watcher receives the original s and its offsets, not the
                    // regrouped text.
                    val w2 = form.textWatcher
                    w2?.onTextChanged(s, start, before, count)
                }
            }
            1 -> {
                if (!s.isNullOrEmpty()) {
                    val phone = target as PpPhoneEditText
                    // Same grouping as kind 0, with one more condition: the layout direction must
                    // not be right-to-left. If the view has no context, grouping still runs.
                    if (phone.inputType == 3) {
                        val context = phone.context
                        // Grouping is skipped for right-to-left layouts
                        if (context == null || context.resources.configuration.layoutDirection != 1) {
                            val sb = StringBuilder()
                            for (i in s.indices) {
                                if (i == 3 || i == 8 || s[i] != ' ') {
                                    sb.append(s[i])
                                    if ((sb.length == 4 || sb.length == 9) &&
                                        sb[sb.length - 1] != ' '
                                    ) {
                                        sb.insert(sb.length - 1, ' ')
                                    }
                                }
                            }
                            if (sb.toString() != s.toString()) {
                                val location = sb.toString()
                                phone.editText.setText(location)
                                val cur = phone.editText.text
                                if (cur != null) {
                                    phone.editText.setSelection(cur.length)
                                }
                            }
                        }
                    }
                    val w2 = phone.textWatcher
                    w2?.onTextChanged(s, start, before, count)
                }
            }
            3 -> {
                // Regrouping runs only when BaseApplication.isNG() is true and the text is not
                // empty. Group sizes 3, 3 and 4 are handed to dealInputAccountWithSpace together
                // with the edit offsets.
                if (BaseApplication.isNG() && s != null && s.length > 0) {
                    (target as ScheduleTransferForBankUnstableHomeActivity)
                        .getAccountNumberEditText()
                        .dealInputAccountWithSpace(s, start, before, arrayListOf(3, 3, 4))
                }
            }
            4 -> {
                val activity = target as SelectBankForToBankActivity
                // The keyword is pushed to all three adapters on every change, empty text
                // included. Because s is converted with toString, a null s would become the
                // literal "null".
                activity.getTopBankAdapter().keyword = s.toString()
                activity.getRecentBankAdapter().keyword = s.toString()
                activity.getBankAdapter().keyword = s.toString()
                // Emptiness is read from the activity's search field, not from s. Non-empty text
                // starts three independent searches in viewModelScope. Empty text restores the
                // unfiltered lists, with all banks regrouped by letter.
                if (!TextUtils.isEmpty(activity.getSearchEditText().text)) {
                    val keyword = activity.getSearchEditText().text.toString()
                    activity.viewModel.viewModelScope.launch(block = BankKeywordSearch(activity, keyword, null))
                    activity.viewModel.viewModelScope.launch(block = TopBankKeywordSearch(activity, keyword, null))
                    activity.viewModel.viewModelScope.launch(block = RecentBankKeywordSearch(activity, keyword, null))
                } else {
                    activity.getBankAdapter().setList(DataUtils.groupBankInfoByLetter(activity.allBanks.value))
                    activity.getRecentBankAdapter().setList(activity.recentBanks.value)
                    activity.getTopBankAdapter().setList(activity.topBanks.value)
                }
            }
            7 -> {
                val position = target as SelectBankForTransferViaUssdDialog
                val text = position.searchEditText
                // Non-empty search text starts BankSearchLoader in the dialog's lifecycleScope.
                // Empty text resets the adapter, if one exists, to the letter-grouped bank list.
                if (!TextUtils.isEmpty(text?.text)) {
                    val keyword = position.searchEditText?.text.toString()
                    position.lifecycleScope.launch(block = BankSearchLoader(position, keyword, null))
                } else {
                    val adapter = position.adapter
                    adapter?.setList(DataUtils.groupBankInfoByLetter(position.extraLazy.value))
                }
            }
            8 -> {
                // Uses the same NG-only 3-3-4 grouping as kind 3, applied to the USSD screen's
                // account field when that field is not null.
                if (BaseApplication.isNG() && s != null && s.length > 0) {
                    val activity = target as TransferViaUssdActivity
                    activity.accountEditText
                        ?.dealInputAccountWithSpace(s, start, before, arrayListOf(3, 3, 4))
                }
            }
            11 -> {
                // Unlike kinds 3 and 8, this branch does not check whether s is empty; the NG flag
                // is the only gate.
                if (BaseApplication.isNG()) {
                    val activity = target as AddBankAccountFragment
                    activity.accountNumberInput
                        ?.dealInputAccountWithSpace(s, start, before, arrayListOf(3, 3, 4))
                }
            }
            12 -> {
                val fragment = target as AddMobileContactFragment
                // Any change clears the phone error and hides the nickname row. The typeface
                // switches to medium weight once the trimmed text is non-empty. The trim removes
                // every character at or below ' ', which covers spaces and control characters.
                fragment.binding?.tvPhoneNumberError?.visibility = View.GONE
                fragment.binding?.layoutNickName?.visibility = View.GONE
                fragment.binding?.modelPhoneNumInput?.phoneNumberInput?.let { input ->
                    val trimmed = s.toString().trim { it <= ' ' }
                    input.typeface = Typeface.create(
                        if (TextUtils.isEmpty(trimmed)) "sans-serif" else "sans-serif-medium",
                        0
                    )
                }
                // Disposing the pending recipient lookup stops a result for the earlier number
                // from reaching its subscriber. A new lookup is started only in afterTextChanged.
                val disposable = fragment.requestDisposable
                if (disposable != null && !disposable.isDisposed) {
                    fragment.requestDisposable?.dispose()
                }
            }
            17 -> {
                if (BaseApplication.isNG()) {
                    (target as TransferToBankAddBankAccountFragment)
                        .contentBinding?.etBankAccount
                        ?.dealInputAccountWithSpace(s, start, before, arrayListOf(3, 3, 4))
                }
            }
            // The middle group grows from 3 to 4 once the text is longer than 12 characters. A
            // 12-character s gives the groups [3, 3, 4], and a 13-character s gives [3, 4, 4].
            21 -> {
                (target as TransferToJalreVoAddMobileAccountFragment).searchBinding?.phoneAccountInput
                    ?.dealInputAccountWithSpace(
                        s, start, before,
                        arrayListOf(3, if ((s?.length ?: 0) > 12) 4 else 3, 4), false
                    )
            }
            24 -> {
                (target as TransferToJalreVoHomeSearchFragment).binding?.etBankAccount
                    ?.dealInputAccountWithSpace(
                        s, start, before,
                        arrayListOf(3, if ((s?.length ?: 0) > 12) 4 else 3, 4), false
                    )
            }
            // These kinds need no onTextChanged work. Listing them here keeps them out of the else
            // branch, which would otherwise cast target to TransferSpecialReceipt.
            2, 5, 6, 9, 10, 13, 14, 15, 16, 18, 19, 20, 22, 23 -> {
            }
            else -> {
                // Drops the inserted text again once the note grows beyond three lines
                val mEditText = StringBuilder(s)
                    .delete(start, start + count)
                    .toString()
                val receipt = target as TransferSpecialReceipt
                if (TransferSpecialReceipt.getNoteEditText(receipt).lineCount > 3) {
                    val i = mEditText.length
                    TransferSpecialReceipt.getNoteEditText(receipt).setText(mEditText)
                    TransferSpecialReceipt.getNoteEditText(receipt).setSelection(i)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // s is assumed non-null, because the !! operator throws on null. The raw text is
                // stored in pendingText before any view is updated.
                val originalDigits1 = s!!.toString()
                val form = target as PpFormVertical
                form.pendingText = originalDigits1
                // Empty text hides the clear icon, shows the hint and restores the configured
                // right icon. Non-empty text shows the clear icon only while editing is enabled,
                // and hides the end icon unless inputType is 5.
                if (s.toString().length == 0) {
                    form.clearIconView.visibility = View.GONE
                    form.hintView.visibility = View.VISIBLE
                    form.setRightIcon(form.rightIconResId)
                } else {
                    if (form.editEnabled) {
                        form.clearIconView.visibility = View.VISIBLE
                        if (form.inputType != 5) {
                            form.endIconView.visibility = View.GONE
                        }
                    }
                    form.hintView.visibility = View.GONE
                }
                // The nested watcher is called last, so it runs after pendingText and the icon
                // visibility have already been updated.
                val w2 = form.textWatcher
                w2?.afterTextChanged(s)
            }
            1 -> {
                // This follows the same order as kind 0, storing into savedHideText. The hint
                // becomes INVISIBLE rather than GONE, so it keeps its layout space while text is
                // present.
                val originalDigits2 = s!!.toString()
                val phone = target as PpPhoneEditText
                phone.savedHideText = originalDigits2
                if (s.toString().length == 0) {
                    phone.clearImg.visibility = View.GONE
                    phone.hintTextView.visibility = View.VISIBLE
                } else {
                    if (phone.editEnabled) {
                        phone.clearImg.visibility = View.VISIBLE
                    }
                    phone.hintTextView.visibility = View.INVISIBLE
                }
                val w2 = phone.textWatcher
                w2?.afterTextChanged(s)
            }
            2 -> {
                val list = target as ScheduleTransferForBankUnstableBeneficiariesListActivity
                // A non-empty search field launches BeneficiarySearchLauncher in viewModelScope.
                // An empty field reloads the full list through getScheduleBeneficiaries.
                if (!TextUtils.isEmpty(list.searchEditText.text)) {
                    val keyword = list.searchEditText.text.toString()
                    list.viewModel.viewModelScope.launch {
                        BeneficiarySearchLauncher(list, keyword, null)()
                    }
                } else {
                    // Empty search restores the full beneficiary list (the query with no keyword).
                    list.viewModel.getScheduleBeneficiaries("")
                }
            }
            3 -> {
                val activity = target as ScheduleTransferForBankUnstableHomeActivity
                // The clear button is visible whenever s has at least one character.
                ViewUtils.setVisible(activity.getClearButton(), (s?.length ?: 0) > 0)
                // The length check reads getAccountNumber(), not s. At 10 characters or more, the
                // error is cleared and verifyAccount runs; shorter input resets the status views.
                if (activity.getAccountNumber().length >= 10) {
                    activity.getAccountErrorDivider().setErrorMessage("")
                    ScheduleTransferForBankUnstableHomeActivity.verifyAccount(activity)
                } else {
                    activity.resetStatusViews()
                }
            }
            5 -> {
                val activity2 = target as TransferToBankInputAmountActivity
                // The clear icon is shown only for non-empty text. A null s becomes "null" when
                // converted with toString, which counts as non-empty.
                activity2.binding?.iivClear?.let {
                    ViewUtils.setVisible(it, !TextUtils.isEmpty(s.toString()))
                }
            }
            6 -> {
                val activity3 = target as TransferToJalreVoInputAmountActivity
                activity3.clearIcon?.let {
                    ViewUtils.setVisible(it, !TextUtils.isEmpty(s.toString()))
                }
            }
            8 -> {
                val activity3 = target as TransferViaUssdActivity
                val localStorage = activity3.accountEditText
                // Spaces are removed from the field's text before it is stored in accountHint. An
                // empty result falls back to the fixed prompt, and updateUssdCode is called only
                // after accountHint is set.
                activity3.accountHint = localStorage?.text.toString().replace(" ", "")
                activity3.errorDivider.setErrorMessage("")
                if (TextUtils.isEmpty(activity3.accountHint)) {
                    activity3.accountHint = "10 digit Acc No."
                }
                activity3.updateUssdCode()
            }
            9 -> {
                val activity4 = target as EditNameDialogFragment
                // The complete button is enabled only for non-empty text, and any edit clears the
                // bottom error. s is assumed non-null.
                activity4.completeView.setEnabled(!TextUtils.isEmpty(s!!.toString()))
                activity4.showBottomError("", false)
            }
            10 -> {
                // Each change passes the whole current text to queryRecipients, with no minimum
                // length.
                val phone = s.toString()
                (target as AddFromContactsDialog).queryRecipients(phone)
            }
            11 -> {
                val reason = target as AddBankAccountFragment
                val localStorage = reason.saveButton
                // Save stays disabled when the account number is empty. On NG builds it also stays
                // disabled when no bank is chosen or the chosen bank's bankCode is empty. For
                // example, on NG, "0123456789" with bankInfo set to null leaves save disabled,
                // while on other builds the same text enables it.
                if (localStorage != null) {
                    var anotherCode = true
                    if (!TextUtils.isEmpty(reason.getAccountNumber())) {
                        if (BaseApplication.isNG()) {
                            val bankCode = reason.bankInfo
                            if (bankCode == null || TextUtils.isEmpty(bankCode.bankCode)) {
                                anotherCode = false
                            }
                        }
                    } else {
                        anotherCode = false
                    }
                    localStorage.setEnabled(anotherCode)
                }
            }
            12 -> {
                val parentLocalType = target as AddMobileContactFragment
                val modifierListFontSize = parentLocalType.binding
                if (modifierListFontSize?.modelPhoneNumInput != null) {
                    // The lookup needs the phone input to reach the locale's accepted
                    // mobile-number length and also at least 10 characters. Both counts are taken
                    // from the text with its spaces still in it.
                    if (!TextUtils.isEmpty(modifierListFontSize.modelPhoneNumInput?.phoneNumInput)) {
                        val targetIndex =
                            parentLocalType.binding?.modelPhoneNumInput?.phoneNumInput?.length ?: 0
                        val index =
                            PhoneBaseNumberUtils.getMobileNumberAcceptedLength(BaseApplication.getCountryLocale())
                        if (targetIndex >= index) {
                            val inputLength =
                                parentLocalType.binding?.modelPhoneNumInput?.phoneNumInput?.length ?: 0
                            if (inputLength >= 10) {
                                val originPhone = RecipientMemberInfoCallback(parentLocalType)
                                val service =
                                    SendMoneyApis.sendMoneyService.apiService as SendMoneyApiService
                                // Spaces are stripped, the number goes through
                                // getValidMobileNumber and gets the user's phone prefix, and the
                                // request runs on the io scheduler. RecipientMemberInfoCallback
                                // receives the result on the main thread.
                                val data = parentLocalType.binding?.modelPhoneNumInput?.phoneNumInput
                                    ?.replace(Regex(" "), "")
                                val phoneNumber =
                                    CommonUtils.prependUserPhonePrefix(CommonUtils.getValidMobileNumber(data))
                                service.queryRecipientMemberInfo(QueryRecipientMemberInfoReq(phoneNumber, 10))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(originPhone)
                            }
                        }
                    }
                }
            }
            13 -> {
                val activity = target as InputAmountActivity
                // An amount that cannot be read counts as 0.0. The stamp-duty tip is shown or
                // hidden only when its view exists.
                val amount = activity.getAmountEditText()?.getDouble() ?: 0.0
                val dutyText = activity.stampDutyTip.value
                if (dutyText != null) {
                    val data = activity.balanceAndLimitData
                    val showDuty = if (data != null && data.stampDutySwitch) {
                        // The amount is scaled by 100 and rounded to minor units, so 49.99 compares
                        // as 4999. With no minimum set, any amount shows the tip while the switch is
                        // on.
                        Math.round(amount * 100) >= (data.stampDutyMinAmount ?: 0L)
                    } else {
                        false
                    }
                    ViewUtils.setVisible(dutyText, showDuty)
                }
                // Because && binds tighter than ||, the NG check and the empty-accountId check
                // form one term. The button is enabled only when the amount text is non-empty, the
                // amount is valid, and, on NG builds, accountId is set.
                activity.getBottomButton().setActionButtonEnable(
                    !(TextUtils.isEmpty(activity.getAmountEditText().getString()) ||
                            !activity.getAmountEditText().isValidAmount() ||
                            BaseApplication.isNG() && TextUtils.isEmpty(activity.accountId))
                )
            }
            14 -> {
                val binding9 = target as PayShopInputAmountActivity
                binding9.binding?.ivIcon?.let {
                    ViewUtils.setVisible(it, !TextUtils.isEmpty(s.toString()))
                }
            }
            15 -> {
                val input = s.toString()
                val fragement = target as BankAccountBeneficiaryFragment
                // Nothing happens while the beneficiary list is empty. Emptiness is read from
                // searchEditText, but the query itself uses s.
                if (!fragement.beneficiaries.isEmpty()) {
                    val searchEdit = fragement.searchEditText.value
                    if (TextUtils.isEmpty(searchEdit?.text.toString())) {
                        fragement.getRecentlyAdapter()
                            .setList(DataUtils.groupRecipientsByLetter(fragement.beneficiaries))
                    } else {
                        // Any search still running is disposed before a new one starts, so results
                        // from an earlier keyword cannot overwrite newer ones. The new search runs
                        // on io, delivers on the main thread, and is stored and registered through
                        // addDisposable.
                        val disposable = fragement.disposable
                        if (disposable != null && !disposable.isDisposed) {
                            fragement.disposable!!.dispose()
                        }
                        val observable = Observable.create(SearchEmitters(2, fragement, input))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        val callback = BeneficiarySearchCallback(fragement, 0)
                        fragement.disposable = observable.subscribe(ResultConsumer(callback, 21))
                        fragement.addDisposable(fragement.disposable)
                    }
                }
            }
            16 -> {
                val contacts = target as BankAccountJalreVoContactFragment
                // Non-empty search text collects ContactSearchCollector in the view model's scope,
                // and nothing is launched when there is no view model. Empty text rebuilds the
                // full contact list with section headers from SectionKeySelector(1), cast back to
                // List<RecipientBeanV2>.
                if (!TextUtils.isEmpty(contacts.searchEdit?.text)) {
                    val keyword = contacts.searchEdit?.text.toString()
                    contacts.viewModel?.viewModelScope?.let {
                        it.launch { ContactSearchCollector(contacts, keyword).collect() }
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    contacts.adapter.setList(CommonHelpers.addSectionHeaders(contacts.contactList as MutableList<OnSectionListener?>, SectionKeySelector(1) as (String) -> Any) as List<RecipientBeanV2>)
                }
            }
            17 -> {
                val frames = target as TransferToBankAddBankAccountFragment
                // The contacts icon is visible only when s is non-null and empty, since !(s ==
                // null || s.length > 0) is true only in that case.
                frames.updateSaveButtonState()
                frames.contentBinding?.let {
                    ViewUtils.setVisible(it.contactsIcon, !(s == null || s.length > 0))
                }
                val inputTwo = frames.getAccountNumber()
                // At 10 characters or more, the error is cleared and the account is queried.
                // Clearing the field drops the selected bank, shows the select-bank prompt, hides
                // the bank icon and name, and resets the results. Any other length only resets the
                // results.
                if (inputTwo.length >= 10) {
                    frames.contentBinding?.accountDivider?.setErrorMessage("")
                    frames.queryAccountInfo(false)
                } else if (inputTwo.length == 0) {
                    frames.selectedBank = null
                    frames.contentBinding?.let { ViewUtils.show(it.selectBankText) }
                    frames.contentBinding?.let { ViewUtils.gone(it.accountBankIcon) }
                    frames.contentBinding?.let { ViewUtils.gone(it.accountSelectBank) }
                    frames.resetResultViews()
                } else {
                    frames.resetResultViews()
                }
            }
            18 -> {
                // The Editable is capped at 6 characters on every change. Login is enabled once
                // codeInput holds 6 characters; the check reads codeInput, not s.
                s!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                val activity = (target as MtnLoginListener).activity
                if (activity.codeInput.text!!.length < 6) {
                    activity.loginButton.setEnabled(false)
                } else {
                    activity.loginButton.setEnabled(true)
                }
            }
            19 -> {
                (target as OcMediaActivity).updateSubmitState()
            }
            20 -> {
                // Same 6-character cap as kind 18, but login is enabled from 4 characters.
                s!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                val activity = (target as OneLoopListener).activity
                if (activity.codeInput.text!!.length < 4) {
                    activity.loginButton.setEnabled(false)
                } else {
                    activity.loginButton.setEnabled(true)
                }
            }
            21 -> {
                val contactsBtn = target as TransferToJalreVoAddMobileAccountFragment
                // The save button is updated first. The contacts icon follows the same
                // non-null-and-empty rule as kind 17, and a length of 10 or more triggers
                // queryRecipient after the error is cleared.
                contactsBtn.updateSaveButton()
                contactsBtn.searchBinding?.contactsIcon?.let {
                    ViewUtils.setVisible(it, !(s == null || s.length > 0))
                }
                val input = contactsBtn.getAccountNumber()
                if (input.length >= 10) {
                    contactsBtn.searchBinding?.accountDivider?.setErrorMessage("")
                    contactsBtn.queryRecipient(false)
                } else if (input.length == 0) {
                    contactsBtn.resetResultViews()
                } else {
                    contactsBtn.resetResultViews()
                }
            }
            22 -> {
                val listener16 = target as TransferToJalreVoContactAllFragment
                // Non-empty search text runs searchContactsLoader in the view model's scope. Empty
                // text restores the sectioned full list, keyed by SectionKeySelector(15).
                if (!TextUtils.isEmpty(listener16.searchEditText?.text)) {
                    val keyword = listener16.searchEditText?.text.toString()
                    listener16.viewModel?.viewModelScope?.let {
                        it.launch { searchContactsLoader(listener16, keyword) }
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    listener16.adapter.setList(CommonHelpers.addSectionHeaders(listener16.contactsList as MutableList<OnSectionListener?>, SectionKeySelector(15) as (String) -> Any) as List<RecipientBeanV2>)
                }
            }
            23 -> {
                val listener17 = target as TransferToJalreVoContactFavoriteFragment
                // Non-empty search text runs loadFavoriteContacts. Empty text puts contactsList
                // back without section headers.
                if (!TextUtils.isEmpty(listener17.searchEditText?.text)) {
                    val searchString = listener17.searchEditText?.text.toString()
                    listener17.viewModel?.viewModelScope?.let {
                        it.launch { loadFavoriteContacts(listener17, searchString) }
                    }
                } else {
                    listener17.adapter.setList(listener17.contactsList)
                }
            }
            24 -> {
                val listener24 = target as TransferToJalreVoHomeSearchFragment
                // Next is disabled on every edit; this branch never enables it again.
                listener24.binding?.let { it.tvNext.isEnabled = false }
                val searchString = listener24.getInputAccountNo()
                Logger.log("JalreVoHomeSearch", 3, "afterTextChanged: $searchString")
                if (searchString.length >= 10) {
                    listener24.binding?.let { it.accountInputLayout.setErrorMessage("") }
                    listener24.hideStatusViews()
                    val mobileNumber = listener24.getInputAccountNo()
                    // Only a number that is valid for the country locale starts a lookup.
                    // recipientFound is set when some cached recipient's accountNo contains the
                    // number; if there is no cached list, the previous value is kept.
                    if (mobileNumber.length >= 10 && PhoneBaseNumberUtils.isValidMobileNumber(
                            mobileNumber,
                            BaseApplication.getCountryLocale(), true
                        )
                    ) {
                        val viewModel = listener24.viewModel
                        if (viewModel?.recipientList != null) {
                            val foundItem = viewModel.recipientList?.firstOrNull { item ->
                                val accountNo = item.accountNo
                                accountNo != null && accountNo.contains(mobileNumber, false)
                            }
                            listener24.recipientFound = foundItem != null
                        }
                        // The loading row and its text are shown and the name row is hidden before
                        // runRequest starts SearchPpAccount. The result is posted to
                        // contactListLiveData.
                        val lookingText = listener24.getString(R.string.sm_looking_for_this_user_name)
                        listener24.binding?.let { ViewUtils.show(it.llRecipientLoading) }
                        listener24.binding?.let { it.lookingText.text = lookingText }
                        listener24.binding?.let { ViewUtils.gone(it.llRecipientName) }
                        val searchViewModel = listener24.viewModel
                        if (searchViewModel != null) {
                            val recipientFound = listener24.recipientFound
                            AppToolkit.runRequest(
                                searchViewModel,
                                SearchPpAccount(mobileNumber, recipientFound, null),
                                searchViewModel.contactListLiveData,
                                300L,
                                false,
                                false,
                                24
                            )
                        }
                    }
                } else if (searchString.length == 0) {
                    // An empty field shows the recent list. A partial entry of 1 to 9 characters
                    // hides the recent list and starts polling only while the account adapter is
                    // empty.
                    listener24.hideStatusViews()
                    listener24.binding?.let { ViewUtils.show(it.recentLayout) }
                } else {
                    listener24.binding?.let { ViewUtils.gone(it.recentLayout) }
                    listener24.hideStatusViews()
                    if (listener24.getAccountAdapter().isEmpty) {
                        listener24.viewModel?.startPolling()
                    }
                }
            }
            // These kinds need no afterTextChanged work. Listing them here keeps them out of the
            // receipt branch below.
            4, 7 -> {
            }
            else -> {
                // Keeps the note prefixed with an ideographic space
                val length = s?.length ?: 0
                val receipt = target as TransferSpecialReceipt
                if (length < 2) {
                    TransferSpecialReceipt.getNoteEditText(receipt).setText("\u3000 ")
                    if (TransferSpecialReceipt.getNoteEditText(receipt).text.length >= 2) {
                        TransferSpecialReceipt.getNoteEditText(receipt).setSelection(2)
                    }
                } else if (!s.toString().startsWith("\u3000 ", false)) {
                    val builder = StringBuilder("\u3000 ")
                    builder.append(s.toString())
                    // If this watcher is attached to the note field, this setText call triggers it
                    // again. That second pass finds the prefix already in place and changes
                    // nothing. The cursor is moved only if the new text is long enough.
                    TransferSpecialReceipt.getNoteEditText(receipt).setText(builder)
                    if (TransferSpecialReceipt.getNoteEditText(receipt).text.length >= builder.length) {
                        TransferSpecialReceipt.getNoteEditText(receipt).setSelection(builder.length)
                    }
                }
            }
        }
    }
}
