package selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.adapter.ChooseMultiItemPopAdapter
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.ui.pop.HistoryMultiItemPopWindow

/**
 * A tap on the bill history filter's direction row (all, money in, money out): the builder takes
 * the direction (its index, the type "0" to "2", and the type itself) and the row highlights it.
 * The choice is reported when the popup is confirmed.
 */
class FlowSelectionListener(
    private val window: HistoryMultiItemPopWindow,
    private val adapter: ChooseMultiItemPopAdapter
) : BaseRecyclerViewAdapter.ItemViewOnClickListener<BillType> {

    override fun OnItemViewOnClick(view: View?, data: BillType?, holder: RecyclerView.ViewHolder?) {
        val type = data ?: return
        window.builder?.let {
            it.selectedIndex = type.type?.toIntOrNull() ?: -1
            it.selectedType = type
        }
        adapter.selectedType = type.type
        adapter.notifyDataSetChanged()
    }
}
