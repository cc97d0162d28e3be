/*
 * Handles clicks for the add-bank-account fragment, with the actionType fixed at construction
 * choosing what a click does. Type 0 only writes the view model's clickAction, so whatever
 * observes it decides the outcome. Type 1 branches on the view id: one path opens bank selection,
 * and the other checks the typed account number, then bankInfo, then selectedMember. It then
 * starts a lookup, shows a confirm dialog or opens the amount-input screen. All of type 1 runs
 * inside a try block, so a failure is logged instead of escaping the click.
 */
package app.sendmoney.bankaccount

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil as Analytics
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment

/**
 * Extracted OnClickListener. Dispatches on [actionType]:
 *   0 = posts 1 to the view model's click action
 *   1 = main click handler (rlSelectBank, tv_next)
 *   otherwise = shows the suggestion dropdown
 */
class AddAccountClickListener(
    private val fragment: TransferToBankHomeAddBankAccountFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = this.fragment
        when (actionType) {
            0 -> {
                fragment.addAccountViewModel.clickAction.value = 1
            }
            1 -> {
                // Main click handler (rlSelectBank, tv_next)
                try {
                    when (v.id) {
                        ViewIds.rlSelectBank -> {
                            val builder = ARouter.getInstance()
                                .build("/sm/select_bank_for_to_bank_activity")
                            // The typed number is forwarded to the bank picker only when it has at
                            // least 10 characters. For example, "0123456789" is passed on, while a
                            // 9-character entry opens the picker with no preset number.
                            if (!TextUtils.isEmpty(fragment.getAccountNumber())
                                && fragment.getAccountNumber().length >= 10
                            ) {
                                builder.withString(
                                    "core_extra_bank_account_data",
                                    fragment.getAccountNumber()
                                )
                            }
                            // The builder is launched through navigateWithFragment together with
                            // the fragment, after the optional account extra has been added to it.
                            AmountFormatter.navigateWithFragment(
                                ARouter.getInstance(),
                                fragment,
                                builder,
                                2
                            )
                            // Tracking runs after navigation, so an exception thrown while
                            // navigating skips the tracking call and goes straight to the catch
                            // block.
                            Analytics.getInstance().trackClick("Transfer_ToBank_SelectBank_Click")
                        }

                        ViewIds.tv_next -> {
                            // Fewer than 10 characters shows the account error and stops, while 10
                            // or more clears it. A 9-digit entry therefore never reaches the bank
                            // check.
                            if (fragment.getAccountNumber().length < 10) {
                                fragment.binding?.medAccount?.setErrorMessage("Please enter 10 digits account number.")
                                // This early return also skips the Next click tracking at the end
                                // of the branch.
                                return
                            }
                            // Each error is cleared only once its own check passes, so a later
                            // failing check leaves the earlier field shown as valid.
                            fragment.binding?.medAccount?.setErrorMessage("")

                            if (fragment.addAccountViewModel.bankInfo == null) {
                                // Without a chosen bank the bank error is set, and the click ends
                                // before tracking, as with the account check.
                                fragment.binding?.medBank?.setErrorMessage("Please select corresponding bank.")
                                return
                            }
                            fragment.binding?.medBank?.setErrorMessage("")

                            // With no matched member yet, the account is looked up with autoConfirm =
                            // true instead of navigating. The click is still tracked below.
                            if (fragment.addAccountViewModel.selectedMember == null) {
                                fragment.queryBankAccount(autoConfirm = true)
                            } else {
                                // We have existing matched member. Let's finish this transfer.
                                val bean = fragment.addAccountViewModel.selectedMember
                                // The view model is read again here, so a member or bank cleared
                                // between the reads falls through to tracking without any
                                // navigation.
                                if (bean != null && fragment.addAccountViewModel.bankInfo != null) {
                                    // Status values 0 and 2 stop at the confirm dialog, and any
                                    // other value goes straight on to the amount-input screen.
                                    if (bean.recipientTradeStatus == 0 ||
                                        bean.recipientTradeStatus == 2
                                    ) {
                                        // Show confirm dialog
                                        fragment.showConfirmDialog()
                                    } else {
                                        val bankInfo = fragment.addAccountViewModel.bankInfo
                                        if (bankInfo != null) {
                                            // JalreVo accounts go through navigateToInputAmount
                                            // with the member's ids, and an empty ppAccountNo is
                                            // sent as null. Other accounts open
                                            // TransferToBankInputAmountActivity with the typed
                                            // number, and a null existRecipient becomes false.
                                            // AddAccountCallbacks.onComplete repeats this routing,
                                            // so the two must stay in step.
                                            if (bankInfo.accountType ==
                                                BankInfo.ACCOUNT_TYPE_JALREVO
                                            ) {
                                                AmountFormatter.navigateToInputAmount(
                                                    bean.transType,
                                                    bean.businessType,
                                                    bean.accountNo,
                                                    bundleOf(
                                                        "core_order_source_type" to "COMMON",
                                                        "MEMBER_ID" to bean.payeeMemberId,
                                                        "extra_data" to if (TextUtils.isEmpty(bean.ppAccountNo)) null else bean.ppAccountNo
                                                    )
                                                )
                                            } else {
                                                TransferToBankInputAmountActivity.startAct(
                                                    fragment.requireContext(),
                                                    fragment.getAccountNumber(),
                                                    bankInfo,
                                                    bean.accountName,
                                                    fragment.sourceType,
                                                    fragment.existRecipient ?: false
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Reached on every path that passes both field checks, including the
                            // lookup and the confirm dialog.
                            Analytics.getInstance().trackClick("Transfer_ToBank_Next_Click")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown in this branch is logged with its stack trace, and the
                    // click does nothing further.
                    Log.e("AddAccountClickListener", "Click handling failed", e)
                }
            }

            else -> {
                // Show the suggestions when they are not already showing
                val binding = fragment.binding
                // The dropdown opens only when it is not already showing. A null binding passes
                // this check, and the safe calls below then do nothing.
                if (binding == null || !binding.etBankAccount.isPopupShowing) {
                    // An adapter must be attached and the filter must hold at least one item, so
                    // an empty suggestion list never opens an empty popup.
                    if (fragment.binding?.etBankAccount?.adapter != null
                        && fragment.suggestionAdapter.filteredItems.isNotEmpty()
                    ) {
                        fragment.binding?.etBankAccount?.showDropDown()
                    }
                }
            }
        }
    }
}
