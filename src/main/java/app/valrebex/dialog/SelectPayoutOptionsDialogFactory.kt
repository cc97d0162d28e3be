/*
 * Builds the payout-options dialog, passing the list as a parcelable array list under
 * "payout_option_list"; a null list is stored as null.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment

object SelectPayoutOptionsDialogFactory {
    fun newInstance(payoutOptionList: ArrayList<PayoutOption>?) = SelectPayoutOptionsDialogFragment().apply {
        arguments = Bundle().also {
            it.putParcelableArrayList("payout_option_list", payoutOptionList)
        }
    }
}
