package quickaccess

import androidx.lifecycle.Observer
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment

/** A channel the host page picks later preselects its biller and customer on the deposit page. */
class QuickAccessDataObserver(private val fragment: BettingDepositHomeFragment) : Observer<ChannelDataItemBean?> {

    override fun onChanged(value: ChannelDataItemBean?) {
        value ?: return
        fragment.setCustomerInfo(value.billerId, value.customerId)
    }
}
