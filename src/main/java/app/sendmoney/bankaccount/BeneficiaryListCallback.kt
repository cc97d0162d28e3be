/*
 * Feeds recipient lists and messages into BankAccountBeneficiaryFragment. Kind 0 groups the
 * received recipients by letter and sets them on recentlyAdapter, the list that
 * BeneficiarySideBarListener later searches, and any other kind shows a1 as a toast.
 */
package app.sendmoney.bankaccount

import app.date.TransferDisplayUtils
import app.view.showFragmentToast
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment

class BeneficiaryListCallback(
    val fragment: BankAccountBeneficiaryFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(a1: Any?): Any? {
        when (kind) {
            0 -> {
                fragment.recentlyAdapter.setList(TransferDisplayUtils.groupRecipientsByLetter(a1 as List<RecipientListResp.RecipientBean?>) as List<RecipientListResp.RecipientBean>)
            }
            else -> {
                fragment.showFragmentToast(a1 as String)
            }
        }
        return Unit
    }
}
