package app.repayment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.credit.ui.adapter.OutstandingDetailAdapter
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import app.resources7.ViewIds

class OutstandingDetailViewHolder(
    val adapter: OutstandingDetailAdapter,
    itemView: View,
) : BaseRecyclerViewAdapter.BaseRecyclerViewHolder(itemView) {

    /**
     * Property initializers and init blocks run in declaration order, so bindView runs before the
     * text views below are looked up.
     */
    init {
        bindView(itemView)
    }

    val productText = itemView.findViewById<TextView>(ViewIds.tvProduct)
    val descText = itemView.findViewById<TextView>(ViewIds.tvDesc)
    val amountText = itemView.findViewById<TextView>(ViewIds.tvAmount)
    val lateFeeText = itemView.findViewById<TextView>(ViewIds.tvLateFee)

    init {
        itemView.findViewById<ImageView>(ViewIds.ivArrow)
    }
}
