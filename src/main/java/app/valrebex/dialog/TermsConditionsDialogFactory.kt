/*
 * Builds a CashBoxTermsConditionsDialogFragment whose arguments carry the payout option list and
 * one selected payout option.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsDialogFragment

object TermsConditionsDialogFactory {
    /**
     * Both arguments may be null; Bundle stores the null values under their keys instead of
     * leaving the keys out.
     */
    fun newInstance(payoutList: ArrayList<PayoutOption>?, payoutOption: PayoutOption?) =
        CashBoxTermsConditionsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("payout_option_list", payoutList)
                putParcelable("extra_data", payoutOption)
            }
        }
}
