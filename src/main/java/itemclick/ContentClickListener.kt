package itemclick

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.send_money.adapter.RecentTraderListAdapter

/**
 * A trader row of the recent traders list: reported to the list's listener with the trader of the
 * row (position counts the invite row, so the trader is items[position - 1]).
 */
class ContentClickListener(
    private val adapter: RecentTraderListAdapter,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemViewOnClickListener?.OnItemViewOnClick(position, adapter.items.getOrNull(position - 1), holder)
    }
}
