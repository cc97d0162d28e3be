/*
 * Reacts to edits of the bank account field on the add-bank-account fragment. Mode 0 logs the text
 * before each change. While the text changes, the field is reformatted in any mode. After a
 * change, mode 0 updates the next button and the shared view model from the fragment's account
 * number. Ten or more characters trigger a bank lookup, an empty value resets the bank state and
 * result views, and a partial value hides the results and may fetch member info.
 */
package app.sendmoney.bankaccount

import android.text.Editable
import android.text.TextWatcher
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.dealInputAccountWithSpace
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment
import logging.Logger2

/**
 * Watches the account number input of [TransferToBankHomeAddBankAccountFragment];
 * [mode] selects which callbacks react.
 */
class AccountNumberWatcher(
    val fragment: TransferToBankHomeAddBankAccountFragment,
    val mode: Int,
) : TextWatcher {

    /**
     * Only mode 0 logs, sending the whole text at level 3. The position arguments are not used.
     */
    private fun syncSequence(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> Logger2.log("AddBankAccountFragment", 3, sequence.toString())
            else -> {}
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) =
        syncSequence(sequence, start, before, count)

    private fun syncEditable(editable: Editable?) {
        when (mode) {
            0 -> {
                val count = editable?.length ?: 0
                // The button is enabled for any non-empty edit, even while the account number is
                // still shorter than 10 characters.
                fragment.binding?.tvNext?.isEnabled = count > 0
                // The length rules below use fragment.getAccountNumber() rather than the
                // editable's length.
                var accountNumber = fragment.getAccountNumber()
                val viewModel = fragment.addAccountViewModel
                // The account number is kept in bankName and is replaced with an empty string only
                // when the input is emptied.
                viewModel.bankName = accountNumber
                // For example, a 10-character number clears the error and calls
                // queryBankAccount(false) on every further edit at that length or longer.
                if (accountNumber.length >= 10) {
                    fragment.binding?.medAccount?.setErrorMessage("")
                    fragment.queryBankAccount(false)
                } else {
                    // An empty input resets bankInfo, bankName and bankList and swaps the result
                    // container for the account name view.
                    if (accountNumber.isEmpty()) {
                        viewModel.bankInfo = null
                        fragment.binding?.accountNameView?.visible()
                        fragment.binding?.resultContainer?.gone()
                        fragment.hideResultViews()
                        viewModel.bankName = ""
                        viewModel.bankInfo = null
                        viewModel.bankList = null
                    } else {
                        fragment.hideResultViews()
                        // Member info is requested only while the suggestion source list is empty,
                        // so later keystrokes do not repeat the request once items exist.
                        if (fragment.suggestionAdapter.sourceItems.isEmpty()) {
                            fragment.mViewModel?.queryMemberInfo()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun afterTextChanged(editable: Editable?) = syncEditable(editable)

    private fun syncTextChanges(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // Formatting runs only when isNG() holds and the text is non-empty, passing group
            // sizes 3, 3 and 4 along with the change position and the removed length.
            0 -> if (BaseApplication.isNG()) {
                if (sequence != null && sequence.isNotEmpty()) {
                    fragment.binding?.etBankAccount?.run {
                        dealInputAccountWithSpace(
                            sequence, start, before, arrayListOf(3, 3, 4),
                        )
                    }
                }
            }
            else -> if (BaseApplication.isNG()) {
                // This is identical to mode 0, so formatting does not depend on mode.
                if (sequence != null && sequence.isNotEmpty()) {
                    fragment.binding?.etBankAccount?.run {
                        dealInputAccountWithSpace(
                            sequence, start, before, arrayListOf(3, 3, 4),
                        )
                    }
                }
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) =
        syncTextChanges(sequence, start, before, count)
}
