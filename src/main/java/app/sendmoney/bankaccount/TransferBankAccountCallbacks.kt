/*
 * Handles two user choices on the bank-account screen for transfers. Tapping a matched bank shows
 * it in the fragment. Picking a contact from AddFromContactsDialog may select the contact's bank,
 * then fills the account field and starts an account lookup on the fragment's view model. All
 * state is written into the fragment; none is kept here.
 */
package app.sendmoney.bankaccount

import android.text.TextUtils
import android.view.View
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddBankAccountViewModel

/**
 * 银行账户添加页面回调适配器
 *
 * 合并 OnAddFromContactsListener 和 OnItemClickListener 两个回调接口的实现。
 */
class TransferBankAccountCallbacks(
    private val fragment: TransferToBankAddBankAccountFragment
) : AddFromContactsDialog.OnAddFromContactsListener, OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes fragment.matchedBankAdapter, not the adapter argument.
        val bankInfo = fragment.matchedBankAdapter.getItem(position)
        fragment.showBankInfo(bankInfo)
    }

    override fun onSelected(addFromContactListResp: AddFromContactListResp?) {
        // bank info
        if (addFromContactListResp != null
            && !(if (TextUtils.isEmpty(addFromContactListResp.recipientBankCode)) null
                else addFromContactListResp.recipientBankCode).isNullOrEmpty()
        ) {
            val bankInfo = BankInfo()
            bankInfo.bankCode = addFromContactListResp.recipientBankCode
            bankInfo.bankName = addFromContactListResp.recipientBankName
            bankInfo.bankUrl = addFromContactListResp.recipientHeadImage
            // A missing account type defaults to 2 for the selected bank.
            bankInfo.accountType = addFromContactListResp.accountType ?: 2
            fragment.selectedBank = bankInfo
            fragment.showBankInfo(bankInfo)
        }
        // bank account
        fragment.contentBinding?.etBankAccount?.setText(
            if (addFromContactListResp?.recipientAccountNumber != null)
                AmountFormatter.lastTenChars(addFromContactListResp.recipientAccountNumber)
            else null
        )
        (fragment.viewModel as TransferToBankAddBankAccountViewModel?)?.queryBankAccount(
            addFromContactListResp?.accountType
        )
    }
}
