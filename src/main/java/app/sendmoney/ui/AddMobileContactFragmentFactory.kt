package app.sendmoney.ui

import android.os.Bundle
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileContactFragment

/**
 * Utility factory that creates an [AddMobileContactFragment] instance, optionally
 * pre-populated with beneficiary data passed as a fragment argument.
 */
object AddMobileContactFragmentFactory {

    /**
     * Creates a new [AddMobileContactFragment].
     *
     * @param recipientBean Recipient passed as the fragment argument, or null for none.
     */
    fun newInstance(recipientBean: RecipientListResp.RecipientBean?): AddMobileContactFragment {
        // A null recipient leaves the fragment's arguments null. Otherwise the recipient is passed
        // under the key "beneficiary_bean".
        val fragment = AddMobileContactFragment()
        recipientBean?.let {
            val bundle = Bundle()
            bundle.putParcelable("beneficiary_bean", it)
            fragment.arguments = bundle
        }
        return fragment
    }
}
