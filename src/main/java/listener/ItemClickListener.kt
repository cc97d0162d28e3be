package listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.send_money.bean.resp.LocalContactsResp
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactLocalContactFragment

/**
 * A phone contact tapped in the send-money contact list: a member opens the amount page for them,
 * anyone else gets the invite share text. Section headers do nothing.
 */
class ItemClickListener(private val fragment: TransferToJalreVoContactLocalContactFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val contact = adapter.getItemOrNull(position) as? LocalContactsResp.LocalContactBean ?: return
        if (contact.isHeader) {
            return
        }
        if (contact.isJalrevo == true) {
            ARouter.getInstance().build("/sm/jalrevo_personal_transfer")
                .withString("phone", contact.phone)
                .withString("MEMBER_ID", contact.memberId)
                .withString("core_order_source_type", fragment.orderSourceType)
                .navigation()
        } else {
            fragment.mViewModel.shareInvite()
        }
    }
}
