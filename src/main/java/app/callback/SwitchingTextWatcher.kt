/*
 * Reacts to edits in many unrelated screens through one TextWatcher: the integer kind picks a
 * branch in each of the three callbacks, and target is cast to the class that branch expects. Most
 * branches turn a confirm or next button on or off by input length, show or hide icons, hints and
 * counters, start a search, or insert spaces into a phone number and put the cursor back. Android
 * calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit. A
 * setText made inside onTextChanged starts a nested round of all three callbacks for the new text.
 * A kind paired with the wrong target throws ClassCastException at the first edit.
 */
package app.callback

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.form.PpFormHorizontal
import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep2Fragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationGetBvnFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawQueryAccountListActivity
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.req.QueryMemberByKeyReq
import com.galviza.jalrevo.core.ui.activity.CoreCommentActivity
import com.galviza.jalrevo.core.ui.activity.InputCardPinActivity
import com.galviza.jalrevo.core.ui.fragment.verify.CheckAirtimeSharePinFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankPinFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBettingWithdrawOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckCVVFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckMobileFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUbaBankAccountOTPFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckVoucherCodeFragment
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV4View
import com.galviza.jalrevo.send_money.ui.fragment.BeneficiariesListFragment
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment
import com.galviza.jalrevo.credit.view.FitFontSizePpButton
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.model.ModelSendSms
import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashLoginActivity
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.blankj.utilcode.util.SpanUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.atm.ui.ReasonState
import app.dispatch.CallbackDispatcher
import app.send.listeners.SelectBankLoader
import app.util.CommonUtils
import app.view.setVisibleOrGone
import app.callback3.RemindTimeViewHandler
import app.date.TransferDisplayUtils
import app.network.requests.MemberByCodePlateCall
import kotlinx.coroutines.launch
import com.galviza.jalrevo.core.bean.BankInfo
import app.log.Logger

/**
 * target is the screen, view or helper the chosen branch reads and changes, and kind selects the
 * branch. Values 0 to 28 have their own branches, and any other value treats target as a
 * PpFormHorizontal.
 */
class SwitchingTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : TextWatcher {

