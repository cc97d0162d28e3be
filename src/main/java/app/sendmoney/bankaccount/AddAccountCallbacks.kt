/*
 * Handles three callbacks for the add-bank-account fragment: a Boolean result, a change in the
 * suggestion data, and a tap on a matched bank. Every method reads its state from the fragment it
 * holds, chiefly addAccountViewModel's selectedMember and bankInfo, the suggestion adapter's
 * filteredItems and the binding. A true result leads to the amount-input step once both
 * selectedMember and bankInfo are set, and a tap passes the bank at that position to selectBank.
 */
package app.sendmoney.bankaccount

import android.view.View
import android.view.ViewGroup
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.adapter.TransferMatchedBankAdapter
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.custom_view.utils.getDp
import app.sendmoney.match.MatchRecipientsAdapter.OnMatchRecipientsListener
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment
import androidx.core.os.bundleOf
import android.text.TextUtils

/**
 * Merged object implementing OnItemClickListener, OnMatchRecipientsListener,
 * and ResultCallback for TransferToBankHomeAddBankAccountFragment.
 */
class AddAccountCallbacks(
    private val fragment: TransferToBankHomeAddBankAccountFragment
) : OnItemClickListener,
    OnMatchRecipientsListener,
    ResultCallback<Boolean> {

    override fun onComplete(any: Boolean) {
        if (any as Boolean) {
            val fragment = this.fragment
            // If either selectedMember or bankInfo is null, a true result is dropped with no
            // navigation and no message to the user.
            val bean = fragment.addAccountViewModel.selectedMember ?: return
            val bankInfo = fragment.addAccountViewModel.bankInfo ?: return

            if (bankInfo.accountType == BankInfo.ACCOUNT_TYPE_JALREVO) {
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

    override fun onDataChange() {
        val fragment = this.fragment
        // Four or fewer filtered suggestions, including none, let the dropdown wrap its content,
        // while five or more cap it at 270 passed through getDp. For example, 3 items wrap and 6
        // items scroll inside the fixed height.
        if (fragment.suggestionAdapter.filteredItems.isEmpty()
            || fragment.suggestionAdapter.filteredItems.size <= 4
        ) {
            // A null binding makes the safe calls skip the height change entirely.
            fragment.binding?.etBankAccount?.dropDownHeight =
                ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            fragment.binding?.etBankAccount?.dropDownHeight = 270.getDp()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = this.fragment
        // The item is read from the fragment's matched-bank adapter, not from the adapter
        // argument, so the position is only right while that adapter backs the clicked list.
        val item = (fragment.matchedBankAdapterLazy.value as TransferMatchedBankAdapter).getItem(position)
        fragment.selectBank(item)
    }
}
