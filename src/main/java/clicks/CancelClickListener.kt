package clicks

import android.view.View
import com.galviza.jalrevo.send_money.ui.activity.TransferToMobileWalletActivity
import com.galviza.jalrevo.send_money.ui.fragment.MobileWalletContactListFragment

/**
 * The add button of the empty mobile wallet recipient list. Opened to pick a recipient, the list
 * is left without a result, back to the transfer form where a new number is typed; otherwise the
 * mobile wallet transfer form is opened.
 */
class CancelClickListener(private val fragment: MobileWalletContactListFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.forResult) {
            fragment.mActivity?.finish()
        } else {
            fragment.context?.let { TransferToMobileWalletActivity.startAct(it) }
        }
    }
}
