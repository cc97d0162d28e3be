package app.sendmoney.localcontacts

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.send_money.bean.resp.LocalContactsResp
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeLocalContactsFragment

/**
 * A phone contact tapped on the send-money home: a member opens the amount page for them; anyone
 * else gets the invite share text.
 */
class HomeContactItemClickListener(private val fragment: TransferToJalreVoHomeLocalContactsFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val contact = adapter.getItemOrNull(position) as? LocalContactsResp.LocalContactBean ?: return
        if (contact.isJalrevo == true) {
            ARouter.getInstance().build("/sm/jalrevo_personal_transfer")
                .withString("phone", contact.phone)
                .withString("MEMBER_ID", contact.memberId)
                .withString("core_order_source_type", fragment.sourceType)
                .navigation()
        } else {
            fragment.mViewModel.shareInvite()
        }
    }
}
