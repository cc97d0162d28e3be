/*
 * Creates a new TransferToBankAddBankAccountFragment, with no arguments or setup, each time
 * newInstance is called.
 */
package app.sendmoney.bankaccount

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment

/**
 * 转账到银行的 Fragment 工厂
 */
object TransferToBankFragmentFactory {

    fun newInstance(): TransferToBankAddBankAccountFragment {
        return TransferToBankAddBankAccountFragment()
    }
}
