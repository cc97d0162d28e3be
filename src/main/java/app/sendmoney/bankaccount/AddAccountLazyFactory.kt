/*
 * Builds one of three lazily created objects for the add-bank-account fragment, chosen by
 * factoryType and returned as Any?, so callers must cast the result. Type 1 takes
 * TransferToBankAddAccountViewModel from the activity's ViewModelProvider, so the instance is
 * scoped to the activity rather than the fragment. The adapters are built from the fragment's
 * context or its isDarkMode value.
 */
package app.sendmoney.bankaccount

import androidx.lifecycle.ViewModelProvider
import app.sendmoney.match.MatchRecipientsAdapter
import com.galviza.jalrevo.send_money.adapter.TransferMatchedBankAdapter
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddAccountViewModel

/**
 * Extracted lazy initializer for TransferToBankHomeAddBankAccountFragment.
 * Dispatches on [factoryType]:
 *   0 = matchRecipientsAdapter
 *   1 = addAccountViewModel
 *   otherwise = matchedBankAdapterLazy
 */
class AddAccountLazyFactory(
    private val fragment: TransferToBankHomeAddBankAccountFragment,
    private val factoryType: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val fragment = this.fragment
        return when (factoryType) {
            0 -> MatchRecipientsAdapter(fragment.requireContext())
            1 -> ViewModelProvider(
                fragment.requireActivity()
            )[TransferToBankAddAccountViewModel::class.java]
            else -> TransferMatchedBankAdapter(fragment.isDarkMode())
        }
    }
}
