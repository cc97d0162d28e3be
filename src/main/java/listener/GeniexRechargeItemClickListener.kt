package listener

import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.ui.activity.GeniexHomePageActivity
import com.galviza.jalrevo.teller.ui.fragment.GeniexRechargeBalanceFragment

/**
 * A tapped Geniex recharge amount: the item and its amount go to the Geniex home page, which
 * checks the Geniex id and creates the recharge order.
 */
class GeniexRechargeItemClickListener(private val fragment: GeniexRechargeBalanceFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? PaymentItemBean ?: return
        val activity = fragment.activity ?: return
        activity.supportFragmentManager.setFragmentResult(
            GeniexHomePageActivity.REQUEST_CODE_CLICK_RECHARGE_ITEM,
            bundleOf(
                GeniexHomePageActivity.BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID to item,
                GeniexHomePageActivity.BUNDLE_KEY_PAYMENT_ITEM_AMOUNT to item.amount
            )
        )
    }
}
