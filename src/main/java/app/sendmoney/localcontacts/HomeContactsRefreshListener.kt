package app.sendmoney.localcontacts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeLocalContactsFragment

/**
 * Pull to refresh on the send-money home's phone contacts: loads them again (when permitted).
 */
class HomeContactsRefreshListener(private val fragment: TransferToJalreVoHomeLocalContactsFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.checkPermissionAndLoad()
    }
}
