/*
 * Opens the bank account detail screen, passing the given account, which may be null, as an extra
 * under a key the receiving activity must read with the same string; the private constructor
 * leaves only the static launch entry.
 */
package app.bankcard.ui

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.core.bean.LinkBankAccountResp
import com.galviza.jalrevo.ui.activity.bankcard.BankAccountDetailActivity

class BankAccountLauncher private constructor() {
    companion object {
        @JvmStatic
        fun launch(context: Context, account: LinkBankAccountResp.LinkBankAccount?) {
            val intent = Intent(context, BankAccountDetailActivity::class.java).apply {
                putExtra("core_extra_bank_account_data", account)
            }
            context.startActivity(intent)
        }
    }
}
