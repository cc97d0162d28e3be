/*
 * Builds an AddBankAccountNgFragment with its arguments already set: the chosen bank info is
 * stored as a Parcelable under "bank_info" and the account number under "account_no".
 */
package app.bankaccount

import android.os.Bundle
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountNgFragment

public object AddBankAccountNgFactory {

    public fun newInstance(
        bankInfo: BankInfo,
        bankAccountNo: String
    ): AddBankAccountNgFragment {
        return AddBankAccountNgFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putParcelable("bank_info", bankInfo)
                it.putString("account_no", bankAccountNo)
            }
        }
    }
}