    /**
     * Runs after the edit has been applied, so s holds the final text. Several branches ignore s
     * and read their own input view instead, and some kinds do nothing here.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            // Any non-empty text enables the keyboard's action button, and clearing the field
            // disables it again.
            2 -> (target as CLBorrowBaseFragment).keyboardView.setActionButtonEnable(s.toString().length > 0)
            3 -> Unit
            4 -> {
                val b1 = (target as WithdrawInputAmountActivity).binding
                val imageView = b1?.iconImage
                // The icon is shown while the field holds any text and hidden when it is empty.
                var isValid = !TextUtils.isEmpty(s.toString())

                imageView?.setVisibleOrGone(isValid)
            }
            5 -> {
                // Spaces are removed first, so the formatting added in onTextChanged for this kind
                // does not count toward the length checked below.
                val mobile = s.toString().replace(" ", "")
                val hide = mobile.isEmpty()
                val activity = target as WithdrawQueryAccountListActivity
                if (!hide) {
                    // A lookup starts only from 10 digits, so "080 123 4" (7 digits) shows the
                    // status view without any request.
                    if (mobile.length >= 10) {
                        val keyTypes = ArrayList<String>()
                        keyTypes.add("WITHDRAW")
                        QueryMemberByKeyReq(mobile, 0, keyTypes)
                        val model: WithdrawViewModel = activity.viewModel as WithdrawViewModel
                        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(model, MemberByCodePlateCall(mobile, null), model.statusData, 0L, false, false, 28)
                    }

                    // The status view follows only emptiness, not the length threshold above.
                    activity.statusView.visibility = View.VISIBLE
                } else {
                    activity.statusView.visibility = View.GONE
                }
            }
            6 -> {
                val activity: ReasonForCancellationPage = target as ReasonForCancellationPage
                val state = activity.viewModel
                // The reason is stored on the view model on every edit, and the counter shows the
                // current length against 200, for example "37/200".
                state.editReason = s.toString()
                (activity.counterView.value as TextView).text = "${s!!.length}/200"
            }
            7 -> {
                val fragment: CheckAirtimeSharePinFragment = target as CheckAirtimeSharePinFragment
                val button = fragment.confirmButton
                // The length is read from the fragment's own PIN input, not from s; a missing
                // input counts as 0, so the button stays disabled until there are 4 characters.
                button?.isEnabled = (fragment.pinInput?.editableText?.length ?: 0) >= 4
            }
            8 -> {
                val fragment: CheckBankOtpFragment = target as CheckBankOtpFragment
                val button = fragment.confirmButton
                button?.isEnabled = (fragment.otpInput?.editableText?.length ?: 0) >= 4
            }
            9 -> {
                val fragment: CheckBankPinFragment = target as CheckBankPinFragment
                val pinText = fragment.pinEditTextView?.editableText
                val button = fragment.submitButton
                button?.isEnabled = (pinText?.length ?: 0) >= 4
            }
            // More than 3 characters means 4 or more enable the withdraw view.
            10 -> (target as CheckBettingWithdrawOtpFragment).withdrawView.isEnabled = s!!.length > 3
            11 -> {
                val fragment: CheckCVVFragment = target as CheckCVVFragment
                val cvvText = fragment.cvvEditText?.editableText
                val button = fragment.submitButton
                // The CVV needs at least 3 characters, and a missing input counts as 0.
                button?.isEnabled = (cvvText?.length ?: 0) > 2
            }
            12 -> Unit
            13 -> {
                val fragment: CheckUbaBankAccountOTPFragment = target as CheckUbaBankAccountOTPFragment
                val button = fragment.confirmButton
                button?.isEnabled = (fragment.otpInput?.editableText?.length ?: 0) >= 4
            }
            14 -> {
                val fragment: CheckUssdAirtimeSharePinFragment = target as CheckUssdAirtimeSharePinFragment
                val button = fragment.confirmButton
                button?.isEnabled = (fragment.pinInput?.editableText?.length ?: 0) >= 4
            }
            15 -> Unit
            16 -> {
                val fragment: WithdrawV2Fragment = target as WithdrawV2Fragment
                val keyboardView = fragment.keyboardView.value
                if (keyboardView != null) {
                    // Each takeIf drops to false when its check fails: the text must be non-empty,
                    // then isAmountValid must hold. Only when both pass is amountCents recomputed,
                    // and the button is enabled only if that value is above 0. When a check fails,
                    // amountCents keeps its previous value.
                    val type = fragment.amountInput?.takeIf { !TextUtils.isEmpty(it.string) }?.takeIf { it.isAmountValid }?.also {
                        fragment.amountCents = CommonUtils.doubleToCents(fragment.amountInput?.double ?: 0.0)
                    }?.let { fragment.amountCents > 0 } ?: false
                    keyboardView.setActionButtonEnable(type)
                }
                // The stamp duty note appears only when the entrance bean turns the feature on.
                // The return leaves afterTextChanged when the view is absent, which is safe here
                // because nothing follows in this branch.
                if (fragment.entranceBean?.stampDutySwitch == true) {
                    val stampDutyView: TextView = fragment.stampDutyView.value ?: return
                    // A missing minimum defaults to 0, so any amount, including an empty field
                    // read as 0, shows the note.
                    val amount = fragment.amountInput?.long ?: 0L
                    stampDutyView.setVisibleOrGone(amount >= (fragment.entranceBean?.stampDutyMinAmount ?: 0L))
                }
            }
            17 -> {
                val updateContent = s.toString()
                // When the mobile length check is off, the send button is left as it is.
                if (!(target as ModelSendSms).checkMobileLength)
                    return
                // The length includes any spaces in the text, so only exactly 11 characters enable
                // sending.
                if (updateContent.length == 11) {
                    (target as ModelSendSms).sendButton.setEnabled(true)
                } else {
                    (target as ModelSendSms).sendButton.setEnabled(false)
                }
            }
            18 -> {
                val activity: TransactionHistoryDownloadActivity = target as TransactionHistoryDownloadActivity
                // The delete icon and the confirm button both follow whether the field is empty.
                activity.binding?.ivDelete?.visibility = if (s!!.length != 0) View.VISIBLE else View.GONE
                activity.binding?.tvConfirm?.isEnabled = s!!.length > 0
            }
            19 -> {
                val activity: Recharge2CashLoginActivity = target as Recharge2CashLoginActivity
                // While the login button is loading, its enabled state is left alone
                if (activity.binding?.airtimeLogin?.isLoadingState != true) {
                    // Login needs both a phone number and a non-empty SMS code field, checked on
                    // each edit.
                    activity.binding?.airtimeLogin?.isEnabled = !TextUtils.isEmpty(activity.phoneNumber) && (!TextUtils.isEmpty(activity.binding?.airtimeSmsEdit?.text))
                }
                // The resend control is hidden on every edit of this field.
                activity.binding?.airtimeResendCode?.setVisibleOrGone(false)
            }
            20 -> {
                val activity: MobileNumberInputV4View = target as MobileNumberInputV4View
                try {
                    activity.clearCounter()
                    // The hint shows only while the parsed mobile number is empty, and the counter
                    // is cleared on each change. Any exception here is logged rather than thrown
                    // into the text framework.
                    activity.hintView?.setVisibility(if (TextUtils.isEmpty(activity.mobileNumber)) View.VISIBLE else View.GONE)
                    if (activity.phoneNumberEnteredListener != null) {
                        // The listener, when set, hears about every change, including partial
                        // numbers.
                        activity.phoneNumberEnteredListener!!.onNumberEntered(activity.countryCode, activity.mobileNumber)
                    }
                } catch (e: Exception) {
                    Logger.e(MobileNumberInputV4View.TAG, "afterTextChanged: ", e)
                }
            }
            21 -> Unit
            22 -> {
                val activity: CoreCommentActivity = target as CoreCommentActivity
                val comments = activity.contentEditText?.editableText?.toString()
                val isValid = !TextUtils.isEmpty(comments)
                val tvDone: PpButton = activity.submitButton
                val footer: TextView = activity.footerView
                if (isValid) {
                    footer.visibility = View.VISIBLE
                    tvDone.isEnabled = true
                    // The counter shows the comment length in black followed by "/300" in grey,
                    // for example "42/300". An empty comment hides the footer and disables the
                    // button.
                    footer.text = SpanUtils().append((comments?.length ?: 0).toString()).setForegroundColor(Color.BLACK).append("/300").setForegroundColor(Color.parseColor("#999999")).create()
                } else {
                    footer.visibility = View.GONE
                    tvDone.isEnabled = false
                }
            }
            23 -> {
                val activity: InputCardPinActivity = target as InputCardPinActivity
                activity.confirmButton.value.isEnabled = !TextUtils.isEmpty(activity.inputView.value.text)
            }
            24 -> Unit
            25 -> {
                val fragment: ChangeMobileStep2Fragment = target as ChangeMobileStep2Fragment
                val mobileNumber = (fragment.binding?.editMobile?.mobileNumber ?: "")
                val sanitized = CommonUtils.getValidMobileNumber(mobileNumber)
                // The sanitized number must reach the valid length for the current country locale.
                // Anything shorter, or empty after sanitizing, disables next.
                if (!TextUtils.isEmpty(sanitized) && sanitized.length >= PhoneBaseNumberUtils.getMobileNumberValidLength(BaseApplication.getCountryLocale())) {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.tvNext.setEnabled(true)
                    }
                } else {
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        binding2.tvNext.setEnabled(false)
                    }
                }
            }
            26 -> {
                val fragment: IdentityVerificationGetBvnFragment = target as IdentityVerificationGetBvnFragment
                var length = fragment.binding?.inputAccountNo?.editContent?.length ?: 0
                // At exactly 10 characters the soft keyboard is hidden. Lengths above or below 10
                // leave it open.
                if (length == 10) {
                    KeyboardUtils.hideSoftInput(fragment.getActivity())
                }
                fragment.updateNextButton()
                val binding = fragment.binding
                // Error text under both the account and the bank name fields is cleared on any
                // edit.
                binding?.inputAccountNo?.setBottomText(null)
                val binding2 = fragment.binding
                binding2?.inputBankName?.setBottomText(null)
            }
            27 -> {
                val fragment: LogInInputMobileFragment = target as LogInInputMobileFragment
                fragment.updateNextButtonState()
                fragment.mobileInputForm?.setBottomText(null)
            }
            28 -> Unit
            else -> {
                val listener: PpFormHorizontal = target as PpFormHorizontal
                listener.editHideText = s.toString()
                // An empty field hides the clear icon and restores the right icon from
                // rightIconResId. A non-empty field that is editable swaps the end icon for the
                // clear icon. A non-empty read-only field leaves both icons unchanged.
                if (s.toString().length == 0) {
                    listener.clearIconView.setVisibility(View.GONE)
                    listener.setRightIcon(listener.rightIconResId)
                } else if (listener.editEnabled) {
                    listener.clearIconView.setVisibility(View.VISIBLE)
                    listener.endIconView.setVisibility(View.GONE)
                }
                // The form's own watcher, if any, is called after the icon update, so it sees the
                // icons already in their new state.
                listener.textWatcher?.afterTextChanged(s)
            }
        }
    }

    /**
     * Only the PpFormHorizontal branch acts here, forwarding the call unchanged to the form's
     * nested watcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> (target as PpFormHorizontal).textWatcher?.beforeTextChanged(s, start, count, after)
        }
    }

    /**
     * Runs while the edit is being applied; start, before and count describe the replaced range,
     * and the formatting branches use them to place the cursor.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val fragment: BeneficiariesListFragment = target as BeneficiariesListFragment
                // The keyword is read from the search field itself rather than from s. With no
                // recipients loaded, nothing happens.
                val keyword = fragment.searchEditText.text.toString()
                val recipientList = fragment.recipientList
                val isEmpty: Boolean = recipientList.isNullOrEmpty()
                if (!isEmpty) {
                    if (TextUtils.isEmpty(fragment.searchEditText.text.toString())) {
                        val adapter = fragment.contactAdapter
                        adapter.recipients = recipientList
                        adapter.notifyDataSetChanged()
                    } else {
                        // A search still running is disposed first, so an older keyword's result
                        // cannot overwrite the newer one.
                        if (fragment.searchDisposable != null && !fragment.searchDisposable!!.isDisposed()) {
                            fragment.searchDisposable!!.dispose()
                        }
                        // Filtering runs on the io scheduler and its result is delivered on the
                        // main thread. addSubscription registers the disposable with the fragment.
                        fragment.searchDisposable = Observable.create(CallbackDispatcher(1, fragment, keyword)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultConsumer(fragment, 0))
                        fragment.addSubscription(fragment.searchDisposable)
                    }
                }
            }
            1 -> {
                val fragment: MobileContactsListFragment = target as MobileContactsListFragment
                val keyword = s?.toString() ?: ""
                if (!fragment.contacts.isNullOrEmpty()) {
                    // An empty keyword restores the full contact list directly instead of running
                    // a query.
                    if (TextUtils.isEmpty(keyword)) {
                        val phoneAdapter = fragment.adapter
                        @Suppress("UNCHECKED_CAST")
                        phoneAdapter.dataList = fragment.contacts as MutableList<com.galviza.jalrevo.core.bean.JalreVoContact>
                        phoneAdapter.notifyDataSetChanged()
                    } else {
                        // The presenter disposes its previous search before it filters, so only
                        // the latest keyword's result reaches the adapter.
                        fragment.presenter.queryContactLike(keyword, fragment.contacts)
                    }
                }
            }
            2 -> Unit
            // The text size is readjusted on every change to the button text.
            3 -> (target as FitFontSizePpButton).safeAdjustTextSize()
            4 -> Unit
            5 -> {
                val activity: WithdrawQueryAccountListActivity = target as WithdrawQueryAccountListActivity
                // A null or empty text is left as it is.
                if (s == null) return
                if (s.length == 0) return
                val sb = StringBuilder()
                try {
                    val result_str = s.toString()
                    // Group the digits as "xxx xxxx xxxx"
                    for (i in 0 until s.length) {
                        // Spaces are kept only at positions 3 and 7, and one is inserted when the
                        // builder reaches 4 or 8 characters. Typing "08012345678" builds "080 123
                        // 45678".
                        if (!(i == 3 || i == 7) && s[i] == ' ') {
                        } else {
                            sb.append(s[i])
                            if (sb.length == 4 || sb.length == 8) {
                                if (sb[sb.length - 1] != ' ') {
                                    sb.insert(sb.length - 1, ' ')
                                }
                            }
                        }
                    }
                    // After setText the nested callback sees text that is already formatted, so
                    // the builder matches it and no further setText follows.
                    if (sb.toString() != result_str) {
                        var index = start + 1
                        // index starts just after the typed character. Typing the 4th digit into
                        // "080" gives start 3 and "080 1"; sb[3] is a space and before is 0, so
                        // the cursor moves to 5. Deleting the space in "080 1" gives "0801" with
                        // start 3 and before 1; the space is rebuilt and the cursor goes to 3.
                        if (sb[start] == ' ') {
                            if (before == 0) {
                                index += 1
                            } else {
                                index -= 1
                            }
                        } else {
                            if (before == 1) {
                                index -= 1
                            }
                        }
                        // Any exception in this branch is caught and ignored, leaving the typed
                        // text.
                        activity.searchInput.setText(sb.toString())
                        activity.searchInput.setSelection(index)
                    }
                } catch (ex: Exception) {
                }
            }
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> {
                val fragment2: CheckMobileFragment = target as CheckMobileFragment
                // The next button follows whether the mobile input holds any text.
                if (TextUtils.isEmpty(fragment2.mobileInput.getEditText())) {
                    fragment2.nextButton.setEnabled(false)
                } else {
                    fragment2.nextButton.setEnabled(true)
                }
            }
            13 -> Unit
            14 -> Unit
            15 -> {
                val fragment: CheckVoucherCodeFragment = target as CheckVoucherCodeFragment
                // The next button follows whether the voucher input holds any text.
                if (TextUtils.isEmpty(fragment.voucherInput.getEditText())) {
                    fragment.nextButton.setEnabled(false)
                } else {
                    fragment.nextButton.setEnabled(true)
                }
            }
            16 -> {
                val editText = s.toString()
                val csample: Boolean = TextUtils.isEmpty(editText)
                val fragid: WithdrawV2Fragment = target as WithdrawV2Fragment
                if (csample) {
                    // An empty field uses plain sans-serif at 16sp, and any text switches to the
                    // bundled bold numeric font at 18sp.
                    fragid.amountInput?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                } else {
                    CommonUtils.applyFontByName(fragid.amountInput, "fonts/JalreVoNum-Bold.ttf")
                }
                fragid.amountInput?.textSize = if (TextUtils.isEmpty(s.toString())) 16f else 18f
            }
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> {
                // Returns before formatting when the field is empty.
                if (s!!.length == 0) {
                    return
                }
                val activity: MobileNumberInputV4View = target as MobileNumberInputV4View
                val maxLength = activity.maxNumberLength
                val sb = StringBuilder()
                val result_str = s.toString()
                // Insert separators according to the number length of the country
                for (i in 0 until s.length) {
                    // A maximum length of 9 or 10 groups as 3-3-rest, and 11 groups as 3-4-rest.
                    // For any other maximum nothing is appended, so sb is empty; sb[start] then
                    // throws, and the exception is logged, leaving the text unformatted.
                    when (maxLength) {
                        9, 10 -> {
                            if (i == 3 || i == 7) {

                            } else if (s[i] == ' ') {
                                continue
                            }
                            sb.append(s[i])
                            if (sb.length == 4 || sb.length == 8) {
                                if (sb[sb.length - 1] != ' ') {
                                    sb.insert(sb.length - 1, ' ')
                                }
                            }
                        }
                        11 -> {
                            // For 11 digits, "08012345678" becomes "080 1234 5678".
                            if (i == 3 || i == 8) {

                            } else if (s[i] == ' ') {
                                continue
                            }
                            sb.append(s[i])
                            if (sb.length == 4 || sb.length == 9) {
                                if (sb[sb.length - 1] != ' ') {
                                    sb.insert(sb.length - 1, ' ')
                                }
                            }
                        }
                    }
                }
                // The cursor adjustment below follows the same steps as the account search branch:
                // forward past an inserted space, back when a space is rebuilt after a deletion.
                if (sb.toString() != result_str) {
                    var index = start + 1
                    try {
                        if (sb[start] == ' ') {
                            if (before == 0) {
                                index += 1
                            } else {
                                index -= 1
                            }
                        } else {
                            if (before == 1) {
                                index -= 1
                            }
                        }
                        activity.mobileEditText?.setText(sb.toString())
                        activity.mobileEditText?.setSelection(index)
                    } catch (e: Exception) {
                        Logger.e(MobileNumberInputV4View.TAG, "onTextChanged: ", e)
                    }
                }
            }
            // The handler checks the input again on every change.
            21 -> (target as RemindTimeViewHandler).checkInputValid()
            22 -> Unit
            23 -> Unit
            // The clear button is updated on every change.
            24 -> (target as CompatStateEditText).updateClearButton()
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> {
                val activity: SelectBankActivity = target as SelectBankActivity
                val adapter = activity.listAdapter
                // The adapter receives the raw keyword on every change, including when it is
                // empty.
                adapter.keyword = s.toString()
                if (!TextUtils.isEmpty(activity.searchInput.text)) {
                    val text = activity.searchInput.text.toString()
                    // Each non-empty change launches its own load in viewModelScope, which is
                    // cancelled when the view model is cleared.
                    activity.viewModel.viewModelScope.launch { SelectBankLoader(activity, text).load(this) }
                } else {
                    // An empty search restores the full bank list grouped by letter and the recent
                    // banks list.
                    activity.listAdapter.setList(TransferDisplayUtils.groupBankInfoByLetter(activity.bankList.value) as ArrayList<BankInfo>)
                    activity.listAdapter.notifyDataSetChanged()
                    activity.recyclerAdapter.dataList = activity.recentBankList.value
                    activity.recyclerAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                if (s != null && s.length != 0) {
                    val form: PpFormHorizontal = target as PpFormHorizontal
                    // Only inputType 3 is reformatted; the form's nested watcher is called for
                    // every non-empty change regardless.
                    if (form.inputType == 3) {
                        val sb = StringBuilder()
                        // Group the digits as "xxx xxxx xxxx"
                        for (i in 0 until s.length) {
                            // Spaces are kept only at positions 3 and 8, with inserts at builder
                            // lengths 4 and 9. "08012345678" becomes "080 1234 5678".
                            if (!(i == 3 || i == 8) && s[i] == ' ') {
                            } else {
                                sb.append(s[i])
                                if (sb.length == 4 || sb.length == 9) {
                                    if (sb[sb.length - 1] != ' ') {
                                        sb.insert(sb.length - 1, ' ')
                                    }
                                }
                            }
                        }

                        if (sb.toString() != s.toString()) {
                            form.editText.setText(sb.toString())
                            // Unlike the other formatting branches, the cursor goes to the end of
                            // the new text, not back to where the edit was made.
                            if (form.editText.text != null) {
                                val length = form.editText.text!!.length
                                form.editText.setSelection(length)
                            }
                        }
                    }
                    // The nested watcher receives the original range values, which describe the
                    // text before reformatting.
                    form.textWatcher?.onTextChanged(s, start, before, count)
                }
            }
        }
    }
}
