package headerclick

import android.view.View
import com.galviza.jalrevo.send_money.adapter.RecentTraderListAdapter

/**
 * The invite row (row 0) of the recent traders list: reported to the list's listener with no
 * trader.
 */
class InfoItemValueClickListener(private val adapter: RecentTraderListAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemViewOnClickListener?.OnItemViewOnClick(0, null, null)
    }
}
