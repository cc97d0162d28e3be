/*
 * Relays events from the bank-account search view into the schedule-transfer fragment, which holds
 * all the state. This class only reads the typed account, writes selectedBank, contactName and
 * addFromContactsDialog, and calls the fragment's refresh methods. Account edits and bank choices
 * both re-check the next button and call onBankAccountChanged when there is enough to search on.
 */
package app.sendmoney.ui

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment
import com.galviza.jalrevo.send_money.ui.view.SearchRecipientAccountToBankView

class ScheduleTransferBankListener(private val fragment: ScheduleTransferPaymentToBankFragment) :
    SearchRecipientAccountToBankView.OnSearchRecipientAccountToBankListener {

    override fun afterAccountEdit(account: String?) {
        fragment.updateNextButtonState()
        // 达到最小查询长度需要，开始查询
        if ((account?.length ?: 0) >= 10) {
            fragment.onBankAccountChanged()
        }
    }

    override fun onBankSelectClick(v: View?) {
        // 选择银行卡
        val postcard = ARouter.getInstance()
            .build("/sm/select_bank_for_to_bank_activity")
            .apply {
                val accountNumber: String = fragment.binding?.vSearchToBank?.getBankAccount() ?: ""
                // An account under 10 characters is not passed, and neither is the "" used when
                // the binding or view is missing, so the picker opens without a prefilled account.
                if (!TextUtils.isEmpty(accountNumber) && accountNumber.length >= 10) {
                    withString("core_extra_bank_account_data", accountNumber)
                }
            }
        CommonUtils.navigateWithFragment(ARouter.getInstance(), fragment, postcard, 4674)
    }

    override fun onChooseBankClick(bankInfo: BankInfo?) {
        // A null bankInfo clears the selection, and the lookup below still runs.
        fragment.selectedBank = bankInfo
        fragment.updateNextButtonState()
        fragment.onBankAccountChanged()
    }

    override fun onCleanAccountInfo() {
        fragment.selectedBank = null
        fragment.contactName = null
    }

    override fun onContactSelectClick(v: View?) {
        fragment.addFromContactsDialog =
            AddFromContactsDialog(fragment.requireContext(), true).apply {
                setTabTextList(listOf(
                    "Recent",
                    "Favorite"
                ))
                // Both lists are filled by ScheduleTransferBankUiObserver kinds 1 and 2, and the
                // dialog shows whatever they hold at the moment of the click.
                setRecentData(fragment.recipientLazy.value)
                setPhoneContactData(fragment.matchBankLazy.value)
                setOnAddFromContactsListener(ScheduleBankPaymentListener(fragment))
            }
        // Each click builds a new dialog and replaces the stored reference before showing it.
        if (!fragment.addFromContactsDialog!!.isShowing()) fragment. addFromContactsDialog?.show()
    }
}
