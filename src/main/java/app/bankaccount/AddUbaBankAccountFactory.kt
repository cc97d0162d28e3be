/*
 * Builds an AddUbaBankAccountFragment with preset arguments, using the same keys as the Ng
 * factory: the bank info under "bank_info" and the account number under "account_no".
 */
package app.bankaccount

import android.os.Bundle
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddUbaBankAccountFragment

public object AddUbaBankAccountFactory {

    public fun newInstance(
        bankInfo: BankInfo,
        bankAccountNo: String
    ): AddUbaBankAccountFragment {
        return AddUbaBankAccountFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putParcelable("bank_info", bankInfo)
                it.putString("account_no", bankAccountNo)
            }
        }
    }
}
