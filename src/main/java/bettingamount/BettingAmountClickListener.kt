package bettingamount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment
import common.AmountFormatter

/** A preset amount of the deposit page fills the amount field. */
class BettingAmountClickListener(private val fragment: BettingDepositHomeFragment) :
    BaseRecyclerViewAdapter.ItemViewOnClickListener<BettingAcmountItemData> {

    override fun OnItemViewOnClick(view: View?, data: BettingAcmountItemData?, holder: RecyclerView.ViewHolder?) {
        val amount = data?.amountOption ?: return
        fragment.binding?.inputAmount?.setAmount(AmountFormatter.formatPlain(amount))
    }
}
