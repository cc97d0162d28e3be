package app.sendmoney.localcontacts

import android.view.View
import app.resources8.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeLocalContactsFragment

/**
 * "Invite" on a phone contact who is not a member (send-money home): the invite share text is
 * fetched and shared.
 */
class HomeContactInviteClickListener(private val fragment: TransferToJalreVoHomeLocalContactsFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == ViewIds.tv_invite) {
            fragment.mViewModel.shareInvite()
        }
    }
}
