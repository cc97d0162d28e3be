package app.sendmoney.bankaccount

import androidx.lifecycle.ViewModelProvider
import app.sendmoney.match.MatchRecipientsAdapter
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddAccountViewModel

/**
 * Providers for [TransferToBankHomeAddJalreVoAccountFragment]: [type] 0 gives the activity-scoped
 * add-account view model, any other value the match adapter.
 */
class ViewModelSupplier(
    val fragment: TransferToBankHomeAddJalreVoAccountFragment,
    val type: Int,
) : () -> Any {
    /**
     * Type 0 is scoped to the activity, so every fragment in that activity gets the same view
     * model. Other types build a new adapter on each call. Callers have to cast the Any result.
     */
    override fun invoke() = when (type) {
        0 -> ViewModelProvider(fragment.requireActivity()).get(TransferToBankAddAccountViewModel::class.java)
        else -> MatchRecipientsAdapter(fragment.requireContext())
    }
}
