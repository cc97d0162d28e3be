package recentbiller

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment

/** A recent biller of the deposit page is chosen as the biller, clearing the old input. */
class ItemClickForwarder(private val fragment: BettingDepositHomeFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val biller = adapter.getItemOrNull(position) as? BillerListItemBean ?: return
        fragment.applyBiller(biller, true)
    }
}
