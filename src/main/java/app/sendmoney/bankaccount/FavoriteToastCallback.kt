/*
 * Shows the string passed as a1 as a toast on BankAccountFavoriteFragment; every kind does the
 * same, and an a1 that is not a String makes the cast throw.
 */
package app.sendmoney.bankaccount

import app.view.showFragmentToast
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment

class FavoriteToastCallback(
    val fragment: BankAccountFavoriteFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(a1: Any?): Any? {
        when (kind){
            0 -> {
                fragment.showFragmentToast(a1 as String)

            }
            else -> {
                fragment.showFragmentToast(a1 as String)
            }
        }
        return Unit
    }
}
