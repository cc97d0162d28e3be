package selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.adapter.ChooseMultiItemPopAdapter
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.ui.pop.HistoryMultiItemPopWindow

/**
 * A tap on a bill type in one of the bill history filter's category groups: the builder takes it
 * (its type string as selectedValue and the type as subType) and the groups are rebuilt, so only
 * that chip is highlighted across all of them. The choice is reported when the popup is confirmed.
 */
class CategorySelectionListener(
    private val window: HistoryMultiItemPopWindow,
    private val adapter: ChooseMultiItemPopAdapter
) : BaseRecyclerViewAdapter.ItemViewOnClickListener<BillType> {

    override fun OnItemViewOnClick(view: View?, data: BillType?, holder: RecyclerView.ViewHolder?) {
        val type = data ?: return
        window.builder?.let {
            it.selectedValue = type.type ?: "-1"
            it.subType = type
        }
        adapter.selectedType = type.type
        window.initViews()
    }
}
